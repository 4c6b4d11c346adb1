/*
 * Keeps its own copy of the hourly forecasts and binds one weather_24hour_item view per hour,
 * showing the clock time, a sky icon and the temperature. The sunrise and sunset strings that come
 * with the data are compared as text with each hour's time. That comparison decides whether
 * WeatherIconHelper is asked for the day icon or the night icon.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast24HourBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.WeatherIconHelper;

/**
 * The next 24 hours, one column each: the hour, the sky (by night between sunset and sunrise),
 * the temperature.
 */
public class Weather24HourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A private copy filled by setHourlyData; the caller's list is not kept.
     */
    private final List<Forecast24HourBean> hours = new ArrayList<>();
    /**
     * sunrise and sunset are compared as text with the last five characters of each hour's date.
     * If either is null, every hour counts as day.
     */
    private String sunrise;
    private String sunset;

    public void setHourlyData(List<Forecast24HourBean> hours, String adCode, String sunrise, String sunset) {
        this.hours.clear();
        this.hours.addAll(hours);
        this.sunrise = sunrise;
        this.sunset = sunset;
        notifyDataSetChanged();
    }

    /** The hour's time, HH:mm, of "yyyy-MM-dd HH:mm". */
    private static String time(Forecast24HourBean hour) {
        // A null date becomes empty. Otherwise the last five characters are kept, so "yyyy-MM-dd
        // HH:mm" gives "HH:mm"; a string shorter than five characters is returned whole.
        String date = hour.date == null ? "" : hour.date;
        return date.length() >= 5 ? date.substring(date.length() - 5) : date;
    }

    private boolean isDay(String time) {
        // && binds tighter than ||, so a missing bound means day. Otherwise text order matches
        // clock order for zero-padded times. With sunrise "06:30" and sunset "18:45", the hour
        // "12:00" is day, while "18:45" and "02:00" are night, since sunset itself is excluded.
        return sunrise == null || sunset == null || time.compareTo(sunrise) >= 0 && time.compareTo(sunset) < 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weather_24hour_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Forecast24HourBean hour = hours.get(position);
        String time = time(hour);
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(time);
        // The nested sky value may be missing; in that case null is passed on to the icon lookup.
        String skycon = hour.skyconValue == null ? null : hour.skyconValue.skyconValue;
        ((ImageView) holder.itemView.findViewById(R.id.iv_weather)).setImageResource(WeatherIconHelper.getWeatherIcon(skycon, isDay(time)));
        ((TextView) holder.itemView.findViewById(R.id.tv_temperature))
                .setText(hour.temperature == null ? "" : hour.temperature.value + "°");
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }
}
