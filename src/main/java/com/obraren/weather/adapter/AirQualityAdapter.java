/*
 * Shows three cards in a fixed order and uses each position itself as its view type: the current
 * air card, built from realTime and cityName, then the 15-day card, built from days, then the news
 * card. Both setters store their data and redraw the whole list. The list stays empty until
 * setRealTimeData gives a non-null RealTimeBean, even if forecast days were set earlier.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.AirQualityDay15Holder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import unnamed.AqiLevelFormatter;
import unnamed.WeatherIconHelper;

/**
 * The air quality page: the city's air now, the air of the 15 days, then the news.
 */
public class AirQualityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NOW = 0;
    private static final int TYPE_DAYS = 1;
    private static final int TYPE_NEWS = 2;

    private final FragmentManager fragmentManager;
    private String entrance;
    private RealTimeBean realTime;
    private String cityName;
    private List<Forecast15DayBean> days;

    public AirQualityAdapter(String entrance, FragmentManager fragmentManager) {
        this.entrance = entrance;
        this.fragmentManager = fragmentManager;
    }

    public void setRealTimeData(RealTimeBean realTime, String cityName) {
        this.realTime = realTime;
        this.cityName = cityName;
        notifyDataSetChanged();
    }

    public void setForecastData(List<Forecast15DayBean> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    /** Where the page was opened from (the tab's ad path). */
    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    /** The page is hidden or shown again: nothing on it plays or refreshes meanwhile. */
    public void pause() {
    }

    public void resume() {
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }

    @Override
    public int getItemCount() {
        // Returning zero rows while realTime is null keeps onBindViewHolder from reading its
        // fields; once it is set, all three rows appear.
        return realTime == null ? 0 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 equal TYPE_NOW, TYPE_DAYS and TYPE_NEWS, so each position maps to
        // its own card.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DAYS) {
            return new AirQualityDay15Holder(inflater.inflate(R.layout.weather_air_quality_item_day15_holder, parent, false));
        }
        if (viewType == TYPE_NEWS) {
            return new MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false), fragmentManager);
        }
        // Any type other than days or news, which means TYPE_NOW, gets a plain anonymous holder,
        // since ViewHolder is abstract; onBindViewHolder fills it by looking up its views.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.weather_air_quality_now_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class rather than the position; days may still be
        // null here if only setRealTimeData has run.
        if (holder instanceof AirQualityDay15Holder) {
            ((AirQualityDay15Holder) holder).bindForecast15(days, "");
        } else if (holder instanceof MurphyNewsHolder) {
            ((MurphyNewsHolder) holder).loadNews();
        } else {
            View card = holder.itemView;
            // realTime is non-null here because this row exists only after getItemCount saw it
            // set; its aqi value picks both the background and the level text.
            card.setBackgroundResource(WeatherIconHelper.getAqiBackground(realTime.aqi));
            ((TextView) card.findViewById(R.id.tv_aqi_city)).setText(cityName);
            ((TextView) card.findViewById(R.id.tv_aqi_value)).setText(String.valueOf(realTime.aqi));
            ((TextView) card.findViewById(R.id.tv_aqi_level)).setText(AqiLevelFormatter.getLevelText(realTime.aqi));
            ((TextView) card.findViewById(R.id.tv_aqi_tip)).setText(realTime.forecastKeypoint);
        }
    }
}
