/*
 * Builds the scrolling weather page for one city as a RecyclerView list whose rows are chosen by
 * integer view types. setWeatherData stores the page data and the city, fills itemTypes with a
 * fixed order of eight row types and triggers a full rebind. onCreateViewHolder maps each type to
 * a holder, and onBindViewHolder gives each holder its part of weatherData by checking the
 * holder's class. Insert-ad rows are tracked in adHolders from attach until detach or recycle, so
 * onPageShow and onPageHide reach the ad rows currently on screen, and no row binds until
 * setWeatherData has supplied data.
 */
package com.obraren.greatweather.page.adatper;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevio.server.ctsanteda.R;
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding;
import com.quavafen.template.databinding.GreatWeather24hourHolderHorizontalLayoutBinding;
import com.quavafen.template.databinding.GreatWeather24hourHolderLayoutBinding;
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding;
import com.quavafen.template.databinding.GreatWeatherSunBinding;
import com.obraren.greatweather.page.fragment.GreatWeatherFragment;
import com.obraren.greatweather.page.holder.Great15DaysChartHolder;
import com.obraren.greatweather.page.holder.GreatHomeInsertADHolder;
import com.obraren.greatweather.page.holder.GreatIndicatorHolder;
import com.obraren.greatweather.page.holder.GreatRealtimeWeatherHolder;
import com.obraren.greatweather.page.holder.GreatSunHolder;
import com.obraren.greatweather.page.holder.GreatWeather15DayLinearHolder;
import com.obraren.greatweather.page.holder.GreatWeather24HourHolder;
import com.obraren.greatweather.page.holder.GreatWeather24HourHorizontalHolder;
import com.obraren.greatweather.page.holder.GreatWeatherLivingHolder;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;

public class GreatCityWeatherAdapter extends RecyclerView.Adapter {

    /**
     * City identity given to ad holders through setCityId and to the realtime and 24-hour holders
     * during bind; only setWeatherData assigns it.
     */
    public String cityId;
    public String cityName;
    public WeatherPageDataBean weatherData;
    /**
     * Row order of the page: the index is the adapter position and the value is the view type. It
     * stays empty until setWeatherData fills it, so the list shows zero rows before data arrives.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    /**
     * Ad holders currently attached to the window, keyed by their layout position at attach time;
     * filled in onViewAttachedToWindow and emptied entry by entry on detach or recycle.
     */
    public final Map<Integer, GreatHomeInsertADHolder> adHolders = new HashMap<>();
    /**
     * Index of the city being shown, passed to the realtime holder and, with the city count, to
     * showIndicators.
     */
    public int selectedIndex;
    /**
     * The realtime row (type 101) receives this at creation, which is why setWeatherData assigns
     * it before filling itemTypes and notifying.
     */
    public FragmentManager fragmentManager;

    public GreatCityWeatherAdapter(String cityId, Context context, int selectedIndex) {
    }

    @Override
    public int getItemCount() {
        int itemCount = itemTypes.size();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to -1 on an empty list; -1 matches no case in onCreateViewHolder and would
        // produce an empty placeholder row.
        int itemType = itemTypes.size() > 0 ? itemTypes.get(position) : -1;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return itemType;
    }

