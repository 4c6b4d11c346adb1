/*
 * Reads a "tnc-cmd" header of the form "cmd@version" from a TNC response and keeps the newest
 * command and version, both in fields and in SharedPreferences named from the settings. The
 * constructor loads the stored pair first, so versions are compared across restarts. A header
 * takes effect only when its version is strictly greater than the one held. A new command of 10000
 * also calls triggerStrategy(true).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;

/**
 * <p>TNC Probe 策略</p>
 */
public class NetHeaderProbeStrategy extends BaseStrategy {
    /**
     * Defaults used until stored values exist; an incoming header version must exceed probeVersion
     * to be accepted.
     */
    public int probeCmd = 0;
    public long probeVersion = 19700101000L;

    public NetHeaderProbeStrategy(TncSettings settings) {
        super(settings);
        loadProbeState();
    }

    // 恢复探针状态
    public final void loadProbeState() {
        Context context = settings.getContext();
        SharedPreferences sp = context.getSharedPreferences(TncPrefs.getPrefsName(
                settings.getSettingsName()), Context.MODE_PRIVATE);
        // Same keys that handleTncProbe writes; the current field values serve as defaults when
        // nothing is stored yet.
        probeCmd = sp.getInt("tnc_probe_cmd", probeCmd);
        probeVersion = sp.getLong("tnc_probe_version", probeVersion);
    }

    /**
     * Example: header "10000@19700101001" with the default state parses to cmd 10000 and version
     * 19700101001, which is greater than 19700101000, so both are stored and the strategy is
     * triggered.
     */
    public void handleTncProbe(TNCResponse response, TncConfig config) {
        String tag = "NetHeaderStrategy";
        String msg = "";
        if (response == null) {
            msg = "response null";
        } else if (config == null) {
            msg = "config null";
        } else {
            String probeResp = response.header("tnc-cmd", null);
            TncLogger.logValue(tag, "handleTncProbe", "probe header", probeResp);
            if (!TextUtils.isEmpty(probeResp)) {
                // Only exactly two parts are accepted: "1@2@3" gives three parts and "5@" gives
                // one (split drops trailing empty strings), and both end in the length error log.
                String[] probes = probeResp.split("@");
                if (probes != null && probes.length == 2) {
                    int cmd = 0;
                    long version = 0;
                    // If either number fails to parse, version stays 0, which never exceeds the
                    // stored version, so the next check returns without logging the final message.
                    try {
                        cmd = Integer.parseInt(probes[0]);
                        version = Long.parseLong(probes[1]);
                    } catch (Throwable e) {
                        TncLogger.logError(tag, "handleTncProbe",
                                "probeProto except", e);
                    }
                    // Equal versions are rejected too, so the same header received again does not
                    // trigger the strategy a second time.
                    if (version <= probeVersion) {
                        return;
                    }
                    // Fields are updated before the asynchronous apply, so a following call
                    // compares against the new version at once.
                    probeCmd = cmd;
                    probeVersion = version;
                    Context context = settings.getContext();
                    SharedPreferences sp = context.getSharedPreferences(TncPrefs.getPrefsName(
                            settings.getSettingsName()), Context.MODE_PRIVATE);
                    sp.edit()
                            .putInt("tnc_probe_cmd", cmd)
                            .putLong("tnc_probe_version", version)
                            .apply();
                    // 命令为 10000 时触发策略
                    if (10000 == cmd) {
                        TncLogger.log(tag, "handleTncProbe",
                                "strategy trigger");
                        triggerStrategy(true);
                    }
                    return;
                } else {
                    msg = "probeProto length error";
                }
            } else {
                msg = "probe header is empty";
            }
        }
        // Reached only for a null argument, an empty header or a wrong part count; the stale and
        // accepted paths return earlier.
        TncLogger.log(tag, "handleTncProbe", msg);
    }
}
