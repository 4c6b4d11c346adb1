/*
 * Puts nine routes of the "weather" group into the given map: six that start activities and three
 * that return fragments. Three keys do not match the class they open. PermissionActivity opens
 * LocationPermissionActivity, CityManagerActivity opens CityManagerActivity3, and
 * CityManagerActivity2 opens CityManagerActivity, so callers must go by the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.obraren.weather.AirQualityActivity;
import com.obraren.weather.DayWeatherFragment;
import com.obraren.weather.LocationPermissionActivity;
import com.obraren.weather.citymanager.CityManagerActivity;
import com.obraren.weather.citymanager.CityManagerActivity3;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.fragment.CityWeatherFragment;
import com.obraren.weather.fragment.WeatherFragment;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of the group "weather", one a line: path, then the type and class it opens.
 */
public class ARouter$$Group$$weather implements IRouteGroup {

    /**
     * Fills the map passed in; a repeated key would replace the earlier entry.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/weather/PermissionActivity", RouteMeta.build(RouteType.ACTIVITY, LocationPermissionActivity.class, "/weather/permissionactivity", "weather", null, -1, -2147483648));
        // This path and the one for CityManagerActivity2 cross over, so changing either class
        // means checking both lines.
        atlas.put("/weather/CityManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CityManagerActivity3.class, "/weather/citymanageractivity", "weather", null, -1, -2147483648));
        atlas.put("/weather/CitySearchActivity", RouteMeta.build(RouteType.ACTIVITY, CitySearchActivity.class, "/weather/citysearchactivity", "weather", null, -1, -2147483648));
        atlas.put("/weather/CityManagerActivity2", RouteMeta.build(RouteType.ACTIVITY, CityManagerActivity.class, "/weather/citymanageractivity2", "weather", null, -1, -2147483648));
        // The next three are FRAGMENT routes, which ARouter's navigation hands back as an instance
        // rather than starting.
        atlas.put("/weather/WeatherFragment", RouteMeta.build(RouteType.FRAGMENT, WeatherFragment.class, "/weather/weatherfragment", "weather", null, -1, -2147483648));
        atlas.put("/weather/CityWeatherFragment", RouteMeta.build(RouteType.FRAGMENT, CityWeatherFragment.class, "/weather/cityweatherfragment", "weather", null, -1, -2147483648));
        atlas.put("/weather/DayWeatherFragment", RouteMeta.build(RouteType.FRAGMENT, DayWeatherFragment.class, "/weather/dayweatherfragment", "weather", null, -1, -2147483648));
        // Back to ACTIVITY routes, which are started as screens.
        atlas.put("/weather/AirQualityActivity", RouteMeta.build(RouteType.ACTIVITY, AirQualityActivity.class, "/weather/airqualityactivity", "weather", null, -1, -2147483648));
        atlas.put("/weather/Weather15DayActivity", RouteMeta.build(RouteType.ACTIVITY, Weather15DayActivity.class, "/weather/weather15dayactivity", "weather", null, -1, -2147483648));
    }
}
