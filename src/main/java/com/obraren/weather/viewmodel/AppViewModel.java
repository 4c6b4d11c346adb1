/*
 * Picks the city for the widgets, fetches its weather through AppCityWeatherViewModel, and then
 * has the widgets redrawn. The redraw happens only after a non-null page arrives. It finds the
 * app's widget providers by asking the package manager which of the app's receivers handle the
 * widget-update action, then sends each provider one update broadcast.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.obraren.location.bean.LocationModel;

import java.util.List;

import unnamed.CityLocationHelper;
import unnamed.LocationStore;

/**
 * The view model of the app's widgets: refreshes the weather of the city they show (the one the
 * home showed last, else the located one), then has every widget of the app redrawn.
 */
public class AppViewModel {

    private final Application application;
    private final AppCityWeatherViewModel cityWeather = new AppCityWeatherViewModel();

    public AppViewModel(Application application) {
        this.application = application;
    }

    public void refresh() {
        String cityCode = CityLocationHelper.INSTANCE.getCityCode();
        // An empty saved code falls back to the stored location's ad code. If both are empty,
        // refresh returns without fetching.
        if (TextUtils.isEmpty(cityCode)) {
            LocationModel location = LocationStore.getLocation();
            cityCode = location == null ? null : location.getAdCode();
        }
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        // A null page leaves the widgets as they are. The lambda returns null because the callback
        // must produce a value.
        cityWeather.fetchPage(cityCode, true, page -> {
            if (page != null) {
                updateWidgets();
            }
            return null;
        });
    }

    private void updateWidgets() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(application);
        // Restricting the intent to this package limits the query to the app's own widget
        // receivers.
        List<ResolveInfo> providers = application.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(application.getPackageName()), 0);
        for (ResolveInfo provider : providers) {
            ComponentName name = new ComponentName(provider.activityInfo.packageName, provider.activityInfo.name);
            int[] ids = widgets.getAppWidgetIds(name);
            // A provider with no placed widgets gets no broadcast. Any other provider gets a
            // single intent carrying all its ids; for example, ids [4, 9] are both redrawn by one
            // broadcast.
            if (ids.length > 0) {
                application.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
    }
}
