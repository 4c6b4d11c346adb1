package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.obraren.weather.smartnotify.SmartNotifyFragment;

import java.util.Map;

/**
 * The routes of the group "smartnotify", one a line: path, then the type and class it opens.
 */
public class ARouter$$Group$$smartnotify implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/smartnotify/SmartNotifyFragment", RouteMeta.build(RouteType.FRAGMENT, SmartNotifyFragment.class, "/smartnotify/smartnotifyfragment", "smartnotify", null, -1, -2147483648));
    }
}
