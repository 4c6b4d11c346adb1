/*
 * Adapts the grid-feed listener of the content SDK to a GridEventHandler built from the given
 * VideoParams. Click, like, paging, refresh, request, report and playback callbacks are forwarded
 * unchanged, with the same arguments, to that one handler. The client-show and grid-item-click
 * callbacks are not forwarded; they only write a development log line under the tag csj. Any state
 * or side effects of an event therefore live in the handler, not here.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPGridListener;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.video.VideoParams;

import java.util.List;
import java.util.Map;

public class GridListenerAdapter extends IDPGridListener {
    /**
     * Created once in the constructor, so each adapter drives its own handler and never swaps it
     * afterwards.
     */
    public final GridEventHandler delegate;

    public GridListenerAdapter(VideoParams videoParams) {
        delegate = new GridEventHandler(videoParams);
    }

    @Override
    public void onDPClickAuthorName(Map<String, Object> reportData) {
        delegate.onDPClickAuthorName(reportData);
    }

    @Override
    public void onDPClickAvatar(Map<String, Object> reportData) {
        delegate.onDPClickAvatar(reportData);
    }

    @Override
    public void onDPClickComment(Map<String, Object> reportData) {
        delegate.onDPClickComment(reportData);
    }

    @Override
    public void onDPClickLike(boolean isLike, Map<String, Object> reportData) {
        delegate.onDPClickLike(isLike, reportData);
    }

    @Override
    public void onDPClose() {
        delegate.onDPClose();
    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> reportData) {
        delegate.onDPPageChange(position, reportData);
    }

    @Override
    public void onDPRefreshFinish() {
        delegate.onDPRefreshFinish();
    }

    @Override
    public void onDPReportResult(boolean isSuccess, Map<String, Object> reportData) {
        delegate.onDPReportResult(isSuccess, reportData);
    }

    /**
     * reportData may be null here, in onDPRequestStart and in onDPClientShow; it is passed through
     * as is, so the handler has to cope with null.
     */
    @Override
    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> reportData) {
        delegate.onDPRequestFail(code, msg, reportData);
    }

    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> reportData) {
        delegate.onDPRequestStart(reportData);
    }

    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> dramaList) {
        // Unlike the other forwards this passes the whole list of loaded items rather than a
        // single report map.
        delegate.onDPRequestSuccess(dramaList);
    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> reportData) {
        delegate.onDPVideoCompletion(reportData);
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> reportData) {
        delegate.onDPVideoContinue(reportData);
    }

    @Override
    public void onDPVideoOver(Map<String, Object> reportData) {
        delegate.onDPVideoOver(reportData);
    }

    @Override
    public void onDPVideoPause(Map<String, Object> reportData) {
        delegate.onDPVideoPause(reportData);
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> reportData) {
        delegate.onDPVideoPlay(reportData);
    }

    /**
     * The handler never sees list display or item clicks. Anything that must react to them has to
     * be added here rather than in the handler.
     */
    @Override
    public void onDPClientShow(@Nullable Map<String, Object> reportData) {
        ContentLog.developD("csj", "列表展示(onDPClientShow)");
    }

    @Override
    public void onDPGridItemClick(Map<String, Object> reportData) {
        ContentLog.developD("csj", "列表点击(onDPGridItemClick)");
    }
}
