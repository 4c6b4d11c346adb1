package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.quavafen.wallpaper.realpage.home.LazyHomeFragment;

import java.util.Map;

/**
 * The routes of the group "wallpaper", one a line: path, then the type and class it opens.
 */
public class ARouter$$Group$$wallpaper implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/wallpaper/homeFragment", RouteMeta.build(RouteType.FRAGMENT, LazyHomeFragment.class, "/wallpaper/homefragment", "wallpaper", null, -1, -2147483648));
    }
}
