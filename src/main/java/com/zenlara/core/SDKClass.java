package com.zenlara.core;

import com.zenlara.sdk.adInterface.SDKInterface;

/**
 * The core's SDKInterface object; its static hasGDT flag is shared, mutable process-wide state.
 */
public class SDKClass implements SDKInterface {
    // 是否接入gdt_union_ad
    public static boolean hasGDT = false;
}
