/*
 * The constructor attaches a horizontal strip to the card's own Weather15DayAdapter.
 * bindForecast15 hands that adapter the day list and city code, with an empty string as the name.
 * A null list keeps the days already shown.
 */
package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather15DayAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

/**
 * The air of the 15 days, with each day's sky and temperatures.
 */
public class AirQualityDay15Holder extends RecyclerView.ViewHolder {

    /**
     * One adapter per holder, kept across binds, so rebinding only swaps its data.
     */
    private final Weather15DayAdapter daysAdapter = new Weather15DayAdapter();

    public AirQualityDay15Holder(@NonNull View itemView) {
        super(itemView);
        RecyclerView days = itemView.findViewById(R.id.content_recycler_view);
        days.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        days.setAdapter(daysAdapter);
    }

    public void bindForecast15(List<Forecast15DayBean> days, String cityCode) {
        if (days != null) {
            daysAdapter.setForecastData(days, cityCode, "");
        }
    }
}
