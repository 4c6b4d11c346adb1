/*
 * Feeds one city's weather page to a RecyclerView as a vertical list of cards. setData stores the
 * city and page data, rebuilds the ordered list of view-type codes and notifies a full refresh.
 * RecyclerView then asks onCreateViewHolder to map each code to a holder class, and
 * onBindViewHolder to fill each holder from the stored WeatherPageDataBean, choosing its branch by
 * holder class. Ad holders are shown when attached to the window, released when detached or
 * recycled, and kept in a map by layout position so the owner can release or reshow all visible
 * ads at once.
 */
package com.obraren.windweather.page.adatper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.R;
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding;
import com.quavafen.template.databinding.GreatWeather24hourHolderHorizontalLayoutBinding;
import com.quavafen.template.databinding.GreatWeather24hourHolderLayoutBinding;
import com.quavafen.template.databinding.GreatWeatherMapHolderBinding;
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding;
import com.quavafen.template.databinding.GreatWeatherSunBinding;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.windweather.page.fragment.GreatWeatherFragment;
import com.obraren.windweather.page.holder.Great15DaysChartHolder;
import com.obraren.windweather.page.holder.GreatHomeInsertADHolder;
import com.obraren.windweather.page.holder.GreatIndicatorHolder;
import com.obraren.windweather.page.holder.GreatRealtimeWeatherHolder;
import com.obraren.windweather.page.holder.GreatSunHolder;
import com.obraren.windweather.page.holder.GreatWeather15DayLinearHolder;
import com.obraren.windweather.page.holder.GreatWeather24HourHolder;
import com.obraren.windweather.page.holder.GreatWeather24HourHorizontalHolder;
import com.obraren.windweather.page.holder.GreatWeatherLivingHolder;
import com.obraren.windweather.page.holder.GreatWeatherMapHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;

public class GreatCityWeatherAdapter extends RecyclerView.Adapter {
    /**
     * One view-type code per row; its size is the item count. getItemTypes returns this same list
     * object, so outside edits change the rows without any notify call.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    /**
     * Null until setData receives non-null data; onBindViewHolder binds nothing while it is null.
     */
    private WeatherPageDataBean pageData;
    private String cityId;
    private String cityName;
    /**
     * Read only when the realtime holder is created; rows exist only after setData, so that holder
     * gets the manager passed to setData.
     */
    private FragmentManager fragmentManager;
    /**
     * Index of this city's page, passed to the realtime holder's player and used as the
     * indicator's selected position.
     */
    private int currentPosition;
    /**
     * Ad holders now attached to the window, keyed by layout position at attach time;
     * releaseInsertAds and showInsertAds act on every entry.
     */
    private final Map<Integer, GreatHomeInsertADHolder> insertAdHolders = new HashMap<>();
    private Context context;

