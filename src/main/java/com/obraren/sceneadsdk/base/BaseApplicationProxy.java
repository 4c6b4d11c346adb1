package com.obraren.sceneadsdk.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application the SDK runs in.
 */
public final class BaseApplicationProxy {

    private BaseApplicationProxy() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
