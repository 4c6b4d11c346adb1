/*
 * Builds the card list of one forecast day. setPageConfig picks the day and fills itemTypes, and
 * getItemViewType and getItemCount both read that list, so the cards shown follow it. The day card
 * is filled by bindDay, the life-index card gets the city and the day's indices, the almanac card
 * gets the day's date parsed as yyyy-MM-dd, and the news card loads news. The city, fragment
 * manager and entrance values are fixed at construction and handed to the holders that need them.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.main.weather.holder.AirLunarHolder;
import com.obraren.weather.R;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.holder.WeatherLivingMjHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.PageConfigBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AqiLevelFormatter;
import unnamed.WeatherIconHelper;

/**
 * The cards of one day of the 15 days (the page configuration's day at the page's index): the
 * day's weather, its life indices, its almanac, then the news.
 */
public class DayWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_DAY = 0;
    public static final int TYPE_LIFE = 1;
    public static final int TYPE_ALMANAC = 2;
    public static final int TYPE_NEWS = 3;

    private final String cityCode;
    private final String cityName;
    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;
    private final String activityEntrance;
    private final String activityId;
    /**
     * Holds the row types in display order; setPageConfig rebuilds it and then notifies, and every
     * position lookup reads it.
     */
    public final List<Integer> itemTypes = new ArrayList<>();
    private Forecast15DayBean day;

    public DayWeatherAdapter(String cityCode, String cityName, FragmentManager fragmentManager, FragmentActivity activity,
                             String activityEntrance, String activityId) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.activityEntrance = activityEntrance;
        this.activityId = activityId;
    }

    /** Shows the day at the index of the configuration's 15 days; nothing without it. */
    public void setPageConfig(PageConfigBean pageConfig, int pageIndex) {
        // The list is cleared first, so a missing config or an out-of-range index leaves no rows
        // rather than the previous day's rows.
        itemTypes.clear();
        List<Forecast15DayBean> days = pageConfig == null ? null : pageConfig.forecast15DayWeathers;
        // The index is bounds-checked; for example, pageIndex 15 with 15 days gives null and no
        // rows.
        day = days != null && pageIndex >= 0 && pageIndex < days.size() ? days.get(pageIndex) : null;
        if (day != null) {
            itemTypes.add(TYPE_DAY);
            // The life card is added only for a non-empty index list, so there are 3 or 4 rows. A
            // day with indices gives day, life, almanac and news at positions 0 to 3; without
            // them, almanac moves to 1 and news to 2.
            if (day.lifeIndices != null && !day.lifeIndices.isEmpty()) {
                itemTypes.add(TYPE_LIFE);
            }
            itemTypes.add(TYPE_ALMANAC);
            itemTypes.add(TYPE_NEWS);
        }
        notifyDataSetChanged();
    }

    /** The page is shown: nothing on a day page plays or refreshes while it is hidden. */
    public void onPageVisible() {
    }

    public void onPageInvisible() {
    }

    @Override
    public int getItemViewType(int position) {
        // Because some rows are optional, the type comes from itemTypes rather than from the
        // position.
        return itemTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LIFE:
                return new WeatherLivingMjHolder(inflater.inflate(R.layout.weather_living_holder_layout_mj, parent, false));
            case TYPE_ALMANAC:
                // A null entrance or id is replaced by an empty string before it reaches the
                // holder.
                return new AirLunarHolder(inflater.inflate(R.layout.item_air_lunar, parent, false),
                        activityEntrance == null ? "" : activityEntrance, activityId == null ? "" : activityId);
            case TYPE_NEWS:
                return new MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false), fragmentManager);
            default:
                // TYPE_DAY and any unknown type fall through to here: a plain anonymous holder
                // that bindDay fills.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.weather_day_header_item, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; day is non-null here because rows exist only after
        // setPageConfig found a day.
        if (holder instanceof WeatherLivingMjHolder) {
            ((WeatherLivingMjHolder) holder).bindData(cityCode, cityName);
            ((WeatherLivingMjHolder) holder).livingAdapter.setData(day.lifeIndices);
        } else if (holder instanceof AirLunarHolder) {
            // A null or unparsable date hides the whole almanac card; the success branch sets
            // VISIBLE again because a recycled holder may have been hidden by an earlier bind.
            try {
                ((AirLunarHolder) holder).bindDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day.date));
                holder.itemView.setVisibility(View.VISIBLE);
            } catch (ParseException | NullPointerException e) {
                holder.itemView.setVisibility(View.GONE);
            }
        } else if (holder instanceof MurphyNewsHolder) {
            ((MurphyNewsHolder) holder).loadNews();
        } else {
            bindDay(holder.itemView);
        }
    }

    private void bindDay(View card) {
        ((TextView) card.findViewById(R.id.tv_day_date)).setText(day.date);
        ((ImageView) card.findViewById(R.id.iv_day_weather)).setImageResource(WeatherIconHelper.getSkyconIcon(day.skyconValue));
        ((TextView) card.findViewById(R.id.tv_day_weather)).setText(day.daytimeWeather + " / " + day.nightWeather);
        // The temperature is optional; without it, the text view keeps whatever it showed before,
        // for example the text left by a recycled row.
        if (day.temperature != null) {
            ((TextView) card.findViewById(R.id.tv_day_temperature)).setText(day.temperature.min + "° ~ " + day.temperature.max + "°");
        }
        // A line is added only for data that is present, each ending in a newline, and the sunrise
        // and sunset line always ends the text. For example, with no wind but with humidity, the
        // text is the humidity line followed by the sun line.
        StringBuilder details = new StringBuilder();
        // The wind line needs both direction and speed; if either is missing, the whole line is
        // dropped.
        if (day.windDirection != null && day.windSpeed != null) {
            details.append(day.windDirection.avgDirection).append(' ').append(day.windSpeed.avgSpeed).append('\n');
        }
        if (day.humidity != null) {
            details.append(card.getContext().getString(R.string.weather_day_humidity, day.humidity.avg)).append('\n');
        }
        if (day.aqi != null) {
            details.append(card.getContext().getString(R.string.weather_day_air, day.aqi.avg, AqiLevelFormatter.getLevelText(day.aqi.avg))).append('\n');
        }
        details.append(card.getContext().getString(R.string.weather_day_sun, day.sunriseTime, day.sunsetTime));
        ((TextView) card.findViewById(R.id.tv_day_details)).setText(details);
    }
}
