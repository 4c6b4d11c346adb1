/*
 * Puts the two activity routes of the "setting" group into the given map, keyed by path, each
 * opening the activity class of the same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.obraren.weather.setting.SettingActivity;
import com.obraren.weather.setting.WeatherNoticeActivity;

import java.util.Map;

/**
 * The routes of the group "setting", one a line: path, then the type and class it opens.
 */
public class ARouter$$Group$$setting implements IRouteGroup {

    /**
     * Fills the map passed in; nothing is returned and an existing key is replaced.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The group argument must match the path's first part, "setting", which is the name the
        // root table maps to this class.
        atlas.put("/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/settingactivity", "setting", null, -1, -2147483648));
        atlas.put("/setting/WeatherNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, WeatherNoticeActivity.class, "/setting/weathernoticeactivity", "setting", null, -1, -2147483648));
    }
}
