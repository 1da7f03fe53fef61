/*
 * Snapshots the device model, brand, Android release and screen size at construction; nothing
 * updates them later.
 */
package com.zenlara.core.model;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceInfo {
    private String model;
    private String brand;
    private String osVersion;
    private int screenWidth;
    private int screenHeight;

    public DeviceInfo(Context context) {
        model = Build.MODEL;
        brand = Build.BRAND;
        osVersion = Build.VERSION.RELEASE;
        // widthPixels and heightPixels come from the context's display metrics and are in physical
        // pixels, not dp.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
