package com.baidu.ar.npc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Baidu AR SDK's bridge (no registry serves the SDK), under the SDK's own
 * (obfuscated) names that unnamed.ListenerRemover calls: the bridge keeps its listeners' entries.
 */
public class ArBridge {

    /** A listener of the bridge. */
    public interface o0OooooO {
    }

    /** One entry of the bridge's list: the listener it holds. */
    public static class ooO0o0OO {
        public o0OooooO o0OooooO;

        public ooO0o0OO(o0OooooO listener) {
            this.o0OooooO = listener;
        }
    }

    private final List<ooO0o0OO> entries = new ArrayList<>();

    /** The bridge's list of entries. */
    public static List<ooO0o0OO> oOooOO0o(ArBridge bridge) {
        return bridge.entries;
    }
}
