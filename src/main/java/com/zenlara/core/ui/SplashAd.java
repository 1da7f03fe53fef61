package com.zenlara.core.ui;

import com.zenlara.sdk.adInterface.SplashAdInterface;

/**
 * Splash ad type of the core, exposed to the shell as SplashAdInterface.
 */
public class SplashAd implements SplashAdInterface {
}
