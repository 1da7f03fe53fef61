package com.zenlara.sdk.adInterface;

/**
 * Banner ad type that ReflectClassInterface.getBannerAd hands to the shell.
 */
public interface BannerAdInterface {
}
