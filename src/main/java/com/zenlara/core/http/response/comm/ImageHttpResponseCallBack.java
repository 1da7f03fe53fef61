/*
 * Callback receiving a decoded Bitmap, or an error code, message and cause.
 */
package com.zenlara.core.http.response.comm;

import android.graphics.Bitmap;

public interface ImageHttpResponseCallBack {
    public void onResponse(Bitmap response);

    public void onErrorResponse(int code, String message, Throwable throwable);
}
