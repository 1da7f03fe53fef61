package com.zenlara.core.ui.nativ;

import com.zenlara.sdk.adInterface.NativeAdInterface;

/**
 * Native ad type of the core, exposed to the shell as NativeAdInterface.
 */
public class NativeAd implements NativeAdInterface {
}
