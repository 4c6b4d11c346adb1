package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obraren.sceneadsdk.base.utils.device.Machine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestBuilder;

/**
 * The server's addresses (the app's one setting, {@link RequestBuilder#getHost()}), the header
 * every request carries (product, device, versions) and the body that wraps a request's data.
 */
public final class NetSeverUtils {

    private NetSeverUtils() {
    }

    public static String getHostCommerceNew() {
        return RequestBuilder.getHost();
    }

    /** host (ending in "/") + the service's name + "/" + the function. */
    public static String getUrl(String host, String funName, String function) {
        return host + funName + "/" + function;
    }

    /** A new header object each call, for the caller to add to. */
    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("prdid", context.getPackageName());
            phead.put("deviceid", Machine.getAndroidId(context));
            phead.put("version", versionName(context));
            phead.put("platform", "android");
            phead.put("sysversion", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return phead;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static JSONObject getParamJsonObject(JSONObject data) {
        return wrap(data);
    }

    public static JSONObject getParamJsonArray(JSONArray data) {
        return wrap(data);
    }

    private static JSONObject wrap(Object data) {
        JSONObject param = new JSONObject();
        try {
            param.put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return param;
    }
}
