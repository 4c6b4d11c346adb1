/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): why an ad request failed.
 */
package com.bytedance.msdk.api;

public class AdError {

    /** The SDK's error code for a request that no ad fills. */
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
