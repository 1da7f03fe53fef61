package com.zenlara.core.http.response;

import android.app.Activity;
import android.content.Context;

import com.zenlara.core.content.AdContent;
import com.zenlara.core.http.paras.RequestAdParas;
import com.zenlara.core.http.request.HttpRequestServer;
import com.zenlara.core.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDataLoad {
    private static final String TAG = "AdDataLoad";
    protected List<AdContent> adContentList;
    public String adType;
    private Activity activity;
    private AdDataLoadInterface adDataLoadInterface;
    private static Map<String, Integer> requestTimesMap = new HashMap<>();
    private static final int REQUEST_TIMES = 2;
    private static final String LAST_ID_KEY = "lastAdId";
    private int successCount = 0;

    public static void addRequestTimes(String adType) {
        int requestTimes = 0;
        if (requestTimesMap.containsKey(adType)) {
            requestTimes = requestTimesMap.get(adType);
        }
        requestTimes++;
        requestTimesMap.put(adType, requestTimes);
    }

    public static boolean isOverRequestTimes(String adType) {
        int requestTimes = 0;
        if (requestTimesMap.containsKey(adType)) {
            requestTimes = requestTimesMap.get(adType);
        }
        return requestTimes >= REQUEST_TIMES;
    }

    public static void initializeRequestTimes(String adType) {
        requestTimesMap.put(adType, 0);
    }

    public static void setLastAdId(Context context, String adType, int lastAdId) {
        SharedPreferencesUtil.editIntValue(context, LAST_ID_KEY + adType, lastAdId);
    }

    public static int getLastAdId(Context context, String adType) {
        return SharedPreferencesUtil.getIntValue(context, LAST_ID_KEY + adType);
    }

    private AdDataLoad(Activity activity, List<AdContent> adContentList, String adType, AdDataLoadInterface adDataLoadInterface) {
        this.activity = activity;
        this.adContentList = adContentList;
        this.adType = adType;
        this.adDataLoadInterface = adDataLoadInterface;
    }

    public static AdDataLoad getInstance(Activity activity, List<AdContent> adContentList, String adType, AdDataLoadInterface adDataLoadInterface) {
        return new AdDataLoad(activity, adContentList, adType, adDataLoadInterface);
    }

    public void load(RequestAdParas requestAdParas) {
        String relativeUrl = "t1nuQ4roBM";
        HttpRequestServer httpRequestServer = new HttpRequestServer(activity);
        DataLoadResponse dataLoadResponse = new DataLoadResponse(adContentList, activity, adType, adDataLoadInterface, httpRequestServer, relativeUrl, requestAdParas);
        httpRequestServer.requestAd(relativeUrl, requestAdParas, dataLoadResponse);
    }

    public interface AdDataLoadInterface {
        public void onAdDataLoadSuccess(List<AdContent> adContentList, AdContent adContent, int adLength);

        public void onAdDataLoadOtherAD(int statusCode, List<AdContent> adContentList, AdContent adContent);

        public void onAdDataLoadFail(int statusCode, String responseString, Throwable throwable);
    }

}
