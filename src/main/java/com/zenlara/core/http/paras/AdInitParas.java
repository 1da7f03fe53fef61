package com.zenlara.core.http.paras;

import android.content.Context;

public class AdInitParas extends BaseParas {
    private String packageName;
    private String appList;

    //sdk类型 0：chkad' 1：gdt_union_ad 逗号分隔
    private String sdkType;

    /****
     * @param context
     * @param appId
     * @param packageName    :来源包名
     * @param appList   :应用列表
     */
    public AdInitParas(Context context, String appId,
                       String packageName, String appList) {
        super(context, appId);


        this.packageName = packageName;
        this.appList = appList;
        sdkType = RequestAdParas.getSdkType();
    }
}
