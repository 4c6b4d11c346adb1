/*
 * Part of the backend stand-in (see BackendServer): the news feed that the content SDK's stand-in
 * reads, answered from data/news.json (channels, each with its news items).
 *   content/channels?feed=&sub=        the ids of the feed's channels, in order
 *   content/news?channel=&page=&size=  one page of a channel's news: {channel, page, total, items}
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class ContentApis {

    private ContentApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/content/channels", request -> channelIds());
        apis.put("/content/news", ContentApis::news);
    }

    private static JSONArray channels() {
        return ((JSONObject) BackendServer.data("news.json")).getJSONArray("channels");
    }

    private static JSONArray channelIds() {
        JSONArray ids = new JSONArray();
        for (Object channel : channels()) {
            ids.add(((JSONObject) channel).getString("id"));
        }
        return ids;
    }

    private static Object news(BackendServer.Request request) {
        String id = request.param("channel");
        int page = number(request.param("page"), 1);
        int size = number(request.param("size"), 10);
        for (Object each : channels()) {
            JSONObject channel = (JSONObject) each;
            if (channel.getString("id").equals(id)) {
                JSONArray items = channel.getJSONArray("items");
                int from = Math.min((page - 1) * size, items.size());
                JSONObject answer = new JSONObject(true);
                answer.put("channel", id);
                answer.put("page", page);
                answer.put("total", items.size());
                answer.put("items", new JSONArray(items.subList(from, Math.min(from + size, items.size()))));
                return answer;
            }
        }
        throw new BackendServer.ApiError(404, "no channel " + id);
    }

    private static int number(String value, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
