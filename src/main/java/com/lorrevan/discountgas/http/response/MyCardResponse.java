/*
 * Carries an array of CardBean as the payload of a CommonResponse.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.CardBean;

public class MyCardResponse extends CommonResponse {
    /**
     * The getter hands back this same array, so any change made to it shows through the response.
     */
    CardBean[] object;

    public CardBean[] getObject() {
        return object;
    }

    public void setObject(CardBean[] object) {
        this.object = object;
    }
}
