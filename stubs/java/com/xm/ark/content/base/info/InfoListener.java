/*
 * Stand-in for the maker's content SDK: the answer of ContentSdk.api().load(...).
 */
package com.xm.ark.content.base.info;

import java.util.List;

public interface InfoListener {

    void onLoaded(InfoLoader loader, List<String> channelIds);

    void onLoadedError(String errorMessage);
}
