/*
 * Carries a list of OrderStageBean as the payload of a CommonResponse and also declares
 * Serializable.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.OrderStageBean;

import java.io.Serializable;
import java.util.List;

public class MyOrderStageResponse extends CommonResponse implements Serializable{
    /**
     * The getter returns this list reference itself, so edits made through it change the response.
     */
    List<OrderStageBean> object;

    public List<OrderStageBean> getObject() {
        return object;
    }

    public void setObject(List<OrderStageBean> object) {
        this.object = object;
    }
}
