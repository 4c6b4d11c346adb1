package com.obraren.sceneadsdk.base.services;

import android.app.Application;

import com.obraren.sceneadsdk.base.wx.IWxLoginResultCallback;

/**
 * What the app gives the SDK: its keys, its application, and the page waiting for a WeChat login.
 */
public interface IModuleSceneAdService {

    String getAk();

    String getSk();

    Application getApplication();

    /** The page that started a WeChat login and waits for its result, or null. */
    IWxLoginResultCallback getWxLoginCallback();
}
