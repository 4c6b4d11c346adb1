package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the user's coins.
 */
public class MineViewModel extends ViewModel {

    public MineViewModel(Application application) {
    }
}
