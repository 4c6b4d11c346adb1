/*
 * Stand-in for the maker's content SDK (its news feed service), not the real one: load() asks the
 * app's backend stand-in for the feed's channels and hands the listener a loader whose fragments
 * show each channel's news pages (see InfoLoader).
 */
package com.xm.ark.content;

import android.app.Activity;

import com.obraren.tool.network.response.IResponse;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;

import java.util.List;

import unnamed.HttpClient;
import unnamed.RequestBuilder;

public final class ContentSdk {

    private static final ContentSdk API = new ContentSdk();

    private ContentSdk() {
    }

    public static ContentSdk api() {
        return API;
    }

    /** Loads the channels of the feed that the params name; the answer reaches params' listener on the main thread. */
    public void load(Activity activity, InfoParams params) {
        String url = RequestBuilder.buildUrl("content/channels?feed=" + params.getChannel()
                + "&sub=" + params.getSubChannelId());
        HttpClient.request(url).execute(new ChannelsResponse(params));
    }

    private static final class ChannelsResponse implements IResponse<List<String>> {
        private final InfoParams params;

        ChannelsResponse(InfoParams params) {
            this.params = params;
        }

        @Override
        public void onSuccess(List<String> channelIds) {
            if (params.getListener() != null) {
                params.getListener().onLoaded(new InfoLoader(params), channelIds);
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            if (params.getListener() != null) {
                params.getListener().onLoadedError(msg);
            }
        }
    }
}
