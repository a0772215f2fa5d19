/*
 * Concrete ResponseMsg type whose code and message HttpRequests.isSuccess and isLoginExpired
 * inspect.
 */
package com.lorrevan.discountgas.http;

public class CommonResponse extends ResponseMsg {
    private static final long serialVersionUID = 2529518093121742804L;
}
