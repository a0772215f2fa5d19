/*
 * Wraps a single CardBean as the payload of a CommonResponse.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.CardBean;

public class MyCardAddResponse extends CommonResponse {
    /**
     * Holds one card here, unlike the array carried by MyCardResponse.
     */
    CardBean object;

    public CardBean getObject() {
        return object;
    }

    public void setObject(CardBean object) {
        this.object = object;
    }
}
