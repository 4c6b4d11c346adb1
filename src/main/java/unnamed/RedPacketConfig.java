package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The red packet's settings: its ad positions, and how many red packets are left today as the
 * server last said (one until it has said).
 */
public final class RedPacketConfig {

    private static final String PREFS = "red_packet";
    private static final String KEY_FREQUENCY = "floating_coin_frequency";
    private static final String VIDEO_SOURCE_ID = "red_packet_video";
    private static final String GOLD_SOURCE_ID = "red_packet_gold";

    private RedPacketConfig() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String videoSourceId() {
        return VIDEO_SOURCE_ID;
    }

    public static String goldSourceId() {
        return GOLD_SOURCE_ID;
    }

    public static void saveFloatingCoinFrequency(int frequency) {
        prefs().edit().putInt(KEY_FREQUENCY, frequency).apply();
    }

    public static int redPacketCount() {
        return prefs().getInt(KEY_FREQUENCY, 1);
    }
}
