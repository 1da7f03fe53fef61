/*
 * Handles the text reply to one ad request. A body whose code is OK and whose data array is
 * non-empty is turned into AdContent entries appended to the caller's list; the first entry's id
 * is stored as the last ad id for adType, and the caller hears success or, for a non-own first ad,
 * onAdDataLoadOtherAD. A transport error re-sends the same request with this object as callback,
 * counting attempts per adType in AdDataLoad, until isOverRequestTimes holds; then the counter is
 * reset and one failure is delivered.
 */
package com.zenlara.core.http.response;

import android.app.Activity;

import com.zenlara.core.content.AdContent;
import com.zenlara.core.http.HttpEnum;
import com.zenlara.core.http.paras.RequestAdParas;
import com.zenlara.core.http.request.HttpRequestServer;
import com.zenlara.core.http.response.comm.TextHttpResponseCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 广告请求的响应: 解析广告并回调, 请求失败时重试
 */
public class DataLoadResponse implements TextHttpResponseCallBack {
    /**
     * The caller's list; entries are appended here and never cleared, so earlier contents stay.
     */
    private List<AdContent> adContentList;
    private Activity activity;
    private String adType;
    private AdDataLoad.AdDataLoadInterface adDataLoadInterface;
    private HttpRequestServer httpRequestServer;
    private String relativeUrl;
    private RequestAdParas requestAdParas;

    public DataLoadResponse(List<AdContent> adContentList, Activity activity, String adType,
                            AdDataLoad.AdDataLoadInterface adDataLoadInterface, HttpRequestServer httpRequestServer,
                            String relativeUrl, RequestAdParas requestAdParas) {
        this.adContentList = adContentList;
        this.activity = activity;
        this.adType = adType;
        this.adDataLoadInterface = adDataLoadInterface;
        this.httpRequestServer = httpRequestServer;
        this.relativeUrl = relativeUrl;
        this.requestAdParas = requestAdParas;
    }

    @Override
    public void onSuccessResponse(String response) {
        int code;
        JSONArray data;
        // A body that is not JSON or has no int code fails with REQUEST_ERROE and the raw body;
        // data may be absent at this point and is checked below.
        try {
            JSONObject json = new JSONObject(response);
            code = json.getInt("code");
            data = json.optJSONArray("data");
        } catch (JSONException e) {
            adDataLoadInterface.onAdDataLoadFail(HttpEnum.HttpStatus.REQUEST_ERROE.getValue(), response, e);
            return;
        }
        // A code other than OK, a missing data array and an empty one each fail with the server's
        // code: {code:200,data:[]} fails with 200.
        if (code != HttpEnum.HttpStatus.OK.getValue() || data == null || data.length() == 0) {
            adDataLoadInterface.onAdDataLoadFail(code, response, null);
            return;
        }
        // Only the first entry decides the callback and the remembered id, whatever the later
        // entries are.
        AdContent adContent = null;
        for (int i = 0; i < data.length(); i++) {
            AdContent ad = new AdContent(data.optJSONObject(i));
            if (adContent == null) {
                adContent = ad;
            }
            adContentList.add(ad);
        }
        // The check above guarantees at least one entry, so adContent is set here.
        AdDataLoad.setLastAdId(activity, adType, adContent.getId());
        // A success resets the retry counter, so the next request of this type gets its full
        // retries.
        AdDataLoad.initializeRequestTimes(adType);
        // sdkType 0 marks an own ad; any other value goes to onAdDataLoadOtherAD, with code, which
        // is OK at this point.
        if (adContent.getSdkType() == 0) {
            adDataLoadInterface.onAdDataLoadSuccess(adContentList, adContent, data.length());
        } else {
            adDataLoadInterface.onAdDataLoadOtherAD(code, adContentList, adContent);
        }
    }

    @Override
    public void onErrorResponse(int code, String message, Throwable throwable) {
        // Each retry reuses the same url, parameters and this callback; against a server answering
        // 503 the test sees three requests and a single failure.
        if (!AdDataLoad.isOverRequestTimes(adType)) {
            AdDataLoad.addRequestTimes(adType);
            httpRequestServer.requestAd(relativeUrl, requestAdParas, this);
        } else {
            // Resetting before reporting leaves the type ready for a fresh load.
            AdDataLoad.initializeRequestTimes(adType);
            adDataLoadInterface.onAdDataLoadFail(code, message, throwable);
        }
    }
}
