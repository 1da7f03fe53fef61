/*
 * Test double implementing every callback interface of the core, so one object can be passed to
 * any request or loader. Each callback stores its payload in value and a number in code, counts
 * itself in calls and sets event last; tests poll event from the test thread while Volley delivers
 * on the main looper.
 */
package com.zenlara.core;

import android.graphics.Bitmap;

import com.zenlara.core.content.AdContent;
import com.zenlara.core.http.response.AdDataLoad;
import com.zenlara.core.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.core.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.core.http.response.comm.TextHttpResponseCallBack;
import com.zenlara.sdk.adInterface.InitSDKListener;

import java.util.List;

/** Records the last event that one of the core's callbacks delivered, with what came with it. */
public class Callbacks implements TextHttpResponseCallBack, BinaryHttpResponseCallBack, ImageHttpResponseCallBack,
        InitSDKListener, AdDataLoad.AdDataLoadInterface {
    /**
     * volatile makes a delivered event visible to the polling thread; tests set it back to null to
     * wait for the next one.
     */
    public volatile String event;
    public Object value;
    public int code;
    public AdContent adContent;
    public int calls;

    /**
     * Writing the volatile event last means a reader that sees the new event also sees value, code
     * and calls set before it.
     */
    private void record(String event, Object value, int code) {
        this.value = value;
        this.code = code;
        this.calls++;
        this.event = event;
    }

    @Override
    public void onSuccessResponse(String response) {
        record("text", response, 0);
    }

    @Override
    public void onResponse(byte[] response) {
        record("bytes", response, 0);
    }

    @Override
    public void onResponse(Bitmap response) {
        record("bitmap", response, 0);
    }

    @Override
    public void onErrorResponse(int code, String message, Throwable throwable) {
        // The message, not the throwable, is kept as value.
        record("error", message, code);
    }

    @Override
    public void jarUpdateSuccess(byte[] jar) {
        record("jarUpdateSuccess", jar, 0);
    }

    @Override
    public void jarUpdateFail(String message, Throwable throwable) {
        // code stays 0, since this listener gets none.
        record("jarUpdateFail", message, 0);
    }

    @Override
    public void onAdDataLoadSuccess(List<AdContent> adContentList, AdContent adContent, int adLength) {
        // adContent is set before record, so it is visible once event is.
        this.adContent = adContent;
        // For success, code holds adLength, the size of the data array: two entries give 2.
        record("success", adContentList, adLength);
    }

    @Override
    public void onAdDataLoadOtherAD(int statusCode, List<AdContent> adContentList, AdContent adContent) {
        this.adContent = adContent;
        // For a non-own ad, code holds the server's status code.
        record("other", adContentList, statusCode);
    }

    @Override
    public void onAdDataLoadFail(int statusCode, String responseString, Throwable throwable) {
        record("fail", responseString, statusCode);
    }
}
