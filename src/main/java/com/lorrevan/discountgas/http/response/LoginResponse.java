/*
 * Pairs a LoginBean payload with a token string on top of the CommonResponse fields, and each one
 * has its own getter and setter.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.LoginBean;

public class LoginResponse extends CommonResponse {
    LoginBean object;
    /**
     * Kept apart from the LoginBean payload; both stay null until they are set.
     */
    String token;

    public LoginBean getObject() {
        return object;
    }

    public String getToken() {
        return token;
    }

    public void setObject(LoginBean object) {
        this.object = object;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
