package com.zenlara.sdk.adInterface;

/**
 * Web view type handed to the shell by getViewWeb.
 */
public interface ViewBase {
}
