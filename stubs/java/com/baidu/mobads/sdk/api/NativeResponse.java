/*
 * Stand-in for the Baidu mobile ads SDK (no registry serves it): a loaded feed ad.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    boolean isNeedDownloadApp();

    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String ecpm);

    void biddingFail(String reason);

    void registerViewForInteraction(View container, List<View> clickViews);
}
