/*
 * Holds one ad read from a JSON object of the ad server's reply; every field is set once in the
 * constructor and only read afterwards.
 */
package com.zenlara.core.content;

import org.json.JSONObject;

/**
 * 一条广告: sdkType 0 为自有广告, 1 为 gdt_union_ad
 */
public class AdContent {
    private int id;
    private int sdkType;
    private String title;
    private String imageUrl;
    private String clickUrl;

    /**
     * optInt gives 0 for a missing key, so an entry without sdkType counts as sdkType 0; the opt
     * getters never throw.
     */
    public AdContent(JSONObject json) {
        id = json.optInt("id");
        sdkType = json.optInt("sdkType");
        title = json.optString("title");
        imageUrl = json.optString("imageUrl");
        clickUrl = json.optString("clickUrl");
    }

    public int getId() {
        return id;
    }

    public int getSdkType() {
        return sdkType;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
