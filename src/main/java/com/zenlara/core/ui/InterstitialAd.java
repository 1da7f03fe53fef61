package com.zenlara.core.ui;

import com.zenlara.sdk.adInterface.InterstitialAdInterface;

/**
 * Interstitial ad type of the core, exposed to the shell as InterstitialAdInterface.
 */
public class InterstitialAd implements InterstitialAdInterface {
}
