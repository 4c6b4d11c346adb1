package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tools.arouter.IModuleWidgetService;

/**
 * Finds the app's module services (ARouter providers) by their type; null when no module
 * provides one.
 */
public final class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public IModuleWidgetService getWidgetService() {
        return ARouter.getInstance().navigation(IModuleWidgetService.class);
    }
}
