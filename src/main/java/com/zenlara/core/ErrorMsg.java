/*
 * Enumerates the core's error codes; each constant keeps its int, which getCode returns.
 */
package com.zenlara.core;

public enum ErrorMsg {
    /**
     * 请求无响应时的服务器错误
     */
    ServerError(500);

    private int code;

    ErrorMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
