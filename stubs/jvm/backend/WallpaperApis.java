/*
 * Part of the backend stand-in (see BackendServer): the wallpaper lists, answered from
 * data/wallpapers.json (each wallpaper's title, category, type and picture in data/images; ad
 * slots of a list are records with adType).
 *   wallpaper/list?category=&page=&size=   one page of a category: {records, total}; each wallpaper's
 *                                         sourceUrl and sourceUrlSmall link this server's pictures
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class WallpaperApis {

    private WallpaperApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/wallpaper/list", WallpaperApis::list);
    }

    private static Object list(BackendServer.Request request) {
        String category = request.param("category");
        int page = number(request.param("page"), 1);
        int size = number(request.param("size"), 20);
        JSONArray records = new JSONArray();
        for (Object each : (JSONArray) BackendServer.data("wallpapers.json")) {
            JSONObject record = (JSONObject) each;
            if (record.getString("categoryName").equals(category)) {
                String image = (String) record.remove("image");
                if (image != null) {
                    record.put("sourceUrl", request.base + "images/" + image + ".png");
                    record.put("sourceUrlSmall", request.base + "images/" + image + "_s.png");
                }
                records.add(record);
            }
        }
        if (records.isEmpty()) {
            throw new BackendServer.ApiError(404, "no category " + category);
        }
        int from = Math.min((page - 1) * size, records.size());
        JSONObject answer = new JSONObject(true);
        answer.put("records", new JSONArray(records.subList(from, Math.min(from + size, records.size()))));
        answer.put("total", records.size());
        return answer;
    }

    private static int number(String value, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
