package com.lorrevan.discountgas.http;

import java.io.Serializable;

/**
 * The envelope every server reply shares: code ("0000" success, "3004" login expired) and msg.
 */
public class ResponseMsg implements Serializable {
    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
