package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the saved-city manager.
 */
public class CityManagerViewModel extends ViewModel {

    public CityManagerViewModel(Application application) {
    }
}
