/*
 * Part of the backend stand-in (see BackendServer): the weather notice settings of each device,
 * kept while the server runs.
 *   notice/settings?device=  the device's settings; a device that saved none has both notices on,
 *                            the morning one at 07:00 and the evening one at 19:00
 *   notice/save              body: device, amEnabled, amHour, amMinute, pmEnabled, pmHour, pmMinute;
 *                            keeps them (hours 0-23, minutes 0-59) and answers true
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class NoticeApis {

    private NoticeApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        Map<String, JSONObject> saved = new ConcurrentHashMap<>();
        apis.put("/notice/settings", request -> saved.getOrDefault(device(request), defaults()));
        apis.put("/notice/save", request -> {
            JSONObject body = request.body == null || request.body.isEmpty() ? new JSONObject() : JSON.parseObject(request.body);
            JSONObject settings = new JSONObject(true);
            for (String notice : new String[]{"am", "pm"}) {
                int hour = body.getIntValue(notice + "Hour");
                int minute = body.getIntValue(notice + "Minute");
                if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                    throw new BackendServer.ApiError(400, "bad time " + hour + ":" + minute);
                }
                settings.put(notice + "Enabled", body.getBooleanValue(notice + "Enabled"));
                settings.put(notice + "Hour", hour);
                settings.put(notice + "Minute", minute);
            }
            saved.put(device(request), settings);
            return true;
        });
    }

    private static String device(BackendServer.Request request) {
        String device = request.param("device");
        return device == null ? "" : device;
    }

    private static JSONObject defaults() {
        JSONObject settings = new JSONObject(true);
        settings.put("amEnabled", true);
        settings.put("amHour", 7);
        settings.put("amMinute", 0);
        settings.put("pmEnabled", true);
        settings.put("pmHour", 19);
        settings.put("pmMinute", 0);
        return settings;
    }
}
