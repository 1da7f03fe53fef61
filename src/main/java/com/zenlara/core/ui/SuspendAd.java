package com.zenlara.core.ui;

import com.zenlara.sdk.adInterface.SuspendAdInterface;

/**
 * Suspend ad type of the core, exposed to the shell as SuspendAdInterface.
 */
public class SuspendAd implements SuspendAdInterface {
}
