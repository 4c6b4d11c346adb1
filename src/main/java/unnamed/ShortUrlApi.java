/*
 * Posts a form with the targets string to the short-URL endpoint and turns the JSON reply into a
 * ShortUrlResult for a ResponseCallback. A reply whose code is 0 goes to onSuccess. Any other code
 * goes to onError with the server's code, message and result, and a parsing exception gives
 * onError(-2) with the message from ErrorCodes. A transport failure passes its own code and
 * message on. The callback may be null, and each path checks for that before calling it.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortUrlApi {

    /**
     * The casts require the builder returned by NetClient.post() to be a FormRequestBuilder.
     */
    public static void requestShortUrls(String targets, final ResponseCallback<ShortUrlResult> callback) {
        RequestBuilder builder = NetClient.post();
        builder.url(ApiUrls.shortUrlApi());
        ((FormRequestBuilder) builder).params(buildParams(targets));
        ((FormRequestBuilder) builder).enqueue(new NetCallback<String>() {
            @Override
            public void onSuccess(RequestBuilder call, NetResponse<String> response) {
                try {
                    JSONObject json = JSON.build(response.body);
                    ShortUrlResult result = parseResponseObject(json);
                    // A body without "code" parses to -1, so it is treated as an error.
                    if (result.getCode() == 0) {
                        // 数据请求成功 code == 0
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } else {
                        int code = result.getCode();
                        String msg = result.getMessage();
                        if (callback != null) {
                            callback.onError(code, msg, result);
                        }
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onError(-2, ErrorCodes.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(RequestBuilder call, int code, String message, Throwable throwable) {
                if (callback != null) {
                    callback.onError(code, message, null);
                }
            }
        });
    }

    /**
     * The caller's targets string is sent unchanged, next to two fixed values, persist "0" and
     * belong "open_news_sdk".
     */
    public static Map<String, String> buildParams(String targets) {
        Map<String, String> params = new HashMap<>();
        params.put("targets", targets);
        params.put("persist", "0");
        params.put("belong", "open_news_sdk");
        return params;
    }

    /**
     * A null json gives a fresh ShortUrlResult with nothing set; otherwise code (default -1),
     * message and now are read first, then the data array.
     */
    public static ShortUrlResult parseResponse(JSONObject json) {
        ShortUrlResult result = new ShortUrlResult();
        if (json == null) {
            return result;
        }
        result.setCode(JSON.getInt(json, "code", -1));
        result.setMessage(JSON.getString(json, "message"));
        result.setNow(JSON.getLong(json, "now"));
        JSONArray jsonArray = JSON.getJsonArray(json, "data");
        // A missing or empty "data" array leaves data unset rather than setting an empty list.
        if (jsonArray != null) {
            int length = jsonArray.length();
            if (length != 0) {
                ArrayList<ShortUrlResult.Item> items = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    try {
                        // An element that is not an object throws JSONException and is skipped, so
                        // items can be shorter than the array: a data array of [{...}, "x"] yields
                        // one item.
                        JSONObject e = jsonArray.getJSONObject(i);
                        if (e != null) {
                            ShortUrlResult.Item item = new ShortUrlResult.Item();
                            item.setShortUrl(JSON.getString(e, "short_url"));
                            item.setStatus(JSON.getString(e, "status"));
                            item.setTarget(JSON.getString(e, "target"));
                            items.add(item);
                        }
                    } catch (JSONException ignored) {
                    }
                }
                result.setData(items);
            }
        }
        // Reads "now" a second time; the value is the same as the first read.
        result.setNow(JSON.getLong(json, "now"));
        return result;
    }

    /**
     * Delegates to parseResponse with the same argument.
     */
    public static ShortUrlResult parseResponseObject(JSONObject jSONObject) {
        return parseResponse(jSONObject);
    }
}
