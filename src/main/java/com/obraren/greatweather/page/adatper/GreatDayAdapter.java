/*
 * Builds the RecyclerView list for one forecast day of a city; the row order is fixed in the
 * constructor, and only the data and the chosen day index change afterwards. updateData stores the
 * page data and dayPosition and rebinds everything. onCreateViewHolder maps each type to a holder,
 * and onBindViewHolder gives each holder either the 15-day list with dayPosition or the air
 * quality data, chosen by the holder's class. The single insert-ad row is tracked in adHolders
 * from attach until detach or recycle, and it receives cityName as its id value.
 */
package com.obraren.greatweather.page.adatper;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevio.server.ctsanteda.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.obraren.greatweather.page.holder.Great15DayRealtimeWeatherHolder;
import com.obraren.greatweather.page.holder.GreatAirQualityHolder;
import com.obraren.greatweather.page.holder.GreatAirQualityV2Holder;
import com.obraren.greatweather.page.holder.GreatHomeInsertADHolder;
import com.obraren.greatweather.page.holder.GreatRealtimeWeatherIndexHolder;
import com.obraren.greatweather.page.holder.GreatWeatherLivingHolder;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;

public class GreatDayAdapter extends RecyclerView.Adapter {

    /**
     * Null until updateData receives non-null data; binding is skipped while it is null.
     */
    public WeatherPageDataBean weatherData;
    public List<Integer> itemTypes = new ArrayList<>();
    /**
     * Attached ad holders keyed by layout position; refreshAdHolders and releaseAdHolders walk
     * these entries.
     */
    public final Map<Integer, GreatHomeInsertADHolder> adHolders = new HashMap<>();
    /**
     * Passed to the day-conditions holder when it is created, and given to ad rows through
     * setCityId.
     */
    public String cityName;
    /**
     * Index into forecast15DayWeathers of the day this page shows.
     */
    public int dayPosition;

    public GreatDayAdapter(FragmentManager fragmentManager, Activity activity, String cityName, String cityId) {
        this.cityName = cityName;
        // Fixed row order: position 0 is the day's conditions (106), 1 air quality (107), 2 ad
        // (20025), 3 the realtime index row (105) and 4 living (104). Nothing in this class
        // changes it afterwards, so the list has five rows.
        itemTypes.add(106);
        itemTypes.add(107);
        itemTypes.add(20025);
        itemTypes.add(105);
        itemTypes.add(104);
    }

    @Override
    public int getItemCount() {
        int itemCount = itemTypes.size();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 on an empty list reaches the default case in onCreateViewHolder.
        int itemType = itemTypes.size() > 0 ? itemTypes.get(position) : -1;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return itemType;
    }

