package jp.proxy.recycle;

import androidx.lifecycle.component.IActivityLifecycle;

/**
 * Stands in for the plug-in proxy framework's registry of hosted activities (no registry serves
 * the framework): this build loads no plug-in, so no name has an activity to host.
 */
public final class ProxyProvider {

    private ProxyProvider() {
    }

    public static IActivityLifecycle getProxy(String name) {
        return null;
    }
}
