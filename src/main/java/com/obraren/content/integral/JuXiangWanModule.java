/*
 * Content module that wires the TooMeeManager SDK into the module framework. nativeInit picks a
 * device identifier by API level and permission state and passes it to initTooMeeSdk, which builds
 * a settings string from the identifier and the chosen label and calls TooMeeManager.init.
 * startSdk checks the scene and key config and the base class's checkInit, then starts the SDK,
 * sends a statistics request and reports through the listener. setShowModule must run before
 * nativeInit, which returns false without a label, and startSdk reports every failure through the
 * listener.
 */
package com.obraren.content.integral;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.toomee.mengplus.manager.TooMeeManager;
import com.obraren.content.ContentKeyConfig;
import com.obraren.content.ContentLog;
import com.obraren.content.ContentParams;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.module.BaseContentModule;
import com.obraren.content.module.IJuXiangWanSceneModule;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import unnamed.OaidHelper;
import unnamed.StringDecoder;

public final class JuXiangWanModule extends BaseContentModule implements IJuXiangWanSceneModule {
    private static final String TAG = StringDecoder.decode("");

    private SceneConfig sceneConfig;

    private JuXiangWanLabel showLabel;
    private JuXiangWanListener listener;

    @Override
    public int getCode() {
        return 219;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }

    @Override
    public void setListener(JuXiangWanListener listener) {
        this.listener = listener;
    }

    @Override
    public void setShowModule(JuXiangWanLabel label) {
        this.showLabel = label;
        // The all label is swapped for the combined label, whose toString ends the settings
        // string.
        if (showLabel == JuXiangWanLabel.all) {
            this.showLabel = JuXiangWanLabel.isfast_ispuzzle_isfish_ismobile;
        }
    }

    private ContentKeyConfig getKeyConfig() {
        return mContentParams.getContentKeyConfig();
    }

    @Override
    public void startSdk(Activity activity, SceneConfig sceneConfig) {
        this.sceneConfig = sceneConfig;

        // Any missing place id, params, key config or token ends the call with onError, before
        // checkInit is tried.
        if (sceneConfig == null || TextUtils.isEmpty(sceneConfig.getPlaceId())
            || mContentParams == null || getKeyConfig() == null || TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }
        if (!checkInit()) {
            listener.onError(StringDecoder.decode(""));
            return;
        }
        TooMeeManager.start(activity);
        ContentStatistics.newRequest(StringDecoder.decode("")).config(sceneConfig).request();
        listener.onSuccess();
    }

    @Override
    public boolean nativeInit(Application context, ContentParams params) {
        if (showLabel == null) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            return false;
        }

        // Before API 23 permissions are granted at install, so the IMEI is read without a runtime
        // check.
        if (Build.VERSION.SDK_INT < 23) {
            ContentLog.e(TAG, StringDecoder.decode(""));

            String imei = Machine.getIMEI(context);
            initTooMeeSdk(imei, null);
            return true;
        }

        // From API 23 on, this runtime permission must be granted or init fails with false.
        if(ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            return false;
        }

        // From API 29 on, the OAID is used instead of the IMEI; an empty OAID fails init.
        if (Build.VERSION.SDK_INT >= 29) {
            String oaid = OaidHelper.getInstance().getOaid();
            ContentLog.e(TAG, StringDecoder.decode("") + oaid);

            if (TextUtils.isEmpty(oaid)) {
                ContentLog.e(TAG, StringDecoder.decode(""));
                return false;
            }
            initTooMeeSdk(null, oaid);
            return true;
        }

        // API 23 to 28 need this second permission before the IMEI is read.
        if(ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            return false;
        }

        String imei = Machine.getIMEI(context);
        initTooMeeSdk(imei, null);
        return true;
    }

    private void initTooMeeSdk(String imei, String oaid) {
        // Identifier segments are added only when non-empty, so one call adds the IMEI or the
        // OAID, never both; the label segment is always added.
        StringBuffer showFuncSb = new StringBuffer();
        if (!TextUtils.isEmpty(imei)) {
            showFuncSb.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(imei)
                    .append(StringDecoder.decode(""));
        }

        if (!TextUtils.isEmpty(oaid)) {
            showFuncSb.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(oaid)
                    .append(StringDecoder.decode(""));
        }

        showFuncSb.append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(showLabel.toString());

        ContentLog.e(TAG, StringDecoder.decode("") + sceneConfig.getPlaceId());
        ContentLog.e(TAG, StringDecoder.decode("") + Machine.getAndroidId(mApplication));
        // the token is a credential, so only whether it is set gets logged
        ContentLog.e(TAG, StringDecoder.decode("") + (TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken()) ? "" : "***"));
        ContentLog.e(TAG, StringDecoder.decode("") + showFuncSb.toString());

        // The place id comes from the scene config saved by startSdk, and the token from the
        // content params' key config.
        TooMeeManager.init(mApplication, sceneConfig.getPlaceId(), Machine.getAndroidId(mApplication), getKeyConfig().getJuxiangwanToken(), showFuncSb.toString(), null);
    }
}
