/*
 * Carries a list of OrderBean as the payload of a CommonResponse and also declares Serializable.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.OrderBean;

import java.io.Serializable;
import java.util.List;

public class MyOrderResponse extends CommonResponse implements Serializable{
    /**
     * SubmitOrderResponse carries the same OrderBean type as a single payload; here it arrives as
     * a list.
     */
    List<OrderBean> object;

    public List<OrderBean> getObject() {
        return object;
    }

    public void setObject(List<OrderBean> object) {
        this.object = object;
    }
}
