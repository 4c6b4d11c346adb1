/*
 * Keeps one shared SdkConfig and exposes its string fields through getters, and passes SDK init
 * and update calls on to SdkInitializer. Callers reach it through getInstance, which builds a
 * single instance with double-checked locking. Every getString method reads the stored config
 * directly, so setConfig must run before any of them, or the read throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ConfigManager {

    /**
     * volatile means a thread that sees a non-null instance also sees it fully constructed, which
     * the unlocked first check in getInstance depends on.
     */
    public static volatile ConfigManager instance;
    public SdkConfig config;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public void initSdk(final Context context, @NonNull final String appId) {
        SdkInitializer.init(context, appId);
    }

    public void update() {
        SdkInitializer.update();
    }

    /**
     * All getters below dereference config without a null check, so they need a prior setConfig
     * with a non-null value.
     */
    public String getString01() {
        return config.string01;
    }

    public String getString02() {
        return config.string02;
    }

    public String getString03() {
        return config.string03;
    }

    public String getString04() {
        return config.string04;
    }

    public String getString05() {
        return config.string05;
    }

    public String getString06() {
        return config.string06;
    }

    public String getString07() {
        return config.string07;
    }

    public String getString08() {
        return config.string08;
    }

    public String getString09() {
        return config.string09;
    }

    public String getString10() {
        return config.string10;
    }

    public String getString11() {
        return config.string11;
    }

    public String getString12() {
        return config.string12;
    }

    public String getString13() {
        return config.string13;
    }

    public String getString14() {
        return config.string14;
    }
}
