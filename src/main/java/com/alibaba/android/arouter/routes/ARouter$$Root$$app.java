package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route table, as ARouter's annotation processor writes it from the {@code @Route}
 * classes: each group of paths (the path's first part) and the class that lists its routes.
 */
public class ARouter$$Root$$app implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("calendar", ARouter$$Group$$calendar.class);
        routes.put("page", ARouter$$Group$$page.class);
        routes.put("setting", ARouter$$Group$$setting.class);
        routes.put("smartnotify", ARouter$$Group$$smartnotify.class);
        routes.put("wallpaper", ARouter$$Group$$wallpaper.class);
        routes.put("weather", ARouter$$Group$$weather.class);
    }
}
