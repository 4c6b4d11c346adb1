package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the settings page.
 */
public class SettingViewModel extends ViewModel {

    public SettingViewModel(Application application) {
    }
}
