/*
 * bindData stores the city code and name in public fields; the holder itself does not read them.
 * bindRealTime writes the temperature with a degree sign (23 becomes "23°"), the sky text, and the
 * air quality as AqiLevelFormatter formats it. The two binds are independent of each other.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;

import unnamed.AqiLevelFormatter;

/**
 * The weather now, as the plain header of some channels shows it: temperature, sky, air.
 */
public class FoisonHuaweiRealtimeHolder extends RecyclerView.ViewHolder {

    public String cityCode;
    public String cityName;

    public FoisonHuaweiRealtimeHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public void bindRealTime(RealTimeBean realTime) {
        // A null bean keeps whatever the card showed before.
        if (realTime == null) {
            return;
        }
        ((TextView) itemView.findViewById(R.id.tv_temperature)).setText(realTime.temperature + "°");
        ((TextView) itemView.findViewById(R.id.tv_weather_description)).setText(realTime.skycon);
        ((TextView) itemView.findViewById(R.id.tv_air_quality)).setText(AqiLevelFormatter.format(realTime.aqi));
    }
}
