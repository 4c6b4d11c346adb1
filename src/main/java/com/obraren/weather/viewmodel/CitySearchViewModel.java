package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the city search page.
 */
public class CitySearchViewModel extends ViewModel {

    public CitySearchViewModel(Application application) {
    }
}
