package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.obraren.location.bean.LocationModel;

import unnamed.AppState;
import unnamed.LocationCallback;
import unnamed.LocationHelper;
import unnamed.LocationPermissionChecker;
import unnamed.LocationSettings;
import unnamed.Task;
import unnamed.UnitResult;

/**
 * The view model of a city's weather page: the located page (the first) locates the user again
 * before it loads, and each city's sunrise and sunset are kept for its day and night pictures.
 */
public class CityWeatherViewModel extends ViewModel {

    private final Application application;

    public CityWeatherViewModel(Application application) {
        this.application = application;
    }

    /** Runs the task; on the located page, after a new location fix where the app may locate. */
    public void runAfterLocationCheck(int pageIndex, Task<UnitResult> task) {
        if (pageIndex != 0 || !LocationPermissionChecker.INSTANCE.hasPermission(application)
                || !LocationPermissionChecker.INSTANCE.isServiceEnabled(application)) {
            task.invoke();
            return;
        }
        LocationSettings.getInstance().setLocating(true);
        LocationHelper.getInstance(application).requestLocation(new LocationCallback() {
            @Override
            public void onLocationSuccess(LocationModel model) {
                LocationSettings.getInstance().setLocating(false);
                task.invoke();
            }

            @Override
            public void onLocationFailed(String message) {
                LocationSettings.getInstance().setLocating(false);
                task.invoke();
            }
        });
    }

    /** Keeps whether it is day in the city now, by its sunrise and sunset (HH:mm). */
    public void saveSunTime(String adCode, String sunrise, String sunset) {
        if (adCode == null || sunrise == null || sunset == null) {
            return;
        }
        String now = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date());
        AppState.cityIsDay.put(adCode, now.compareTo(sunrise) >= 0 && now.compareTo(sunset) < 0);
    }
}
