package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the weather module's main screen.
 */
public class MainViewModel extends ViewModel {

    public MainViewModel(Application application) {
    }
}