    /**
     * Stores only the context; cityId, cityName and the data stay null until setData.
     */
    public GreatCityWeatherAdapter(String cityId,Context context,int status) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the code at position from itemTypes; with an empty list it returns -1, which
        // onCreateViewHolder maps to the empty placeholder.
        return itemTypes.size() > 0 ? itemTypes.get(position) : 
                                                  -1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Maps each code to its holder. For example 1031 makes the horizontal 24-hour card and
        // 1061 the linear 15-day card. 24 and 20024 both make an ad holder, and any code not
        // listed, such as -1, gets a blank CommonEmptyHolder view.
        switch (viewType) {
            case 101:
                viewHolder = new GreatRealtimeWeatherHolder(
                        GreatWeatherRealtimeHolderLayoutBinding.inflate(inflater, parent, false),
                        fragmentManager);
                break;

            case 104:
                viewHolder = new GreatWeatherLivingHolder(
                        inflater.inflate(R.layout.great_weather_living_holder_layout, parent, false),
                        StringDecoder.decode(""), null);
                break;

            case 108:
                viewHolder = new GreatIndicatorHolder(
                        inflater.inflate(R.layout.great_weather_indicator_holder_layout, parent, false));
                break;

            case 103:
                viewHolder = new GreatWeather24HourHolder(
                        GreatWeather24hourHolderLayoutBinding.inflate(inflater, parent, false));
                break;

            case 106:
                viewHolder =                 new Great15DaysChartHolder(
                        inflater.inflate(R.layout.great_weather_15day_holder_layout, parent, false));
                break;

            case 1031:
                viewHolder = new GreatWeather24HourHorizontalHolder(
                        GreatWeather24hourHolderHorizontalLayoutBinding.inflate(inflater, parent, false));
                break;

            case 109:
                viewHolder =
                        new GreatSunHolder(GreatWeatherSunBinding.inflate(inflater, parent, false));

                break;

            case 1061:
                viewHolder =
                        new GreatWeather15DayLinearHolder(
                                GreatWeather15dayLinearHolderLayoutBinding.inflate(inflater, parent, false));
                break;

            case 110:
                viewHolder = new GreatWeatherMapHolder(
                        GreatWeatherMapHolderBinding.inflate(inflater,parent,false));
                break;

            case 24:
            case 20024:

                viewHolder = GreatHomeInsertADHolder.create(parent);

                break;

            default:
                viewHolder = new CommonEmptyHolder(new View(parent.getContext()));
                break;
        }
        return viewHolder;
    }

    /**
     * Shows the ad each time the view enters the window, using the cityId from the latest setData,
     * and records the holder so the owner can later release or reshow it.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder homeInsertADHolder = (GreatHomeInsertADHolder) holder;
            homeInsertADHolder.showAd(cityId);
            insertAdHolders.put(holder.getLayoutPosition(), homeInsertADHolder);
        }
    }

    /**
     * Reverses the attach step: frees the ad and removes the entry keyed by the holder's current
     * layout position.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder homeInsertADHolder = (GreatHomeInsertADHolder) holder;
            homeInsertADHolder.releaseAd();
            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }

    /**
     * Releases again on recycling, so a holder reused for another row does not keep its previous
     * ad.
     */
    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder homeInsertADHolder = (GreatHomeInsertADHolder) holder;
            homeInsertADHolder.releaseAd();
            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }

    public List<Integer> getItemTypes() {
        return itemTypes;
    }

    /**
     * A null pageData returns at once and leaves the previous city, data and rows as they were.
     * Otherwise the row list is rebuilt in the same fixed order of seven codes whatever the data
     * holds: realtime, indicator, horizontal 24-hour, sun, linear 15-day, ad (20024) and living
     * indices. notifyDataSetChanged then rebinds every row.
     */
    public void setData(FragmentManager fragmentManager, WeatherPageDataBean pageData, String cityId, String cityName,int currentPosition) {
        if (pageData == null) {
            return;
        }

        this.fragmentManager = fragmentManager;
        this.currentPosition = currentPosition;
        this.cityId = cityId;
        this.cityName = cityName;
        this.pageData = pageData;

        // Card view types, in display order
        this.itemTypes.clear();
        itemTypes.add(101);

        itemTypes.add(108);
        itemTypes.add(1031);
        itemTypes.add(109);
        itemTypes.add(1061);
        itemTypes.add(20024);
        itemTypes.add(104);
        this.notifyDataSetChanged();
    }

    /**
     * Frees each registered ad but leaves the map intact, so showInsertAds can show the same
     * holders again later.
     */
    public void releaseInsertAds() {
        for (Map.Entry<Integer, GreatHomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            GreatHomeInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.releaseAd();
            }
        }
    }

    /**
     * Shows each registered ad again for the cityId stored by the latest setData.
     */
    public void showInsertAds() {
        for (Map.Entry<Integer, GreatHomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            GreatHomeInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.showAd(cityId);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // Rows bound before setData has stored data are left as created.
        if (pageData == null) {
            return;
        }

        // Keeps its initial value and is passed only to the ad holder's bindAdModule.
        String hourData = "";

        // Branches on the holder's class, not on the view-type code, so both ad codes reach the
        // same branch and codes without a listed holder bind nothing.
        if (holder instanceof GreatRealtimeWeatherHolder) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + cityId);
            GreatRealtimeWeatherHolder newHolder = (GreatRealtimeWeatherHolder) holder;

            newHolder.bindWeather(pageData.realTimeWeather, cityId, cityName);
            newHolder.setWarnings(pageData.earlyWarningWeathers);


            // Receives the page index so the realtime holder can set up its player for this city's
            // position.
            newHolder.initPlayer(currentPosition);


        } else if (holder instanceof GreatWeather24HourHolder) {
            GreatWeather24HourHolder newHolder = (GreatWeather24HourHolder) holder;
            // Passes the hourly list together with the sunrise and sunset times from the realtime
            // data, so both forecast24HourWeather and realTimeWeather must be set.
            newHolder.bindData(cityName,cityId,pageData.forecast24HourWeather.forecast24HourWeathers,
                    pageData.realTimeWeather.sunriseTime,pageData.realTimeWeather.sunsetTime);
        }  else if (holder instanceof GreatWeather24HourHorizontalHolder) {
            GreatWeather24HourHorizontalHolder newHolder = (GreatWeather24HourHorizontalHolder) holder;
            newHolder.bindData(pageData.forecast24HourWeather.forecast24HourWeathers);

        } else if (holder instanceof GreatSunHolder) {
            GreatSunHolder newHolder = (GreatSunHolder) holder;
            newHolder.bindSunTimes(pageData.realTimeWeather);

        } else if (holder instanceof GreatWeatherLivingHolder) {
            GreatWeatherLivingHolder newHolder = (GreatWeatherLivingHolder) holder;
            newHolder.bindLifeIndices(pageData.lifeIndices);

        } else if (holder instanceof GreatIndicatorHolder) {
            // The indicator is bound only when the 15-day list has entries; its dot count comes
            // from the static city list in GreatWeatherFragment. For example, 3 cities with
            // currentPosition 1 calls setIndicatorCount(3, 1).
            if (pageData.forecast15DayWeathers != null && pageData.forecast15DayWeathers.size() > 0) {
                GreatIndicatorHolder newHolder = (GreatIndicatorHolder) holder;
                newHolder.observeCityList();


                    if (GreatWeatherFragment.cityList != null && GreatWeatherFragment.cityList.size() > 0) {
                    newHolder.setIndicatorCount(GreatWeatherFragment.cityList.size(), currentPosition);
                }
            }


        } else if (holder instanceof Great15DaysChartHolder) {
            if (pageData.forecast15DayWeathers != null) {
                Great15DaysChartHolder newHolder = (Great15DaysChartHolder) holder;
                newHolder.updateData(pageData.forecast15DayWeathers);
            }

        } else if (holder instanceof GreatWeather15DayLinearHolder) {
            if (pageData.forecast15DayWeathers != null) {
                GreatWeather15DayLinearHolder newHolder = (GreatWeather15DayLinearHolder) holder;
                // The cast requires the stored list to be an ArrayList at run time; another List
                // type throws ClassCastException.
                newHolder.setData((ArrayList<Forecast15DayBean>) pageData.forecast15DayWeathers);
            }
        }else if (holder instanceof GreatWeatherMapHolder) {
            if (pageData.forecast24HourWeather != null) {
                GreatWeatherMapHolder newHolder = (GreatWeatherMapHolder) holder;
                newHolder.bindData(pageData.forecast24HourWeather,cityId,cityName);
            }
        } else if (holder instanceof GreatHomeInsertADHolder) {
            // A new ADModuleBean is built on every bind, so each row's module carries only the
            // values set here.
            ADModuleBean adModuleBean = new ADModuleBean();
            adModuleBean.activityId = StringDecoder.decode("");

            // The ad position is chosen by the row's code; 24 and 20024 each set their own decoded
            // value, and any other code leaves it unset.
            if (getItemViewType(position) == 24) {
                adModuleBean.adPosition = StringDecoder.decode("");
            } else if (getItemViewType(position) == 20024) {
                adModuleBean.adPosition = StringDecoder.decode("");
            }

            GreatHomeInsertADHolder newHolder = (GreatHomeInsertADHolder) holder;
            newHolder.bindAdModule(adModuleBean, hourData);
        }

    }
}
