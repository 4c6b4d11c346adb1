package com.obraren.sceneadsdk.base.utils.rom;

import android.os.Build;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public final class XiaoMiBootstrap {

    private static final String TAG = StringDecoder.decode("");

    /**
     * hidden api exemption method
     */
    @SuppressWarnings("all")
    private static Method setHiddenApiExemptions;
    private static Object sVmRuntime;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Method classLookupMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
                Method methodLookupMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class, Class[].class);

                Class<?> clazz = (Class<?>) classLookupMethod.invoke(null, StringDecoder.decode(""));
                Method runtimeGetter = (Method) methodLookupMethod.invoke(clazz, StringDecoder.decode(""), null);

                setHiddenApiExemptions = (Method) methodLookupMethod.invoke(clazz, StringDecoder.decode(""), new Class[]{String[].class});
                sVmRuntime = runtimeGetter.invoke(null);
            } catch (Throwable ignored) {

            }
        }
    }


    @SuppressWarnings("all")
    public static boolean exempt(String signaturePrefix) {
        return exempt(new String[]{signaturePrefix});
    }

    public static boolean exemptAll() {
        return exempt(new String[]{StringDecoder.decode("")});
    }

    public static boolean exempt(String... signaturePrefixes) {
        if (sVmRuntime == null || setHiddenApiExemptions == null) {
            return false;
        }
        try {
            setHiddenApiExemptions.invoke(sVmRuntime, new Object[]{signaturePrefixes});
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }
}
