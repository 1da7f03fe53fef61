package com.zenlara.core.ui;

import com.zenlara.sdk.adInterface.BannerAdInterface;

/**
 * Banner ad type of the core, exposed to the shell as BannerAdInterface.
 */
public class BannerAd implements BannerAdInterface {
}
