/*
 * Carries a single GasMealBean as the payload of a CommonResponse, with a plain getter and setter.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.home.bean.GasMealBean;
import com.lorrevan.discountgas.http.CommonResponse;

public class GasMealResponse extends CommonResponse {
    /**
     * Null until setObject is called or the field is assigned directly.
     */
    GasMealBean object;

    public GasMealBean getObject() {
        return object;
    }

    public void setObject(GasMealBean object) {
        this.object = object;
    }
}
