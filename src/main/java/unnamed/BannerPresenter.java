/*
 * Loads one video banner per request and hands it to the caller's callback, while also reporting
 * request start, success and failure to the listener held in the stored params. init must run
 * first, because loadBanner reads params and codeId to build the request. The loading flag turns
 * away a second load until the response callback clears it. On success the response items are
 * filtered down to videos and the first one becomes the BannerResult, after which notifySuccess
 * turns every response item into a map for the listener. Errors go to the callback first and then
 * to notifyFailure.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerPresenter {

    /**
     * Set by init; its listener, width, height and scene feed every request built by loadBanner.
     */
    public DPWidgetBannerParams params;
    public String codeId;
    /**
     * Set just before a request goes out and cleared only inside the response callback, on each
     * success and error branch.
     */
    public boolean loading = false;

    public void init(DPWidgetBannerParams params, String codeId){
        this.params = params;
        this.codeId = codeId;
    }

    /**
     * A null callback returns before loading is set, so it does not block later loads.
     */
    public final void loadBanner(boolean isRefresh, final IDPWidgetFactory.Callback callback) {
        if (callback == null) {
            LG.d("BannerPresenter", "BannerPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("BannerPresenter", "onDPRequestStart");
        }

        AdLoader2 videoFeedAdLoader = AdLoader2.getInstance();
        ResponseCallback<FeedResponse> responseCallback = new ResponseCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse feedResponse) {
                // Non-video items are dropped here, so a response whose items are all non-video
                // fails with code -3 even though the request itself succeeded.
                List<FeedItem> itemList = filterVideos(feedResponse.getItems());
                LG.d("BannerPresenter", "banner response: " + itemList.size());
                // Both branches clear loading before calling back, so the callback may start a new
                // load right away.
                if (itemList.size() == 0) {
                    loading = false;
                    callback.onError(-3, ErrorCodes.getMessage(-3));
                    return;
                }
                loading = false;
                callback.onSuccess(new BannerResult(itemList.get(0), params, codeId));
                // The listener receives every item from the raw response, not just the filtered
                // videos, and only after the callback already has the banner.
                notifySuccess(feedResponse);
            }

            @Override
            public void onError(int code, String msg, @Nullable FeedResponse feedResponse) {
                LG.d("BannerPresenter", "video single card error: " + code + ", " + msg);
                loading = false;
                callback.onError(code, msg);
                notifyFailure(code, msg, feedResponse);
            }
        };
        AdRequest request = AdRequest.create();
        request.setCodeId(codeId);
        // Width, height and scene are read straight from params, so loadBanner needs init to have
        // stored non-null params.
        request.setWidth(params.mWidth);
        request.setHeight(params.mHeight);
        request.setType("video_banner");
        request.setScene(params.mScene);
        videoFeedAdLoader.load(responseCallback, request, null);
    }

    public void load(final IDPWidgetFactory.Callback callback) {
        loadBanner(true, callback);
    }

    /**
     * Without a listener nothing happens; a null response or an empty item list is reported to the
     * listener as a failure with code -3 and no extra data.
     */
    public final void notifySuccess(FeedResponse feedResponse) {
        if (params == null || params.mListener == null) {
            return;
        }
        if (feedResponse == null) {
            params.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
            LG.d("BannerPresenter", "onDPRequestFail: code = -3, msg = " + ErrorCodes.getMessage(-3));
            return;
        }
        List<FeedItem> list = feedResponse.getItems();
        if (list == null || list.isEmpty()) {
            params.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
            LG.d("BannerPresenter", "onDPRequestFail: code = -3, msg = " + ErrorCodes.getMessage(-3));
        } else {
            List<Map<String, Object>> mapList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            // Each item gets its own map because map is replaced after every add; for example, two
            // items give two separate maps that both carry the same req_id.
            for (FeedItem item : list) {
                map.put("req_id", feedResponse.getRequestId());
                map.put("group_id", item.getGroupId());
                map.put("title", item.getTitle());
                map.put("video_duration", item.getVideoDuration());
                map.put("video_size", item.getVideoSize());
                map.put("category", item.getCategory());
                // When the item has no author, the author_name key is left out entirely rather
                // than set to null.
                if (item.getAuthor() != null) {
                    map.put("author_name", item.getAuthor().getName());
                }
                map.put("content_type", item.getContentType());
                map.put("is_stick", item.isStick());
                map.put("cover_list", item.getCoverList());

                mapList.add(map);
                map = new HashMap<>();
            }
            params.mListener.onDPRequestSuccess(mapList);
            for (int i = 0; i < mapList.size(); i++) {
                LG.d("BannerPresenter", "onDPRequestSuccess i = " + i + ", map = " + mapList.get(i).toString());
            }
        }
    }

    /**
     * Returns a new list even for null input, so callers can call size() without a null check; the
     * kept items stay in their original order.
     */
    public final List<FeedItem> filterVideos(List<FeedItem> itemList) {
        List<FeedItem> dsts = new ArrayList<>();
        if (itemList == null) {
            return dsts;
        }
        for (FeedItem item : itemList) {
            if (item.isVideo()) {
                dsts.add(item);
            }
        }
        return dsts;
    }

    /**
     * When a response is present, the listener gets its request id in a one-entry map; otherwise
     * the extra map passed is null.
     */
    public final void notifyFailure(int code, String msg, FeedResponse feedResponse) {
        if (params == null || params.mListener == null) {
            return;
        }
        if (feedResponse == null) {
            params.mListener.onDPRequestFail(code, msg, null);
            LG.d("BannerPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("req_id", feedResponse.getRequestId());
        params.mListener.onDPRequestFail(code, msg, map);
        LG.d("BannerPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
    }
}