    public void updateData(WeatherPageDataBean data, int mDayPosition) {
        // Null data is ignored, keeping the previous day and data.
        if (data == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        this.dayPosition = mDayPosition;
        this.weatherData = data;
        // When the 15-day list is non-empty, dayPosition must be a valid index into it, or get
        // throws before the rebind runs; for example, a 15-entry list accepts 0 to 14.
        if (CollectionUtils.isNotEmpty(weatherData.forecast15DayWeathers)) {
            Forecast15DayBean dayWeatherBean = weatherData.forecast15DayWeathers.get(dayPosition);
            RealTimeBean realTimeWeather = weatherData.realTimeWeather;
            Forecast24HourWeatherBean forecast24HourWeather = weatherData.forecast24HourWeather;
        }
        // Rebinds every visible row with the new data and day index.
        notifyDataSetChanged();
        for (int i = 0; i < 10; i++) {
        }
    }

    public void refreshAdHolders() {
        // Pushes the current cityName to every attached ad row; pair it with setCityName, which
        // only updates the field.
        for (Map.Entry<Integer, GreatHomeInsertADHolder> entry : adHolders.entrySet()) {
            BaseInsertADHolder adHolder = entry.getValue();
            if (adHolder != null)
                adHolder.setCityId(cityName);
        }
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public void notifyCityName(String cityName) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setCityName(String cityName) {
        // Reaches only ad rows attached later and the next refreshAdHolders call; an existing
        // day-conditions holder keeps the name it got at creation.
        this.cityName = cityName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (weatherData == null) {
            if (System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return;
        }
        if (holder instanceof Great15DayRealtimeWeatherHolder) {
            // The day-conditions and index rows need at least two forecast days and the living row
            // at least one; with fewer, the holder is not called and keeps what it showed before.
            if (weatherData.forecast15DayWeathers != null && weatherData.forecast15DayWeathers.size() > 1) {
                ((Great15DayRealtimeWeatherHolder) holder).setWeatherDatas(weatherData.forecast15DayWeathers, dayPosition);
            }
        } else if (holder instanceof GreatWeatherLivingHolder) {
            if (weatherData.forecast15DayWeathers != null && weatherData.forecast15DayWeathers.size() > 0) {
                ((GreatWeatherLivingHolder) holder).setWeatherDatas(weatherData.forecast15DayWeathers, dayPosition);
            }
        } else if (holder instanceof GreatAirQualityHolder) {
            ((GreatAirQualityHolder) holder).bindAirQuality(weatherData.airQuality);
        } else if (holder instanceof GreatAirQualityV2Holder) {
            ((GreatAirQualityV2Holder) holder).bindAirQuality(weatherData.airQuality);
        } else if (holder instanceof GreatHomeInsertADHolder) {
            //设置数据，加载广告
            ADModuleBean adModuleBean = new ADModuleBean();
            // The single ad type here always gets the same adPosition, so unlike the city page no
            // view-type check is needed.
            adModuleBean.activityId = StringDecoder.decode("");
            adModuleBean.adPosition = StringDecoder.decode("");
            ((GreatHomeInsertADHolder) holder).bindAd(adModuleBean,"");
        } else if (holder instanceof GreatRealtimeWeatherIndexHolder) {
            if (weatherData.forecast15DayWeathers != null && weatherData.forecast15DayWeathers.size() > 1) {
                ((GreatRealtimeWeatherIndexHolder) holder).setWeatherDatas(weatherData.forecast15DayWeathers, dayPosition);
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater lf = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        // Maps the five constructor types to holders; anything else, including -1, becomes an
        // empty CommonEmptyHolder, so a holder is always returned.
        switch (viewType) {
            case 106:
                // cityName is read at creation time, so a later setCityName does not reach this
                // holder.
                holder = new Great15DayRealtimeWeatherHolder(lf.inflate(R.layout.zs43, parent, false), cityName);
                break;
            case 107:
                holder = new GreatAirQualityV2Holder(lf.inflate(R.layout.zs9i, parent, false));
                break;
            case 20025:
                holder = GreatHomeInsertADHolder.create(parent);
                break;
            case 105:
                holder = new GreatRealtimeWeatherIndexHolder(lf.inflate(R.layout.zsgp, parent, false));
                break;
            case 104:
                holder = new GreatWeatherLivingHolder(lf.inflate(R.layout.zswn, parent, false), StringDecoder.decode(""), null);
                break;
            default:
                holder = new CommonEmptyHolder(new View(parent.getContext()));
                break;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder adView = (GreatHomeInsertADHolder) holder;
            // The ad row is given cityName as its id value and then registered under its layout
            // position for later refresh and release.
            adView.setCityId(cityName);
            adHolders.put(holder.getLayoutPosition(), adView);
        }
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder adView = (GreatHomeInsertADHolder) holder;
            // Release and removal use the current layout position; with the fixed order the ad row
            // is key 2.
            adView.release();
            adHolders.remove(holder.getLayoutPosition());
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }


    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder adView = (GreatHomeInsertADHolder) holder;
            // Recycling repeats the release and removal done on detach; a key already removed
            // leaves the map unchanged.
            adView.release();
            adHolders.remove(holder.getLayoutPosition());
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void releaseAdHolders() {
        // Releases each tracked ad row but keeps the entries, so refreshAdHolders can still reach
        // them until detach or recycle removes them.
        for (Map.Entry<Integer, GreatHomeInsertADHolder> entry : adHolders.entrySet()) {
            BaseInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.release();
            }
        }
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }
}
