/*
 * Declares the four request operations HttpRequestServer relies on: text GET, text POST, file
 * download and image download. Each one returns void and reports its outcome through the callback
 * it is given.
 */
package com.zenlara.core.http.request;

import com.zenlara.core.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.core.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.core.http.response.comm.TextHttpResponseCallBack;

import java.util.Map;

public interface HttpRequestInterface {
    /**
     * requestParas may be null; adActionReport calls this with null for a plain GET.
     */
    public void getResponseJson(final String url, final Map<String, String> requestParas,
                                final TextHttpResponseCallBack textHttpResponseCallBack);

    public void postResponseJson(final String url, final Map<String, String> requestParas,
                                 final TextHttpResponseCallBack textHttpResponseCallBack);

    public void getDownloadFile(final String url, final BinaryHttpResponseCallBack binaryHttpResponseCallBack);

    public void getDownloadImage(final String url, final ImageHttpResponseCallBack imageHttpResponseCallBack);
}
