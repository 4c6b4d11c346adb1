/*
 * Records one request's timing as a map from phase name to SystemClock.elapsedRealtime at the
 * moment of saving. Each save method writes its fixed key, so a phase saved twice keeps only its
 * latest time. The rd number is stored apart from the phases.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The timing of one request: its "rd" number and when each phase of the call happened
 * (milliseconds since boot).
 */
public class NetWatchBean {

    private long requestRd;
    /**
     * With LinkedHashMap, a phase saved again keeps the position of its first save. Iteration
     * therefore follows the order in which phases first happened.
     */
    private final Map<String, Long> phases = new LinkedHashMap<>();

    public void saveRequestRd(long rd) {
        requestRd = rd;
    }

    private void save(String phase) {
        // Elapsed realtime is not moved by wall-clock changes, so differences are durations. For
        // example, callStart 1000 and callEnd 1200 give 200 ms.
        phases.put(phase, SystemClock.elapsedRealtime());
    }

    public void saveCallStart() {
        save("callStart");
    }

    public void saveCallEnd() {
        save("callEnd");
    }

    public void saveCallFail() {
        save("callFail");
    }

    public void saveDnsStart() {
        save("dnsStart");
    }

    public void saveDnsEnd() {
        save("dnsEnd");
    }

    public void saveConnectStart() {
        save("connectStart");
    }

    public void saveConnectEnd() {
        save("connectEnd");
    }

    public void saveSecureConnectStart() {
        save("secureConnectStart");
    }

    public void saveSecureConnectEnd() {
        save("secureConnectEnd");
    }

    public void saveRequestHeadersStart() {
        save("requestHeadersStart");
    }

    public void saveRequestHeadersEnd() {
        save("requestHeadersEnd");
    }

    public void saveRequestBodyStart() {
        save("requestBodyStart");
    }

    public void saveRequestBodyEnd() {
        save("requestBodyEnd");
    }

    public void saveResponseHeadersStart() {
        save("responseHeadersStart");
    }

    public void saveResponseHeadersEnd() {
        save("responseHeadersEnd");
    }

    public void saveResponseBodyStart() {
        save("responseBodyStart");
    }

    public void saveResponseBodyEnd() {
        save("responseBodyEnd");
    }
}
