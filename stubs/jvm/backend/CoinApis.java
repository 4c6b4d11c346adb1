/*
 * Part of the backend stand-in: the user's coins, kept by the user's device id. A floating red packet claim gives the coins of
 * the day's next claim from the data set (data/coins.json, one entry a claim), adds them to the
 * user's total, and tells how many claims are left today; past the last one it answers an error.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class CoinApis {

    private CoinApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        Map<String, int[]> users = new HashMap<>(); // user -> {epoch day, claims that day, total coins}
        apis.put("/coins/floating", request -> {
            String user = String.valueOf(request.param("user"));
            JSONArray coins = ((JSONObject) BackendServer.data("coins.json")).getJSONArray("floatingCoins");
            int today = (int) LocalDate.now().toEpochDay();
            synchronized (users) {
                int[] state = users.computeIfAbsent(user, u -> new int[3]);
                if (state[0] != today) {
                    state[0] = today;
                    state[1] = 0;
                }
                if (state[1] >= coins.size()) {
                    throw new BackendServer.ApiError(1001, "no red packet left today");
                }
                int coin = coins.getIntValue(state[1]++);
                state[2] += coin;
                JSONObject answer = new JSONObject(true);
                answer.put("coin", coin);
                answer.put("totalCoin", state[2]);
                answer.put("floatingCoinFrequency", coins.size() - state[1]);
                return answer;
            }
        });
    }
}
