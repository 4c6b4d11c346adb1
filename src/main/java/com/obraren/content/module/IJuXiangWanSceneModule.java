/*
 * Declares the public API of the 聚相玩 content scene: start its SDK with an activity and scene
 * config, register a listener, and choose which label's module shows ads. DefaultModule implements
 * the interface without doing any of these; each of its methods only reports the call as
 * unsupported through ContentLog.notSupport.
 */
package com.obraren.content.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.obraren.content.ContentLog;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;

import unnamed.StringDecoder;

/**
 * Description: 聚相玩 对外api interface
 */
@Keep
public interface IJuXiangWanSceneModule extends IContentModule {

    /**
     * 启动sdk
     */
    void startSdk(Activity activity, SceneConfig sceneConfig);

    /**
     * 设置 监听
     *
     * @param listener Listener
     */
    void setListener(JuXiangWanListener listener);

    /**
     * 设置广告展示的模块
     *
     * @param showModule 广告展示的模块
     */
    void setShowModule(JuXiangWanLabel showModule);

    /**
     * Each of the three overrides ignores its arguments and logs the same ERROR_MSG, so calling
     * them in any order has no effect beyond that log entry.
     */
    @Keep
    final class DefaultModule extends IContentModule.BaseDefaultModule implements IJuXiangWanSceneModule {

        /**
         * Decoded once when the class is initialised and shared by all three methods.
         */
        private static final String ERROR_MSG = StringDecoder.decrypt("");

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void setListener(JuXiangWanListener listener) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void setShowModule(JuXiangWanLabel showModule) {
            ContentLog.notSupport(ERROR_MSG);
        }
    }
}
