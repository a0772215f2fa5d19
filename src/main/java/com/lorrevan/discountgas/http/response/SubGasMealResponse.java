/*
 * Carries a list of SubGasMealBean as the payload of a CommonResponse.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.home.bean.SubGasMealBean;
import com.lorrevan.discountgas.http.CommonResponse;

import java.util.List;

public class SubGasMealResponse extends CommonResponse {
    /**
     * A list, whereas GasMealResponse carries a single GasMealBean; it stays null until set.
     */
    List<SubGasMealBean> object;

    public List<SubGasMealBean> getObject() {
        return object;
    }

    public void setObject(List<SubGasMealBean> object) {
        this.object = object;
    }
}
