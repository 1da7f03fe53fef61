package com.zenlara.core.http.paras;

import android.content.Context;

import com.zenlara.core.SDKClass;

public class RequestAdParas extends BaseParas {
    private String advertisingId;
    private int advertisingNum;
    private String packageName;
    private int width;
    private int height;
    private String advertisingSpaceId;
    private long time;
    private String keyword;
    private String sign;
    private String appList;
    private String packageNameUN;

    //sdk类型 0：chkad' 1：gdt_union_ad 逗号分隔
    private String sdkType;


    /**
     * @param context
     * @param appId
     * @param advertisingId     :广告内容ID
     * @param advertisingNum    :广告内容数量
     * @param packageName       :来源包名
     * @param advertisingSpaceId :广告位id
     * @param keyword   关键词
     * @param appList   应用列表
     * @param packageNameUN 推广应用包名
     * @param sign  签名
     */
    public RequestAdParas(Context context, String appId, String advertisingId, int advertisingNum, String packageName,
                          int width, int height, String advertisingSpaceId, long time, String keyword, String sign
            , String appList, String packageNameUN, boolean hasGDTUnionAd) {
        super(context, appId);
        this.advertisingSpaceId = advertisingSpaceId;
        this.time = time;
        this.sign = sign;
        this.keyword = keyword;
        this.advertisingId = advertisingId;
        this.advertisingNum = advertisingNum;
        this.packageName = packageName;
        this.width = width;
        this.height = height;
        this.appList = appList;
        this.packageNameUN = packageNameUN;
        sdkType = RequestAdParas.getSdkType(hasGDTUnionAd);
    }

    /**
     * sdk类型 0：chkad' 1：gdt
     *
     * @param hasGDTUnionAd
     */
    public static String getSdkType(boolean hasGDTUnionAd) {
        String sdkTypeLoc = "0";
        if (hasGDTUnionAd) {
            sdkTypeLoc += ",1";
        }
        return sdkTypeLoc;
    }

    /**
     * sdk类型 0：chkad' 1：gdt
     *
     */
    public static String getSdkType() {
        return getSdkType(SDKClass.hasGDT);
    }


    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }
}
