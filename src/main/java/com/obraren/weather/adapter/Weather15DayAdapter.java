/*
 * Keeps its own copy of the forecast days given to setForecastData and binds one inflated
 * weather_15day_item view per day. Each bind shows the day label, the date, the sky icon and text,
 * the high and low temperature, and the air-quality label. A field is left blank when its part of
 * the bean is null. The first three positions get fixed labels instead of a weekday, so the order
 * of the list handed in decides which days read as Yesterday, Today and Tomorrow.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AqiLevelFormatter;
import unnamed.AqiViewStyler;
import unnamed.WeatherIconHelper;

/**
 * The 15 days (yesterday first), one column each: the day, its date, its sky, its highest and
 * lowest temperature, its air.
 */
public class Weather15DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Labels for positions 0, 1 and 2 in that order; from position 3 on, dayName parses the date
     * instead.
     */
    private static final String[] NEAR_DAYS = {"Yesterday", "Today", "Tomorrow"};
    /**
     * A private copy of the forecast days; later changes to the caller's list do not reach it
     * until the next setForecastData call.
     */
    private final List<Forecast15DayBean> days = new ArrayList<>();

    /**
     * Clears and then copies, so old and new days are never mixed, and redraws every column after
     * the copy.
     */
    public void setForecastData(List<Forecast15DayBean> days, String areaCode, String locationName) {
        this.days.clear();
        this.days.addAll(days);
        notifyDataSetChanged();
    }

    /**
     * The first three positions return their fixed label without reading the date. Later positions
     * parse "yyyy-MM-dd" and format it as a short English weekday, such as "Mon", because
     * Locale.US is used for both formats. A null date makes parse throw NullPointerException and a
     * malformed one throws ParseException; both give an empty label.
     */
    private static String dayName(int position, String date) {
        if (position < NEAR_DAYS.length) {
            return NEAR_DAYS[position];
        }
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("EEE", Locale.US).format(day);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weather_15day_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The date column takes characters 5 to 9 of "yyyy-MM-dd", which are "MM-dd", and shows
        // them as "MM/dd". A null date or one shorter than ten characters shows blank.
        Forecast15DayBean day = days.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_week)).setText(dayName(position, day.date));
        ((TextView) holder.itemView.findViewById(R.id.tv_date))
                .setText(day.date != null && day.date.length() >= 10 ? day.date.substring(5, 10).replace('-', '/') : "");
        ((ImageView) holder.itemView.findViewById(R.id.iv_weather)).setImageResource(WeatherIconHelper.getSkyconIcon(day.skyconValue));
        ((TextView) holder.itemView.findViewById(R.id.tv_weather)).setText(day.skyconDesc);
        // Both temperature texts depend on the same temperature object, so either both show or
        // both are blank.
        TextView max = holder.itemView.findViewById(R.id.tv_max);
        TextView min = holder.itemView.findViewById(R.id.tv_min);
        max.setText(day.temperature != null ? day.temperature.max + "°" : "");
        min.setText(day.temperature != null ? day.temperature.min + "°" : "");
        TextView aqi = holder.itemView.findViewById(R.id.tv_aqi);
        // Each branch sets the text and the visibility, because holders are reused and must not
        // keep the previous day's label. INVISIBLE, unlike GONE, keeps the label's layout space.
        if (day.aqi != null) {
            aqi.setVisibility(View.VISIBLE);
            // The level text and the style both come from the same average reading.
            aqi.setText(AqiLevelFormatter.getLevelText(day.aqi.avg));
            AqiViewStyler.applyStyle(aqi, day.aqi.avg, true);
        } else {
            aqi.setText("");
            aqi.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