    public void onPageShow() {
        // Pushes the current cityId again to each ad row still attached.
        for (Map.Entry<Integer, GreatHomeInsertADHolder> entry : adHolders.entrySet()) {
            BaseInsertADHolder adHolder = entry.getValue();
            if (adHolder != null)
                adHolder.setCityId(cityId);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public void onPageHide() {
        // Releases each attached ad row but leaves it in adHolders; entries stay until detach or
        // recycle, so a later onPageShow reaches the same holders again.
        for (Map.Entry<Integer, GreatHomeInsertADHolder> entry : adHolders.entrySet()) {
            BaseInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.release();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setWeatherData(FragmentManager fragmentManager, WeatherPageDataBean data, String cityId, String cityName, int selectedIndex) {
        // Null data is ignored, and the previous data, city and rows stay in place.
        if (data == null) {
            if (System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return;
        }
        this.fragmentManager = fragmentManager;
        this.selectedIndex = selectedIndex;
        this.cityId = cityId;
        this.cityName = cityName;
        this.weatherData = data;

        // Rebuilds the row order from scratch, so repeated calls never duplicate rows. Resulting
        // positions: 0 realtime (101), 1 indicator (108), 2 horizontal 24-hour (1031), 3 sun
        // (109), 4 ad (24), 5 15-day list (1061), 6 ad (20024), 7 living (104).
        itemTypes.clear();
        itemTypes.add(101);
        itemTypes.add(108);
        itemTypes.add(1031);
        itemTypes.add(109);
        itemTypes.add(24);
        itemTypes.add(1061);
        itemTypes.add(20024);
        itemTypes.add(104);


        // Full rebind: every visible row goes through onBindViewHolder again with the new
        // weatherData.
        notifyDataSetChanged();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Without data no holder can be filled, so binding is skipped and the row keeps its
        // current views.
        if (weatherData == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        /*实时天气*/
        if (holder instanceof GreatRealtimeWeatherHolder) {
            GreatRealtimeWeatherHolder realtimeWeatherHolder = (GreatRealtimeWeatherHolder) holder;
            realtimeWeatherHolder.updateRealtime(weatherData.realTimeWeather, cityId, cityName);
            /*预警横幅*/
            realtimeWeatherHolder.showBannerWarnings(weatherData.earlyWarningWeathers);
            realtimeWeatherHolder.bind(selectedIndex);
        } else if (holder instanceof GreatWeather24HourHolder) {
            ((GreatWeather24HourHolder) holder).updateForecast(cityName, cityId, weatherData.forecast24HourWeather.forecast24HourWeathers, weatherData.realTimeWeather.sunriseTime, weatherData.realTimeWeather.sunsetTime);
        } else if (holder instanceof GreatWeather24HourHorizontalHolder) {
            ((GreatWeather24HourHorizontalHolder) holder).setForecasts(weatherData.forecast24HourWeather.forecast24HourWeathers);
        } else if (holder instanceof GreatSunHolder) {
            ((GreatSunHolder) holder).bindSunTimes(weatherData.realTimeWeather);
        } else if (holder instanceof GreatWeatherLivingHolder) {
            ((GreatWeatherLivingHolder) holder).setLifeIndices(weatherData.lifeIndices);
        } else if (holder instanceof GreatIndicatorHolder) {
            // The indicator row is filled only when a 15-day forecast exists. The city count comes
            // from the static GreatWeatherFragment.cityList, so with 3 cities and selectedIndex 1
            // it calls showIndicators(3, 1); with no cities it only starts observing.
            if (weatherData.forecast15DayWeathers != null && weatherData.forecast15DayWeathers.size() > 0) {
                ((GreatIndicatorHolder) holder).observeCities();
                List<CityInfoBean> cityInfoList = GreatWeatherFragment.cityList;
                if (cityInfoList != null && cityInfoList.size() > 0)
                    ((GreatIndicatorHolder) holder).showIndicators(GreatWeatherFragment.cityList.size(), selectedIndex);
            }
        } else if (holder instanceof Great15DaysChartHolder) {
            // The chart and the 15-day list both skip binding on a null forecast list but accept
            // an empty one.
            if (weatherData.forecast15DayWeathers != null) {
                ((Great15DaysChartHolder) holder).updateChart(weatherData.forecast15DayWeathers);
            }
        } else if (holder instanceof GreatWeather15DayLinearHolder) {
            // The cast needs the stored list to be an ArrayList at runtime; any other List type
            // throws ClassCastException here.
            if (weatherData.forecast15DayWeathers != null) {
                ((GreatWeather15DayLinearHolder) holder).setData((ArrayList<Forecast15DayBean>) weatherData.forecast15DayWeathers);
            }
        } else if (holder instanceof GreatHomeInsertADHolder) {
            //设置数据，加载广告
            ADModuleBean adModuleBean = new ADModuleBean();
            // Both ad view types create the same holder class, so the view type at this position,
            // 24 or 20024, is what selects the adPosition the ad module receives.
            adModuleBean.activityId = StringDecoder.decode("");
            if(getItemViewType(position) == 24){
                adModuleBean.adPosition = StringDecoder.decode("");
            }else if(getItemViewType(position) == 20024){
                adModuleBean.adPosition = StringDecoder.decode("");
            }
            ((GreatHomeInsertADHolder) holder).bindAd(adModuleBean,"");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        // Each view type maps to one holder; 24 and 20024 share GreatHomeInsertADHolder. Any
        // unknown type, including -1, falls back to a bare View inside CommonEmptyHolder, so
        // creation always returns a holder.
        switch (viewType) {
            case 101:
                holder = new GreatRealtimeWeatherHolder(GreatWeatherRealtimeHolderLayoutBinding.inflate(from, parent, false), fragmentManager);
                break;
            case 103:
                holder = new GreatWeather24HourHolder(GreatWeather24hourHolderLayoutBinding.inflate(from, parent, false));
                break;
            case 1031:
                holder = new GreatWeather24HourHorizontalHolder(GreatWeather24hourHolderHorizontalLayoutBinding.inflate(from, parent, false));
                break;
            case 109:
                holder = new GreatSunHolder(GreatWeatherSunBinding.inflate(from, parent, false));
                break;
            case 24:
                holder = GreatHomeInsertADHolder.create(parent);
                break;
            case 104:
                holder = new GreatWeatherLivingHolder(from.inflate(R.layout.zswn, parent, false), StringDecoder.decode(""), null);
                break;
            case 108:
                holder = new GreatIndicatorHolder(from.inflate(R.layout.zsyt, parent, false));
                break;
            case 106:
                holder = new Great15DaysChartHolder(from.inflate(R.layout.zsum, parent, false));
                break;
            case 1061:
                holder = new GreatWeather15DayLinearHolder(GreatWeather15dayLinearHolderLayoutBinding.inflate(from, parent, false));
                break;
            case 20024:
                holder = GreatHomeInsertADHolder.create(parent);
                break;
            default:
                holder = new CommonEmptyHolder(new View(parent.getContext()));
                break;
        }
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only ad rows are tracked. setCityId runs before registration, so any holder in adHolders
        // already carries the current city.
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder adView = (GreatHomeInsertADHolder) holder;
            adView.setCityId(cityId);
            // Keyed by layout position: with the default row order the two ad rows land at keys 4
            // and 6, so both are tracked at once. A holder attached at a position already in the
            // map replaces the earlier entry.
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
            // The entry is found by the holder's current layout position, which matches its attach
            // key while rows keep the fixed positions set by setWeatherData.
            adView.release();
            adHolders.remove(holder.getLayoutPosition());
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder adView = (GreatHomeInsertADHolder) holder;
            // Recycling repeats the release and removal done on detach; removing a key that is
            // already gone leaves the HashMap unchanged.
            adView.release();
            adHolders.remove(holder.getLayoutPosition());
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public List<Integer> getItemTypes() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        // Returns the live list, not a copy; a caller that changes it alters the rows without any
        // notify call.
        return itemTypes;
    }
}
