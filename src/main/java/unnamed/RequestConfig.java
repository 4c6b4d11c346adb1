/*
 * Holds device, screen and app settings in static fields and turns them into two parameter
 * objects. sendStats writes the encoded net and appid into the shared params map, then sends a
 * stats object through RequestSender. buildSignedParams builds a similar object that includes the
 * app's signing certificate bytes and caches the result in signedParams. context must be set
 * before either builder runs, since both read its package name. Changing the network through
 * setNet sends a new stats object at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于应用信息改变时上报,比如切换网络时
 */
public class RequestConfig {
    public static String os;
    public static String net;
    public static String model;
    public static String cuid = "";
    /**
     * If never assigned, duid and appid go out as "-1" in the stats object.
     */
    public static String duid = "-1";
    public static String appid = "-1";
    public static String sdkVersion;
    public static String channel = "baidu";
    public static String resId = "02";
    public static String cpu = "";
    public static String glVersion = "";
    public static String glRenderer = "";
    public static int dpi;
    public static float density = 1.0f;
    public static int screenX;
    public static int screenY;
    /**
     * Included in the stats object only when non-empty; clearToken sets it to null, which drops
     * the key from later stats objects.
     */
    public static String token;
    /**
     * Holds the last result of buildSignedParams; getSignedParams returns it without rebuilding,
     * so it stays empty until that method has run once.
     */
    public static String signedParams = "";
    public static Context context;

    public static SessionState helper = new SessionState();
    /**
     * Filled by sendStats with URL-encoded net and appid plus one entry whose value is empty.
     */
    public static Map<String, String> params = new HashMap();

    public static String getModel() {
        return model;
    }

    /**
     * Returns the bytes of the first signature found, or null when there is none or any lookup
     * throws. From API 28 it reads signingInfo: with several signers it takes the current APK
     * signers, otherwise the signing certificate history, and uses the first entry.
     */
    public static byte[] readSignature(Context context) {
        try {
            byte[] signature = null;
            if (Build.VERSION.SDK_INT >= 28) {
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo;
                if(signingInfo == null) {
                    return null;
                }
                Signature[] signatures = signingInfo.hasMultipleSigners() ?
                        context.getPackageManager()
                                .getPackageInfo(
                                        context.getPackageName(),
                                        PackageManager.GET_SIGNING_CERTIFICATES
                                ).signingInfo
                                .getApkContentsSigners()
                        : context.getPackageManager()
                                .getPackageInfo(
                                        context.getPackageName(),
                                        PackageManager.GET_SIGNING_CERTIFICATES
                                ).signingInfo
                                .getSigningCertificateHistory();
                if (signatures != null && signatures.length > 0) {
                    signature = signatures[0].toByteArray();
                }
            } else {
                // Below API 28 the GET_SIGNATURES flag is used instead, and again only the first
                // signature is kept.
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                android.content.pm.Signature[] signs = packageInfo.signatures;
                if (signs != null && signs.length > 0) {
                    signature = signs[0].toByteArray();
                }
            }
            return signature;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static int getDpi() {
        return dpi;
    }

    /**
     * An exception or a null from the provider both yield an empty string, so callers never
     * receive null.
     */
    public static String readDeviceId() {
        String did = "";
        try {
            did = DeviceIdProvider.getInstance(context).getDeviceId() ;
        } catch (Exception e) {
        }
        if (did == null) {
            did = "";
        }
        return did;
    }

    public static void sendStats() {
        // 发送基本统计信息
        params.put("net", UrlCodec.encode(getNet()));
        params.put("appid", UrlCodec.encode(appid));
        params.put("bduid", "");

        // Builder calls must stay paired: beginObject and endObject wrap the object, and each name
        // call is followed by exactly one value call.
        ParamBuilder builder =  new ParamBuilder();
        builder.beginObject();
        builder.put("cpu", cpu);
        builder.put("resid", resId);
        builder.put("channel", channel);
        builder.put("glr", glRenderer);
        builder.put("glv", glVersion);
        builder.put("mb", getModel());
        builder.put("sv", getSdkVersion());
        builder.put("os", getOs());
        // dpi_x and dpi_y both carry the same single dpi value.
        builder.name("dpi_x");
        builder.value(getDpi());
        builder.name("dpi_y");
        builder.value(getDpi());
        builder.put("net", net);
        builder.put("cuid", cuid);
        // Throws if context is still unset, since the package name is read from it.
        builder.put("pcn", context.getPackageName());
        builder.name("screen_x");
        builder.value(getScreenX());
        builder.name("screen_y");
        builder.value(getScreenY());
        builder.put("appid", appid);
        builder.put("duid", duid);
        if (!TextUtils.isEmpty(token)) {
            builder.put("token", token);
        }
        builder.endObject();
        RequestSender.getInstance().send(builder.build());
    }

    public static String getSignedParams() {
        return signedParams;
    }

    public static int getScreenX() {
        return screenX;
    }

    public static int getScreenY() {
        return screenY;
    }

    public static String getNet() {
        return net;
    }

    public static String getOs() {
        return os;
    }

    /**
     * Carries the same device fields as sendStats, minus appid, duid and token, plus a signature
     * array with one value per certificate byte. For example, a 3-byte signature gives three
     * values, and an unreadable signature leaves the array empty.
     */
    public static String buildSignedParams() {
        ParamBuilder builder =  new ParamBuilder();
        builder.beginObject();
        builder.put("cpu", cpu);
        builder.put("resid", resId);
        builder.put("channel", channel);
        builder.put("glr", glRenderer);
        builder.put("glv", glVersion);
        builder.put("mb", getModel());
        builder.put("sv", getSdkVersion());
        builder.put("os", getOs());
        builder.name("dpi_x");
        builder.value(getDpi());
        builder.name("dpi_y");
        builder.value(getDpi());
        builder.put("net", net);
        builder.put("cuid", cuid);
        builder.name("signature");
        builder.beginArray();
        byte[] signature = readSignature(context);
        if (signature != null) {
            for (int i=0; i<signature.length; i++) {
                builder.value(signature[i]);
            }
        }
        builder.endArray();
        builder.put("pcn", context.getPackageName());
        builder.name("screen_x");
        builder.value(getScreenX());
        builder.name("screen_y");
        builder.value(getScreenY());
        builder.endObject();
        signedParams = builder.build();
        return signedParams;
    }

    /**
     * Storing net first matters, because sendStats reads it both for the params map and for the
     * stats object.
     */
    public static void setNet(String net) {
        RequestConfig.net = net;
        sendStats();
    }

    /**
     * Does nothing when helper is null; reset only delegates here.
     */
    public static void resetState() {
        if (helper != null) {
            helper.reset();
        }
    }

    public static void reset() {
        resetState();
    }

    public static void clearToken() {
        token = null;
    }


}
