/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): told when the SDK's
 * configuration has loaded.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {

    void configLoad();
}
