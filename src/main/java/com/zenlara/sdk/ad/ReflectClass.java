/*
 * Gives holders of a ReflectClassInterface the core objects behind each adInterface contract, plus
 * two fixed version strings.
 */
package com.zenlara.sdk.ad;

import android.app.Activity;

import com.zenlara.core.SDKClass;
import com.zenlara.core.ui.BannerAd;
import com.zenlara.core.ui.InterstitialAd;
import com.zenlara.core.ui.SplashAd;
import com.zenlara.core.ui.SuspendAd;
import com.zenlara.core.ui.ViewWeb;
import com.zenlara.core.ui.nativ.NativeAd;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.ReflectClassInterface;
import com.zenlara.sdk.adInterface.SDKInterface;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SuspendAdInterface;
import com.zenlara.sdk.adInterface.ViewBase;

/**
 * Maps each sdk.adInterface type to its com.zenlara.core implementation. Every getter builds a new
 * object on each call, so callers never share an instance.
 */
public class ReflectClass implements ReflectClassInterface {
    @Override
    public SDKInterface getSDKClass() {
        // Typed as SDKInterface, so callers reach SDKClass only through that interface's methods.
        return new SDKClass();
    }

    @Override
    public BannerAdInterface getBannerAd() {
        return new BannerAd();
    }

    @Override
    public InterstitialAdInterface getInterstitialAd() {
        return new InterstitialAd();
    }

    @Override
    public SuspendAdInterface getSuspendAd() {
        return new SuspendAd();
    }

    @Override
    public SplashAdInterface getSplashAd() {
        return new SplashAd();
    }

    @Override
    public NativeAdInterface getNativeAd() {
        return new NativeAd();
    }

    @Override
    public ViewBase getViewWeb(Activity activity) {
        // Unlike the other getters, this one passes the caller's Activity into the ViewWeb
        // constructor, so each web view is built for the Activity given on that call.
        return new ViewWeb(activity);
    }

    @Override
    public String sdkVersion() {
        // Returned as a fixed string literal, identical on every call.
        return "27";
    }

    @Override
    public String apiVersion() {
        // Separate from sdkVersion, so the two values can differ, as they do here.
        return "1";
    }
}
