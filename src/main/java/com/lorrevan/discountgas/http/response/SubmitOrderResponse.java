/*
 * Wraps a single OrderBean as the payload of a CommonResponse.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.OrderBean;

public class SubmitOrderResponse extends CommonResponse {
    /**
     * Holds one order, whereas MyOrderResponse carries a list of the same type.
     */
    OrderBean object;

    public OrderBean getObject() {
        return object;
    }

    public void setObject(OrderBean object) {
        this.object = object;
    }
}
