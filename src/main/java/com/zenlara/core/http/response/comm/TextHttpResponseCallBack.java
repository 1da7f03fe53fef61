/*
 * Callback receiving a response body as a String, or an error.
 */
package com.zenlara.core.http.response.comm;

public interface TextHttpResponseCallBack {
    public void onSuccessResponse(String response);

    public void onErrorResponse(int code, String message, Throwable throwable);
}
