/*
 * Callback for a request whose result is raw bytes, or an error.
 */
package com.zenlara.core.http.response.comm;

public interface BinaryHttpResponseCallBack {
    public void onResponse(byte[] response);

    public void onErrorResponse(int code, String message, Throwable throwable);
}
