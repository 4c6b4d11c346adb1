/*
 * Resolves the realtime weather card's views from one inflated layout, once, so the card's code
 * reads them as fields instead of searching the tree each time. inflate creates the view and
 * attaches it only on request; the private constructor then looks each child up by id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;

/**
 * The views of great_weather_realtime_holder_layout (the realtime card).
 */
public final class GreatWeatherRealtimeHolderLayoutBinding implements ViewBinding {

    private final View rootView;
    public final RecyclerView rvWarning;
    /**
     * Declared as plain View, so callers get click and visibility handling without a cast,
     * whatever widget the layout uses.
     */
    public final View ivSpeak;
    /**
     * Typed as LottieAnimationView so its animation can be driven directly; it is the one Lottie
     * view in this card.
     */
    public final LottieAnimationView ivSpeakPlay;
    public final View ivRetryRefreshSpeak;
    public final TextView tvRealtimeCity;
    public final TextView tvTemperature;
    public final TextView tvWeather;
    public final TextView tvHumidity;
    public final TextView tvWindSpeed;
    public final TextView tvUltraviolet;
    public final ImageView ivRealtimeWeatherIcon;
    /**
     * Typed as ImageView so callers can set an image on it without a cast.
     */
    public final ImageView ivRealtimeBg;
    public final ImageView ivAqiLevel;
    public final View llRealtimeWeatherInfo;
    public final View llBannerLayout;
    public final View ivCalendar;
    public final View ivDetailWeather;

    private GreatWeatherRealtimeHolderLayoutBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the layout lacks that id; none is checked, so a missing view
        // shows up only when a caller touches the field.
        rvWarning = rootView.findViewById(R.id.rv_warning);
        ivSpeak = rootView.findViewById(R.id.iv_speak);
        ivSpeakPlay = rootView.findViewById(R.id.iv_speak_play);
        ivRetryRefreshSpeak = rootView.findViewById(R.id.iv_retry_refresh_speak);
        tvRealtimeCity = rootView.findViewById(R.id.tv_realtime_city);
        tvTemperature = rootView.findViewById(R.id.tv_temperature);
        tvWeather = rootView.findViewById(R.id.tv_weather);
        tvHumidity = rootView.findViewById(R.id.tv_humidity);
        tvWindSpeed = rootView.findViewById(R.id.tv_wind_speed);
        tvUltraviolet = rootView.findViewById(R.id.tv_ultraviolet);
        ivRealtimeWeatherIcon = rootView.findViewById(R.id.iv_realtime_weather_icon);
        ivRealtimeBg = rootView.findViewById(R.id.iv_realtime_bg);
        ivAqiLevel = rootView.findViewById(R.id.iv_aqi_level);
        llRealtimeWeatherInfo = rootView.findViewById(R.id.ll_realtime_weather_info);
        llBannerLayout = rootView.findViewById(R.id.ll_banner_layout);
        ivCalendar = rootView.findViewById(R.id.iv_calendar);
        ivDetailWeather = rootView.findViewById(R.id.iv_detail_weather);
    }

    public static GreatWeatherRealtimeHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so inflate returns the card itself, then added to the parent only when
        // asked.
        View root = inflater.inflate(R.layout.great_weather_realtime_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GreatWeatherRealtimeHolderLayoutBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
