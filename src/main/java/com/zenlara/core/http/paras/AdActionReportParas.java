package com.zenlara.core.http.paras;

import android.content.Context;

public class AdActionReportParas extends BaseParas {

    private int trackType;
    private String adId;
    private String slotId;
    private long time;
    private String sign;

    /**
     * 上报请求参数
     * @param context
     * @param appId
     * @param trackType 上报类型
     * @param adId 广告id
     * @param slotId 广告位id
     * @param time 时间戳
     * @param sign 签名，转为大写
     */
    public AdActionReportParas(Context context, String appId, int trackType, String adId, String slotId, long time, String sign) {
        super(context, appId);
        this.trackType = trackType;
        this.adId = adId;
        this.slotId = slotId;
        this.time = time;
        this.sign = sign.toUpperCase();
    }
}
