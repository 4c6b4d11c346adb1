/*
 * Lays out the life indices in a three-column grid fed by one WeatherLivingAdapter. bindSummary
 * takes the indices from the second of the 15 days, and bindData stores the city on public fields.
 */
package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.WeatherLivingAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

/**
 * The life indices of today (the second of the 15 days, which start with yesterday).
 */
public class WeatherLivingMjHolder extends RecyclerView.ViewHolder {

    public final WeatherLivingAdapter livingAdapter = new WeatherLivingAdapter();
    public String cityCode;
    public String cityName;

    public WeatherLivingMjHolder(@NonNull View itemView) {
        super(itemView);
        RecyclerView list = itemView.findViewById(R.id.content_recycler_view);
        list.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        list.setAdapter(livingAdapter);
    }

    public void bindData(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public void bindSummary(List<Forecast15DayBean> days, RealTimeBean realTime) {
        // Index 1 is today because the list opens with yesterday. With fewer than two days, the
        // grid keeps its earlier indices.
        if (days != null && days.size() > 1) {
            livingAdapter.setData(days.get(1).lifeIndices);
        }
    }
}
