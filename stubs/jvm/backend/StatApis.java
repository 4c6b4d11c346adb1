/*
 * Part of the backend stand-in (see BackendServer): the analytics uploads. Each is kept (its kind,
 * a batch, a tracked record or an event's name, and its JSON body), and the answer counts what the
 * server holds of that kind.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StatApis {

    /** An upload the server holds. */
    public static final class Upload {
        public final String kind;
        public final JSONObject body;

        Upload(String kind, JSONObject body) {
            this.kind = kind;
            this.body = body;
        }
    }

    private static final List<Upload> RECEIVED = new ArrayList<>();

    private StatApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
        apis.put("/stat/sensors/data", request -> store("data", request.body));
        apis.put("/stat/sensors/track", request -> store("track", request.body));
        apis.put("/stat/sensors/event", request -> {
            String name = request.query.get("name");
            if (name == null || name.isEmpty()) {
                throw new BackendServer.ApiError(400, "no event name");
            }
            return store(name, request.body);
        });
    }

    /** What the server holds, oldest first. */
    public static List<Upload> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    private static Object store(String kind, String body) {
        JSONObject json;
        try {
            json = JSON.parseObject(body);
        } catch (JSONException e) {
            json = null;
        }
        if (json == null) {
            throw new BackendServer.ApiError(400, "not a JSON object");
        }
        int count = 0;
        synchronized (RECEIVED) {
            RECEIVED.add(new Upload(kind, json));
            for (Upload upload : RECEIVED) {
                count += upload.kind.equals(kind) ? 1 : 0;
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("kind", kind);
        answer.put("count", count);
        return answer;
    }
}
