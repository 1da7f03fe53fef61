/*
 * Pairs the app id with the core's version, asked from a new ReflectClass on each construction.
 */
package com.zenlara.core.model;

import com.zenlara.sdk.ad.ReflectClass;

public class SDKInfo {
    private String appId;
    private String sdkVersion;

    public SDKInfo(String appId) {
        this.appId = appId;
        this.sdkVersion = new ReflectClass().sdkVersion();
    }
}
