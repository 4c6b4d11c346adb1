/*
 * Fills the header card from a RealTimeBean and feeds a horizontal strip of warnings through one
 * BannerWarningAdapter. The strip is wired once in the constructor, and later calls only pass data
 * to that same adapter. A null bean or a null warning list leaves what is already shown in place.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.BannerWarningAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import unnamed.AqiLevelFormatter;

/**
 * The older header of the weather page: temperature, sky, air, the warnings in force.
 */
public class NewWeatherHeaderHolder extends RecyclerView.ViewHolder {

    /**
     * Created with the holder and never replaced, so each showWarnings call reaches the list wired
     * up in the constructor.
     */
    private final BannerWarningAdapter warnings = new BannerWarningAdapter();

    public NewWeatherHeaderHolder(@NonNull View itemView) {
        super(itemView);
        RecyclerView list = itemView.findViewById(R.id.bannerwarning);
        list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(warnings);
    }

    public void bindRealTime(RealTimeBean realTime, String cityCode, String cityName) {
        // A null bean keeps the values of the previous bind rather than blanking the card.
        if (realTime == null) {
            return;
        }
        ((TextView) itemView.findViewById(R.id.tv_temperature)).setText(String.valueOf(realTime.temperature));
        ((TextView) itemView.findViewById(R.id.tv_weather_description)).setText(realTime.skycon);
        ((TextView) itemView.findViewById(R.id.tv_air_quality)).setText(AqiLevelFormatter.format(realTime.aqi));
    }

    public void bindForecast24(List<Forecast24HourBean> hours) {
    }

    public void bindForecast15(List<Forecast15DayBean> days) {
    }

    public void showWarnings(FragmentManager fragmentManager, List<EarlyWarningBean> list) {
        // A null list keeps the warnings already shown, while an empty list is still passed to the
        // adapter.
        if (list != null) {
            warnings.setData(list);
        }
    }
}
