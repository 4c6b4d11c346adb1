/*
 * Stand-in for the Baidu mobile ads SDK (no registry serves it): a loaded feed ad that may be a video.
 */
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {

    void preloadVideoMaterial();
}
