/*
 * Wraps a single MsgBean as the payload of a CommonResponse.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.MsgBean;

public class MyMsgResponse extends CommonResponse {
    /**
     * Holds one MsgBean rather than a list; it stays null until set.
     */
    MsgBean object;

    public MsgBean getObject() {
        return object;
    }

    public void setObject(MsgBean object) {
        this.object = object;
    }
}
