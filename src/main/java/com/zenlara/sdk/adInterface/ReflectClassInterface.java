package com.zenlara.sdk.adInterface;

import android.app.Activity;

/**
 * Entry point the shell reaches by class name: it hands out each core object behind a shell-side
 * interface and reports the sdk and api versions.
 */
public interface ReflectClassInterface {
    public SDKInterface getSDKClass();

    public BannerAdInterface getBannerAd();

    public InterstitialAdInterface getInterstitialAd();

    public SuspendAdInterface getSuspendAd();

    public SplashAdInterface getSplashAd();

    public NativeAdInterface getNativeAd();

    public ViewBase getViewWeb(Activity activity);

    public String sdkVersion();

    public String apiVersion();
}
