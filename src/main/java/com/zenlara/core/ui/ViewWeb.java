package com.zenlara.core.ui;

import android.app.Activity;

import com.zenlara.sdk.adInterface.ViewBase;

/**
 * Web view type of the core, exposed as ViewBase; built with the host activity.
 */
public class ViewWeb implements ViewBase {

    public ViewWeb(Activity activity) {
    }
}
