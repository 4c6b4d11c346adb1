package com.obraren.sceneadsdk.base.services;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.base.wx.IWxLoginResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's services, one implementation each. The SDK's own service for the app
 * ({@link IModuleSceneAdService}) is there from the start.
 */
public final class ModuleService {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IModuleSceneAdService.class, new SceneAdService());
    }

    private ModuleService() {
    }

    public static <T> T getService(Class<T> type) {
        synchronized (SERVICES) {
            return type.cast(SERVICES.get(type));
        }
    }

    /** The app's service: its keys; the page waiting for a WeChat login is set by that page. */
    public static final class SceneAdService implements IModuleSceneAdService {

        private IWxLoginResultCallback wxLoginCallback;

        @Override
        public String getAk() {
            return "weather-app-ak";
        }

        @Override
        public String getSk() {
            return "weather-app-sk";
        }

        @Override
        public Application getApplication() {
            return Utils.getApp();
        }

        @Override
        public IWxLoginResultCallback getWxLoginCallback() {
            return wxLoginCallback;
        }

        public void setWxLoginCallback(IWxLoginResultCallback wxLoginCallback) {
            this.wxLoginCallback = wxLoginCallback;
        }
    }
}
