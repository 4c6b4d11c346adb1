/*
 * Wraps an already-inflated header layout and looks up its fourteen views once, at construction.
 * They are a RecyclerView for warnings, a LottieAnimationView, two plain Views used as entries,
 * one ImageView and nine TextViews. Callers read them as fields; only bind creates an instance.
 */
package com.obraren.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

/**
 * The views of weather_realtime_header_holder_snowweather (one channel's header card).
 */
public final class WeatherRealtimeHeaderHolderSnowweatherBinding implements ViewBinding {

    private final View rootView;
    /**
     * Only found here; its layout manager and adapter are not set by this class.
     */
    public final RecyclerView rvWarning;
    public final TextView tvTemperature;
    /**
     * detailEntry and calendarEntry are typed as plain View, so only View members such as click
     * listeners and visibility are reachable without a cast.
     */
    public final View detailEntry;
    public final View calendarEntry;
    public final LottieAnimationView animationView;
    public final TextView tvDay;
    public final TextView tvMonth;
    public final TextView tvCalendarDate;
    public final TextView tvWeek;
    public final TextView tvSkycon;
    public final TextView tvAqi;
    public final TextView tvWindHumidity;
    public final TextView tvApparentTemperature;
    public final ImageView ivAqi;

    /**
     * Each found view is assigned to its field's type, so a view of another type under one of
     * these ids throws ClassCastException here, and a missing id leaves its field null.
     */
    private WeatherRealtimeHeaderHolderSnowweatherBinding(View rootView) {
        this.rootView = rootView;
        rvWarning = rootView.findViewById(R.id.rv_warning);
        tvTemperature = rootView.findViewById(R.id.tv_temperature);
        detailEntry = rootView.findViewById(R.id.detail_entry);
        calendarEntry = rootView.findViewById(R.id.calendar_entry);
        animationView = rootView.findViewById(R.id.animation_view);
        tvDay = rootView.findViewById(R.id.tv_day);
        tvMonth = rootView.findViewById(R.id.tv_month);
        tvCalendarDate = rootView.findViewById(R.id.tv_calendar_date);
        tvWeek = rootView.findViewById(R.id.tv_week);
        tvSkycon = rootView.findViewById(R.id.tv_skycon);
        tvAqi = rootView.findViewById(R.id.tv_aqi);
        tvWindHumidity = rootView.findViewById(R.id.tv_wind_humidity);
        tvApparentTemperature = rootView.findViewById(R.id.tv_apparent_temperature);
        ivAqi = rootView.findViewById(R.id.iv_aqi);
    }

    /**
     * There is no inflate method, so the layout must already be inflated.
     */
    public static WeatherRealtimeHeaderHolderSnowweatherBinding bind(View rootView) {
        return new WeatherRealtimeHeaderHolderSnowweatherBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
