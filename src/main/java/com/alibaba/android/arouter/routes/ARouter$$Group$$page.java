/*
 * Puts the two fragment routes of the "page" group into the map it is given, keyed by the path a
 * caller navigates to; the root table names this class for that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.obraren.greatweather.page.fragment.GreatDaysOutSideFragment;
import com.obraren.greatweather.page.fragment.GreatWeatherFragment;

import java.util.Map;

/**
 * The routes of the group "page", one a line: path, then the type and class it opens.
 */
public class ARouter$$Group$$page implements IRouteGroup {

    /**
     * Each put overwrites any entry already under the same path, so two routes must not share one.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key keeps the path's case while the RouteMeta holds it lower-cased, so both change
        // together.
        atlas.put("/page/fragment/GreatWeatherFragment", RouteMeta.build(RouteType.FRAGMENT, GreatWeatherFragment.class, "/page/fragment/greatweatherfragment", "page", null, -1, -2147483648));
        atlas.put("/page/fragment/GreatDaysOutSideFragment", RouteMeta.build(RouteType.FRAGMENT, GreatDaysOutSideFragment.class, "/page/fragment/greatdaysoutsidefragment", "page", null, -1, -2147483648));
    }
}
