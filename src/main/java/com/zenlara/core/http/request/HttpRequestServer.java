/*
 * Builds the ad server calls on top of HttpRequestInterface. adInit and requestAd add the base URL
 * in front of a relative path and gather parameters through BaseParas.constructionParas. They turn
 * those parameters into JSON, encode it with Base64Utils.myEncode, and POST the result as the
 * single form field "c". adActionReport, getResponseJson and downloadJar use the URL exactly as
 * given, so callers must pass a full address. When the parameters cannot be built or encoding
 * fails, nothing is sent and the callback is never invoked.
 */
package com.zenlara.core.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenlara.core.AdLog;
import com.zenlara.core.http.paras.AdInitParas;
import com.zenlara.core.http.paras.RequestAdParas;
import com.zenlara.core.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.core.http.response.comm.TextHttpResponseCallBack;
import com.zenlara.core.utils.Base64Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequestServer {
    private final String TAG = "HttpRequestServer";

    /**
     * Paths are appended directly after the trailing slash, so a relative path that starts with
     * "/" would produce a double slash.
     */
    private final static String BASE_URL = "http://api.adserver.example/api/";

    private Context context = null;
    private HttpRequestInterface httpRequestInterface;

    public HttpRequestServer(Context context) {
        this.context = context;
        httpRequestInterface = new HttpRequest(context);
    }

    public void adInit(String url, String appId, String packageName, String appList,
                       TextHttpResponseCallBack textHttpResponseCallBack) {
        url = getAbsoluteUrl(url);
        AdInitParas baseParas = new AdInitParas(context, appId, packageName, appList);
        Map<String, String> requestParas = baseParas.constructionParas();
        // requestParas is null when constructionParas caught an exception; the request is then
        // dropped without any callback.
        if (httpRequestInterface != null && requestParas != null) {
            String jsonStr = parseJsonToString(requestParas);
            // An empty string means parseJsonToString caught an encoding failure.
            if (!TextUtils.isEmpty(jsonStr)) {
                Map<String, String> requestParasLoc = new HashMap<>();
                requestParasLoc.put("c", jsonStr);
                httpRequestInterface.postResponseJson(url, requestParasLoc, textHttpResponseCallBack);
            }
        }
    }

    public void requestAd(String url, RequestAdParas baseParas,
                          TextHttpResponseCallBack textHttpResponseCallBack) {
        url = getAbsoluteUrl(url);
        // baseParas is dereferenced before any check, so it must not be null.
        Map<String, String> requestParas = baseParas.constructionParas();
        if (httpRequestInterface != null && requestParas != null) {
            String jsonStr = parseJsonToString(requestParas);
            if (!TextUtils.isEmpty(jsonStr)) {
                Map<String, String> requestParasLoc = new HashMap<>();
                requestParasLoc.put("c", jsonStr);
                httpRequestInterface.postResponseJson(url, requestParasLoc, textHttpResponseCallBack);
            }
        }
    }

    /**
     * The URL gets no base prefix and no parameters are attached.
     */
    public void adActionReport(String url, TextHttpResponseCallBack textHttpResponseCallBack) {
        if (httpRequestInterface != null) {
            httpRequestInterface.getResponseJson(url, null, textHttpResponseCallBack);
        }
    }

    public void getResponseJson(String url, Map<String, String> requestParas, TextHttpResponseCallBack textHttpResponseCallBack) {
        if (httpRequestInterface != null) {
            httpRequestInterface.getResponseJson(url, requestParas, textHttpResponseCallBack);
        }
    }

    public void sdkExceptionReport() {

    }

    public void downloadJar(String url, final BinaryHttpResponseCallBack binaryHttpResponseCallBack) {
        if (httpRequestInterface != null) {
            httpRequestInterface.getDownloadFile(url, binaryHttpResponseCallBack);
        }
    }

    // 地址拼装
    private String getAbsoluteUrl(String relativeUrl) {
        return BASE_URL + relativeUrl;
    }

    /**
     * 参数转为json并加密
     *
     * @param map
     * @return
     */
    @SuppressWarnings({"unused", "rawtypes", "deprecation"})
    private String parseJsonToString(Map map) {
        // 转换成JSON对象
        // jsonobject原生是依照Hash表设计的，所以就无序了
        JSONObject json = new JSONObject(map);
        // 转化成JSON字符串
        String jsonStr = json.toString();
        AdLog.v(TAG, "加密前 jsonStr=" + jsonStr);
        try {
            // genKey is called again for every encode, and its result goes straight into myEncode.
            jsonStr = Base64Utils.myEncode(jsonStr, Base64Utils.genKey());
            AdLog.v(TAG, "加密后 jsonStr=" + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            AdLog.e(TAG, e);
            // The empty result tells adInit and requestAd to skip sending.
            jsonStr = "";
        }
        return jsonStr;
    }
}
