/*
 * Implements HttpRequestInterface by passing each call to a helper from HttpRequestUtils, built
 * from the stored context and the caller's callback. GET and POST use the text helper, file
 * downloads use the binary helper, and images use the image helper. Nothing is returned. Results
 * come back only through the callback passed in.
 */
package com.zenlara.core.http.request;

import android.content.Context;

import com.zenlara.core.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.core.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.core.http.response.comm.TextHttpResponseCallBack;

import java.util.Map;

/**
 * HTTP请求方式实现
 *
 */
public class HttpRequest implements HttpRequestInterface {
    private Context context = null;


    public HttpRequest(Context context) {
        this.context = context;
    }

    @Override
    public void getResponseJson(final String url, Map<String, String> requestParas,
                                final TextHttpResponseCallBack textHttpResponseCallBack) {
        // requestParas is passed through as received, including the null that adActionReport
        // sends.
        HttpRequestUtils.getTextHttpRequest(context, textHttpResponseCallBack).getByVolly(requestParas, url);
    }

    @Override
    public void postResponseJson(final String url, Map<String, String> requestParas,
                                 final TextHttpResponseCallBack textHttpResponseCallBack) {
        HttpRequestUtils.getTextHttpRequest(context, textHttpResponseCallBack).postByVolly(requestParas, url);
    }

    @Override
    public void getDownloadFile(final String url, final BinaryHttpResponseCallBack binaryHttpResponseCallBack) {
        HttpRequestUtils.getBinaryHttpRequest(context, binaryHttpResponseCallBack).getBinaryRequest(url);
    }

    @Override
    public void getDownloadImage(final String url, final ImageHttpResponseCallBack imageHttpResponseCallBack) {
        HttpRequestUtils.getImageHttpRequest(context, imageHttpResponseCallBack).getImageRequest(url);
    }

}
