package com.obraren.sceneadsdk.base.wx;

/**
 * Told how a WeChat login ended.
 */
public interface IWxLoginResultCallback {

    void onLoginSuccess(WxUserInfo userInfo);

    void onLoginFail(String error);
}
