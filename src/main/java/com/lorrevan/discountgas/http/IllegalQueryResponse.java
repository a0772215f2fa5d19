/*
 * Wraps a reply as error_code, reason and resultcode strings, with the parsed IllegalQueryBean in
 * result. It does not extend ResponseMsg, so HttpRequests.isSuccess cannot take it and callers
 * judge the codes themselves.
 */
package com.lorrevan.discountgas.http;

import com.lorrevan.discountgas.home.bean.IllegalQueryBean;

import java.io.Serializable;

public class IllegalQueryResponse implements Serializable {
    String error_code;
    IllegalQueryBean result;
    String reason;

    public String getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public IllegalQueryBean getResult() {
        return result;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(IllegalQueryBean result) {
        this.result = result;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultcode() {
        return resultcode;
    }

    /**
     * Declared after its accessors, which Java allows; it stays null until setResultcode is
     * called.
     */
    String resultcode;

}
