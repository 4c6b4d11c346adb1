/*
 * Keeps one timing record per request URL in a static map. createWatch builds the record and
 * stores a number read from the URL, and each save method forwards one connection phase to that
 * record. For a given URL, calls must come after its createWatch, because every save method looks
 * the record up by the exact same URL string and does nothing when none is found. The map is
 * shared by all callers, and no entry is ever removed here.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import unnamed.StringDecoder;

public class NetWatchUtil {

    /**
     * Keyed by the full URL string, so URLs that differ in any character get separate records, and
     * a later createWatch for the same URL replaces the earlier record.
     */
    private static Map<String, NetWatchBean> sMap = new HashMap<>();

    public static void createWatch(String url) {
        NetWatchBean netWatchBean = new NetWatchBean();
        long rd = 0;

        // StringTokenizer treats the decoded delimiter string as a set of single characters, any
        // of which splits the URL, and the delimiters are not returned as tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(url, StringDecoder.decode("DRM="), false);
        while (stringTokenizer.hasMoreTokens()) {
            String it = stringTokenizer.nextToken();
            // Only the first token that begins with the decoded prefix is used. The loop breaks
            // after it even if parsing fails, so rd stays 0 when the rest is not a number or when
            // no token matches.
            if (it != null && it.startsWith(StringDecoder.decode("QFEM"))) {
                try {
                    // replace removes every occurrence of the prefix, not just the leading one,
                    // before the remainder is parsed as a long.
                    rd = Long.parseLong(it.replace(StringDecoder.decode("QFEM"), ""));
                } catch (Exception e) {
                }
                break;
            }
        }
        netWatchBean.saveRequestRd(rd);
        // The record is stored even when rd is 0.
        sMap.put(url, netWatchBean);
    }

    /**
     * Returns null when createWatch was never called for this exact URL.
     */
    public static NetWatchBean getWatchBean(String url) {
        return sMap.get(url);
    }


    /**
     * Each save method follows the same pattern: look up the record for the URL and forward the
     * event to it, silently ignoring URLs that have no record.
     */
    public static void saveCallEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveCallEnd();
        }
    }

    public static void saveCallFail(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveCallFail();
        }
    }

    public static void saveCallStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveCallStart();
        }
    }

    public static void saveConnectEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveConnectEnd();
        }
    }

    public static void saveConnectStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveConnectStart();
        }
    }

    public static void saveDnsEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveDnsEnd();
        }
    }

    public static void saveDnsStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveDnsStart();
        }
    }

    public static void saveRequestBodyEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveRequestBodyEnd();
        }
    }

    public static void saveRequestBodyStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveRequestBodyStart();
        }
    }

    public static void saveRequestHeadersEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveRequestHeadersEnd();
        }
    }

    public static void saveRequestHeadersStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveRequestHeadersStart();
        }
    }

    public static void saveResponseBodyEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveResponseBodyEnd();
        }
    }

    public static void saveResponseBodyStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveResponseBodyStart();
        }
    }

    public static void saveResponseHeadersEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveResponseHeadersEnd();
        }
    }

    public static void saveResponseHeadersStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveResponseHeadersStart();
        }
    }

    public static void saveSecureConnectEnd(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveSecureConnectEnd();
        }
    }

    public static void saveSecureConnectStart(String url) {
        NetWatchBean netWatchBean = sMap.get(url);
        if (netWatchBean != null) {
            netWatchBean.saveSecureConnectStart();
        }
    }

}
