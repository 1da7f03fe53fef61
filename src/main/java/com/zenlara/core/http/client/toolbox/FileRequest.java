/*
 * Volley request whose result is the response body as raw bytes, with no decoding.
 * parseNetworkResponse runs on Volley's worker thread and wraps response.data; deliverResponse
 * then hands the array to the listener on Volley's delivery thread.
 */
package com.zenlara.core.http.client.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A request for retrieving a response body as raw bytes, such as a file to download.
 */
public class FileRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;

    public FileRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // HttpHeaderParser builds the cache entry from the response headers, so Volley's cache can
        // serve the same bytes again.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
