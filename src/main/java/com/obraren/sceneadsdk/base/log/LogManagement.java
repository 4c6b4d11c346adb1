package com.obraren.sceneadsdk.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * Which of the SDK's log channels are on; each is off until enabled.
 */
public final class LogManagement {

    private static final LogManagement INSTANCE = new LogManagement();

    private volatile Set<String> enabled = new HashSet<>();

    private LogManagement() {
    }

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    /** Switches on the given channels and off all others. */
    public void initEnableLog(LogConfigE[] configs) {
        Set<String> values = new HashSet<>();
        for (LogConfigE config : configs) {
            values.add(config.getValue());
        }
        enabled = values;
    }

    public boolean isDisEnable(String value) {
        return !enabled.contains(value);
    }
}
