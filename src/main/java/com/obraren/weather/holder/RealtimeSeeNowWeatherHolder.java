/*
 * Adds a horizontal 15-day list under FoisonHuaweiRealtimeHolder's real-time header. The
 * three-argument bindRealTime hands the city to the inherited bindData before the inherited
 * one-argument bindRealTime runs. bindForecast15 passes the days to Weather15DayAdapter together
 * with the inherited cityCode and cityName.
 */
package com.obraren.weather.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather15DayAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

/**
 * The weather now with the days ahead, as one channel's header shows it.
 */
public class RealtimeSeeNowWeatherHolder extends FoisonHuaweiRealtimeHolder {

    /**
     * One adapter for the holder's whole life, and bindForecast15 only feeds it new data.
     */
    private final Weather15DayAdapter daysAdapter = new Weather15DayAdapter();

    public RealtimeSeeNowWeatherHolder(@NonNull View itemView, Context context) {
        super(itemView);
        RecyclerView days = itemView.findViewById(R.id.content_recycler_view);
        days.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        days.setAdapter(daysAdapter);
    }

    public void bindRealTime(RealTimeBean realTime, String cityCode, String cityName) {
        bindData(cityCode, cityName);
        bindRealTime(realTime);
    }

    public void bindForecast15(List<Forecast15DayBean> days) {
        // A null list keeps the days already shown.
        if (days != null) {
            daysAdapter.setForecastData(days, cityCode, cityName);
        }
    }
}
