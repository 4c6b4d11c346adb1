package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.obraren.tool.network.response.IResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The weather notice settings, which the server keeps for each device: loads them, and saves
 * them (the answer says whether the server took them).
 */
public final class NoticeRepository {

    private static final NoticeRepository INSTANCE = new NoticeRepository();

    private NoticeRepository() {
    }

    public static NoticeRepository getInstance() {
        return INSTANCE;
    }

    public void fetchSettings(IResponse<NoticeSettings> callback) {
        HttpClient.request(RequestBuilder.buildUrl("notice/settings?device="
                + URLEncoder.encode(DeviceUtils.getAndroidID(), StandardCharsets.UTF_8))).execute(NoticeSettings.class, callback);
    }

    public void saveSettings(NoticeSettings settings, IResponse<Boolean> callback) {
        JSONObject body = (JSONObject) JSON.toJSON(settings);
        body.put("device", DeviceUtils.getAndroidID());
        HttpClient.request(RequestBuilder.buildUrl("notice/save")).post(body.toJSONString()).execute(Boolean.class, callback);
    }
}
