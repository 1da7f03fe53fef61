package com.zenlara.sdk.adInterface;

/**
 * Told how a core jar update ended: downloaded bytes, or failure.
 */
public interface InitSDKListener {
    public void jarUpdateSuccess(byte[] jar);

    public void jarUpdateFail(String message, Throwable throwable);
}
