/*
 * Shows one city's weather page as a RecyclerView list of modules chosen per channel. updateData
 * stores the city and page data, rebuilds the ordered list of module type codes from the channel,
 * feature toggles and ad/Baidu settings, and then notifies the view. onCreateViewHolder turns each
 * type code into a holder, picking a channel-specific layout for some modules. onBindViewHolder
 * picks its branch by the holder's class and passes it the matching slice of WeatherPageDataBean
 * plus the city name and code. Attach and detach keep a position-keyed map of visible ad holders,
 * which refreshInsertAds and pauseInsertAds walk, and they start or stop the two-day holder's
 * auto-scroll.
 */
package com.obraren.weather.fragment.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.databinding.GreatWeatherSun2Binding;
import com.obraren.weather.fortydays.holder.Weather40DayMainEntranceHolder;
import com.obraren.weather.fortydays.holder.Weather40DayMainEntranceStyle1Holder;
import com.obraren.weather.fragment.holder.CityLocationHolder;
import com.obraren.weather.holder.New2WeatherHeaderHolder;
import com.obraren.weather.holder.TwodayWeatherHolder;
import com.obraren.weather.holder.AirQualityDay15Holder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.FoisonHuaweiRealtimeHolder;
import com.obraren.weather.holder.GreatSunHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.holder.MurphyNewsHolder2;
import com.obraren.weather.holder.NewWeatherHeaderHolder;
import com.obraren.weather.holder.RainMapHolder;
import com.obraren.weather.holder.RainMapSeeNowWeatherHolder;
import com.obraren.weather.holder.RainProbabilityHolder;
import com.obraren.weather.holder.RainProbabilitySeeNowWeatherHolder;
import com.obraren.weather.holder.RealtimeSeeNowWeatherHolder;
import com.obraren.weather.holder.RealtimeSnowWeatherHolder;
import com.obraren.weather.holder.SunMoonHolder;
import com.obraren.weather.holder.SunMoonSeeNowWeatherHolder;
import com.obraren.weather.holder.Weather15DayHolder;
import com.obraren.weather.holder.Weather24HourHolder;
import com.obraren.weather.holder.WeatherHeaderHolder;
import com.obraren.weather.holder.WeatherLivingHolder;
import com.obraren.weather.holder.WeatherLivingMjHolder;
import com.obraren.weather.holder._40days.Weather40DaySeeNowWeatherHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.ActionLogger;
import unnamed.AdConfig;
import unnamed.AdReporter;
import unnamed.AppConfig;
import unnamed.ChannelConfig;
import unnamed.EventTracker;
import unnamed.FeatureToggle;
import unnamed.StringDecoder;

/**
 * 天气首页recycleview adapter
 */
public class CityWeatherAdapter extends RecyclerView.Adapter {

    /**
     * Given to holders that take a Context at creation; the holders themselves inflate from the
     * parent view's context.
     */
    public Context context;
    /**
     * Set only by a non-null updateData; every data-driven bind branch reads it, so binding needs
     * a prior successful update.
     */
    public WeatherPageDataBean weatherPageData;
    /**
     * Page position passed by the caller of updateData and given to the rain map holders when they
     * bind.
     */
    public int pageIndex;
    /**
     * City code for the current page, given to most holders when they bind; it is replaced on
     * every updateData call, even one with null data.
     */
    public String cityCode;
    /**
     * Ordered module type codes, one per adapter position; getItemCount returns its size and
     * getItemViewType reads from it. It starts empty, so nothing is created or bound before the
     * first updateData with data.
     */
    public List<Integer> itemTypes = new ArrayList<>();//当前页需要显示的模块

    /**
     * Ad holders that are attached now, keyed by the layout position they had when attached.
     * refreshInsertAds and pauseInsertAds walk this map.
     */
    public final Map<Integer, HomeInsertADHolder> insertAdHolders;

    /**
     * Passed to holders on bind and to every ad refresh, including refreshes started by
     * refreshInsertAds.
     */
    public String cityName;

    /**
     * Source tag from the constructor, passed to each ad holder with its ad module bean.
     */
    public String sourceTag;
    /**
     * 渠道
     */
    public final String channel;

    /**
     * fragment manager
     */
    public FragmentManager fragmentManager;

    /**
     * Takes the source tag and context. The channel is read once here, so later channel changes do
     * not alter module choice or holder layouts for this adapter.
     */
    public CityWeatherAdapter(String sourceTag, Context context) {
        new ArrayList<>();
        insertAdHolders = new HashMap<>();
        // Cached channel string; it is compared with decoded channel constants in updateData and
        // onCreateViewHolder.
        channel = ChannelConfig.getInstance().getChannel();
        this.context = context;
        this.sourceTag = sourceTag;
    }

    /**
     * The item count is the length of the current module list, which updateData rebuilds.
     */
    @Override
    public int getItemCount() {
        int size = itemTypes.size();
        for (int i = 0; i < 10; i++) {}
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the module code stored at that position; -1 is returned only when the
        // list is empty.
        int itemType = itemTypes.size() > 0 ? itemTypes.get(position) : -1;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return itemType;
    }

    /**
     * Stores the fragment manager, city and page index first, so they are updated even when the
     * data is null. It then rebuilds itemTypes from scratch and calls notifyDataSetChanged. Call
     * this before any holders are created, because onCreateViewHolder passes the current
     * fragmentManager to some holder constructors at creation time.
     */
    public void updateData(FragmentManager fragmentManager, WeatherPageDataBean weatherPageData, String cityName, String cityCode, int pos) {
        this.fragmentManager = fragmentManager;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.pageIndex = pos;
        // When the data is null, the call returns without touching itemTypes or notifying. Holders
        // bound later then pair the new city name and code with the previous page data.
        if (weatherPageData == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // The new data is stored before the list is rebuilt, so every bind after the notify below
        // sees this page's data.
        this.weatherPageData = weatherPageData;

        // The list is cleared before it is rebuilt, so repeated calls replace the module order
        // instead of appending to it.
        itemTypes.clear();
        AppConfig appConfig = AppConfig.INSTANCE;
        // Read once per update and applied to all four insert-ad slots in the chosen branch. With
        // it off, none of the ad types 21, 25, 26 or 27 are added.
        boolean extraEnabled = appConfig.isExtraEnabled();
        // The short five-module layout is used only when a toggle is on and the live channel (not
        // the cached field) equals the decoded constant. It has no ad slots and no rain map, and
        // it is the only branch that adds the air quality module (8).
        if ((FeatureToggle.isSeeNowEnabled() || FeatureToggle.isSnowEnabled())
                && StringDecoder.decode("").equals(ChannelConfig.getInstance().getChannel())) {
            itemTypes.add(CONTENT_TYPE_TODAYWEATHER);//顶部实时天气
            itemTypes.add(CONTENT_TYPE_LIVING);//生活指数
            itemTypes.add(CONTENT_TYPE_AIR_QUALITY);//空气质量15d
            itemTypes.add(CONTENT_TYPE_LOCATION_24_HOUR);//24h
            itemTypes.add(CONTENT_TYPE_WARNING_HERE);//两天天气
        } else {
            // Example for this branch with extraEnabled true: 0, 31, 9, 21, 1, 25, 33, 32, 3, 26,
            // 12, 4, 27, which is 13 positions. With it false, the four ad codes drop out and 9
            // positions are left.
            if (channel.equals(StringDecoder.decode(""))) {
                itemTypes.add(CONTENT_TYPE_TODAYWEATHER);//顶部实时天气
                itemTypes.add(CONTENT_TYPE_RAIN_MAP);//降水地图
                itemTypes.add(CONTENT_TYPE_WARNING_HERE);//两天天气
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_WEATHER_15DAY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_LOCATION_24_HOUR);//24h
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_RAIN_PROBABILITY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_RAIN_PROBABILITY);//降水概率
                itemTypes.add(CONTENT_TYPE_SUN_MOON);//日月
                itemTypes.add(CONTENT_TYPE_WEATHER_15DAY);//15天天气预报
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_MURPHY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_LIVING_40DAY);//40天天气入口
                itemTypes.add(CONTENT_TYPE_LIVING);//生活指数
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_LIVING_FORE_AD);//广告位
                }
            } else if (channel.equals(StringDecoder.decode(""))) {
                itemTypes.add(CONTENT_TYPE_TODAYWEATHER);//顶部实时天气
                itemTypes.add(CONTENT_TYPE_RAIN_MAP);//降水地图
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_WEATHER_15DAY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_LOCATION_24_HOUR);//24h
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_RAIN_PROBABILITY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_RAIN_PROBABILITY);//降水概率
                itemTypes.add(CONTENT_TYPE_SUN_MOON);//日月
                itemTypes.add(CONTENT_TYPE_WEATHER_15DAY);//15天天气预报
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_MURPHY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_LIVING_40DAY);//40天天气入口
                itemTypes.add(CONTENT_TYPE_LIVING);//生活指数
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_LIVING_FORE_AD);//广告位
                }

            } else {
                // Default layout. Unlike the channel branches, it adds the sun and moon module
                // (32) last, after living indices, instead of before the 15-day forecast.
                itemTypes.add(CONTENT_TYPE_TODAYWEATHER);//顶部实时天气
                itemTypes.add(CONTENT_TYPE_RAIN_MAP);//降水地图
                itemTypes.add(CONTENT_TYPE_WARNING_HERE);//两天天气
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_WEATHER_15DAY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_LOCATION_24_HOUR);//24h
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_RAIN_PROBABILITY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_RAIN_PROBABILITY);//降水概率
                itemTypes.add(CONTENT_TYPE_WEATHER_15DAY);//15天天气预报
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_MURPHY_HOME_INSERT_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_LIVING_40DAY);//40天天气入口
                itemTypes.add(CONTENT_TYPE_LIVING);//生活指数
                if (extraEnabled) {
                    itemTypes.add(CONTENT_TYPE_LIVING_FORE_AD);//广告位
                }
                itemTypes.add(CONTENT_TYPE_SUN_MOON);//日月
            }

        }

        // The recommendation module (6) is added at the very end, for every branch, when Baidu is
        // enabled and an app id is configured. With extraEnabled true in the first channel branch,
        // this gives 14 positions.
        if (appConfig.isBaiduEnabled()
                && !TextUtils.isEmpty(AdConfig.getInstance().getBaiduAppId())) {
            itemTypes.add(CONTENT_TYPE_MURPHY);//百度推荐
        }

        // Tracks a page show after the list is built and before the view is notified.
        EventTracker.trackPageShow(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));

        // A full data set change, so RecyclerView rebinds every visible position against the new
        // list and data.
        notifyDataSetChanged();
        // Reports ad exposure once per non-null update, after the notify.
        AdReporter.reportExposure(StringDecoder.decode(""), StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Asks every currently attached ad holder to reload for the current city name. Only holders
     * tracked by onViewAttachedToWindow are reached.
     */
    public void refreshInsertAds() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            HomeInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.refreshAd(cityName);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Pauses every currently attached ad holder. Holders already detached were paused and removed
     * from the map in onViewDetachedFromWindow.
     */
    public void pauseInsertAds() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            HomeInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.pause();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * The branch is chosen by the holder's runtime class, not by the view type. Each branch feeds
     * its holder only the fields it uses; for example, the 24-hour holder gets the hourly list
     * plus sunrise and sunset from the real-time weather. Because the chain is tested in order, a
     * holder class that extended an earlier class in the chain would take that earlier branch.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CityLocationHolder) {
            CityLocationHolder locationHolder = (CityLocationHolder) holder;
            locationHolder.bindData(cityCode, cityName);
        } else if (holder instanceof RainMapHolder) {
            RainMapHolder rainMapHolder = (RainMapHolder) holder;
            rainMapHolder.bindData(cityCode, cityName, pageIndex);
        } else if (holder instanceof RainMapSeeNowWeatherHolder) {
            RainMapSeeNowWeatherHolder rainMapSeeNowWeatherHolder = (RainMapSeeNowWeatherHolder) holder;
            rainMapSeeNowWeatherHolder.bindData(cityCode, cityName, pageIndex);
        } else if (holder instanceof NewWeatherHeaderHolder) {
            NewWeatherHeaderHolder realtimeWeatherHeaderHolder = (NewWeatherHeaderHolder) holder;
            // Reads forecast24HourWeather.forecast24HourWeathers, so that nested object must be
            // present in the page data for the header holders, the 24-hour holder and the rain
            // probability holders.
            realtimeWeatherHeaderHolder.bindForecast24(weatherPageData.forecast24HourWeather.forecast24HourWeathers);
            realtimeWeatherHeaderHolder.bindRealTime(weatherPageData.realTimeWeather, cityName, cityCode);
            realtimeWeatherHeaderHolder.bindForecast15(weatherPageData.forecast15DayWeathers);
            realtimeWeatherHeaderHolder.showWarnings(fragmentManager, weatherPageData.earlyWarningWeathers);
        } else if (holder instanceof New2WeatherHeaderHolder) {
            New2WeatherHeaderHolder realtimeWeatherHeaderHolder = (New2WeatherHeaderHolder) holder;
            realtimeWeatherHeaderHolder.bindForecast(weatherPageData.forecast24HourWeather.forecast24HourWeathers);
            realtimeWeatherHeaderHolder.bindRealTime(weatherPageData.realTimeWeather, cityName, cityCode);
            realtimeWeatherHeaderHolder.bindWarnings(fragmentManager, weatherPageData.earlyWarningWeathers);
            realtimeWeatherHeaderHolder.initVoiceView();
            realtimeWeatherHeaderHolder.bindData(cityCode, cityName);
        } else if (holder instanceof RealtimeSnowWeatherHolder) {
            RealtimeSnowWeatherHolder realtimeWeatherHeaderHolder = (RealtimeSnowWeatherHolder) holder;
            realtimeWeatherHeaderHolder.updateRealtimeWeather(weatherPageData.realTimeWeather, cityName, cityCode);
            realtimeWeatherHeaderHolder.showWarningBanner(weatherPageData.earlyWarningWeathers);
            realtimeWeatherHeaderHolder.initAnimationView();
        } else if (holder instanceof RealtimeSeeNowWeatherHolder) {
            RealtimeSeeNowWeatherHolder realtimeWeatherHeaderHolder = (RealtimeSeeNowWeatherHolder) holder;
            realtimeWeatherHeaderHolder.bindRealTime(weatherPageData.realTimeWeather, cityName, cityCode);

            realtimeWeatherHeaderHolder.bindForecast15(weatherPageData.forecast15DayWeathers);
        } else if (holder instanceof FoisonHuaweiRealtimeHolder) {
            FoisonHuaweiRealtimeHolder foisonHuaweiRealtimeHolder = (FoisonHuaweiRealtimeHolder) holder;
            foisonHuaweiRealtimeHolder.bindData(cityCode, cityName);
            foisonHuaweiRealtimeHolder.bindRealTime(weatherPageData.realTimeWeather);
        } else if (holder instanceof WeatherHeaderHolder) {
            WeatherHeaderHolder realtimeWeatherHeaderHolder = (WeatherHeaderHolder) holder;
            realtimeWeatherHeaderHolder.bindRealTime(weatherPageData.realTimeWeather, cityName, cityCode);
            realtimeWeatherHeaderHolder.bindForecastItems(weatherPageData.forecast15DayWeathers);
            realtimeWeatherHeaderHolder.showWarnings(fragmentManager, weatherPageData.earlyWarningWeathers);
        } else if (holder instanceof Weather24HourHolder) {
            Weather24HourHolder weather24HourHolder = (Weather24HourHolder) holder;
            weather24HourHolder.bindHourlyForecast(cityCode, weatherPageData.forecast24HourWeather.forecast24HourWeathers, weatherPageData.realTimeWeather.sunriseTime, weatherPageData.realTimeWeather.sunsetTime);
            weather24HourHolder.bindRealTime(weatherPageData.realTimeWeather, cityName, cityCode);
        } else if (holder instanceof Weather15DayHolder) {
            Weather15DayHolder weather15DayHolder = (Weather15DayHolder) holder;
            weather15DayHolder.setForecastData(weatherPageData.forecast15DayWeathers, cityName, cityCode);
        } else if (holder instanceof WeatherLivingHolder) {
            WeatherLivingHolder livingHolder = (WeatherLivingHolder) holder;
            livingHolder.bindLifeIndices(weatherPageData.lifeIndices);
        } else if (holder instanceof WeatherLivingMjHolder) {
            WeatherLivingMjHolder livingHolder = (WeatherLivingMjHolder) holder;
            livingHolder.bindData(cityCode, cityName);
            livingHolder.bindSummary(weatherPageData.forecast15DayWeathers, weatherPageData.realTimeWeather);
        } else if (holder instanceof MurphyNewsHolder) {
            MurphyNewsHolder newsHolder = (MurphyNewsHolder) holder;
            // Each bind starts a news load and logs an action, so rebinding the same holder after
            // notifyDataSetChanged loads again.
            newsHolder.loadNews();
            ActionLogger.log(StringDecoder.decode(""));
        } else if (holder instanceof MurphyNewsHolder2) {
            MurphyNewsHolder2 newsHolder = (MurphyNewsHolder2) holder;
            newsHolder.loadNews();
            ActionLogger.log(StringDecoder.decode(""));
        } else if (holder instanceof HomeInsertADHolder) {
            // The view type is looked up again to pick the ad position string. All ad holders
            // share one class, so the class alone cannot tell the slots apart.
            int itemType = getItemViewType(position);
            // Stays as initialized for any type not listed in the switch below.
            String adPosition = "";
            switch (itemType) {
                case CONTENT_TYPE_WEATHER_15DAY_HOME_INSERT_AD:
                    adPosition = StringDecoder.decode("");
                    break;
                case 22:
                    adPosition = StringDecoder.decode("");
                    break;
                case 23:
                    adPosition = StringDecoder.decode("");
                    break;
                case 24:
                    adPosition = StringDecoder.decode("");
                    break;
                case CONTENT_TYPE_RAIN_PROBABILITY_HOME_INSERT_AD:
                    adPosition = StringDecoder.decode("");
                    break;
                case CONTENT_TYPE_MURPHY_HOME_INSERT_AD:
                    adPosition = StringDecoder.decode("");
                    break;
                case CONTENT_TYPE_LIVING_FORE_AD:
                    adPosition = StringDecoder.decode("");
                    break;
                case 28:
                    adPosition = StringDecoder.decode("");
                    break;
                default:
                    break;
            }
            // A fresh bean is built on every bind, holding the slot's ad position and a decoded
            // activity id, and is bound together with the adapter's source tag.
            ADModuleBean moduleBean = new ADModuleBean();
            moduleBean.adPosition = adPosition;
            moduleBean.activityId = StringDecoder.decode("");
            ((HomeInsertADHolder) holder).bindAd(moduleBean, sourceTag);
        } else if (holder instanceof AirQualityDay15Holder) {
            AirQualityDay15Holder airQualityDay15Holder = (AirQualityDay15Holder) holder;
            // Passes the 15-day list with an empty second argument.
            airQualityDay15Holder.bindForecast15(weatherPageData.forecast15DayWeathers, "");
        } else if (holder instanceof TwodayWeatherHolder) {
            TwodayWeatherHolder twodayWeatherHolder = (TwodayWeatherHolder) holder;
            twodayWeatherHolder.setRealTimeData(weatherPageData.realTimeWeather, cityName, cityCode);
            twodayWeatherHolder.setForecast(weatherPageData.forecast15DayWeathers);
            twodayWeatherHolder.setReminders(weatherPageData.weatherReminders);
        } else if (holder instanceof Weather40DayMainEntranceHolder) {
            Weather40DayMainEntranceHolder holder1 = (Weather40DayMainEntranceHolder) holder;
            holder1.bindData(cityName, cityCode);
        } else if (holder instanceof Weather40DayMainEntranceStyle1Holder) {
            Weather40DayMainEntranceStyle1Holder holder1 = (Weather40DayMainEntranceStyle1Holder) holder;
            holder1.bindData(cityName, cityCode);
        } else if (holder instanceof Weather40DaySeeNowWeatherHolder) {
            Weather40DaySeeNowWeatherHolder holder1 = (Weather40DaySeeNowWeatherHolder) holder;
            holder1.bindData(cityName, cityCode);
        } else if (holder instanceof GreatSunHolder) {
            GreatSunHolder holder1 = (GreatSunHolder) holder;
            holder1.bindRealTime(weatherPageData.realTimeWeather);
        } else if (holder instanceof SunMoonHolder) {
            SunMoonHolder holder1 = (SunMoonHolder) holder;
            holder1.bindRealTime(weatherPageData.realTimeWeather, cityCode);
        } else if (holder instanceof SunMoonSeeNowWeatherHolder) {
            SunMoonSeeNowWeatherHolder holder1 = (SunMoonSeeNowWeatherHolder) holder;
            holder1.bindRealTime(weatherPageData.realTimeWeather);
        } else if (holder instanceof RainProbabilityHolder) {
            RainProbabilityHolder holder1 = (RainProbabilityHolder) holder;
            holder1.bindData(cityName, cityCode);
            holder1.bindForecast24(weatherPageData.forecast24HourWeather);
        } else if (holder instanceof RainProbabilitySeeNowWeatherHolder) {
            RainProbabilitySeeNowWeatherHolder holder1 = (RainProbabilitySeeNowWeatherHolder) holder;
            holder1.bindData(cityName, cityCode);
            holder1.bindForecast24(weatherPageData.forecast24HourWeather);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Maps each module code to a holder. Codes that are not listed get an empty placeholder view,
     * so an unknown code in itemTypes shows nothing instead of failing.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // Uses the cached channel: one channel gets the Huawei-style holder, two others the
            // snow-weather holder, one the see-now holder, and any other channel the New2 header.
            case CONTENT_TYPE_TODAYWEATHER:
                // 顶部实时天气的样式随渠道而定
                if (channel.equals(StringDecoder.decode(""))) {
                    holder = new FoisonHuaweiRealtimeHolder(inflater.inflate(R.layout.foison_holder_realtime_weather,
                            parent, false));
                } else if (channel.equals(StringDecoder.decode(""))
                        || channel.equals(StringDecoder.decode(""))) {
                    // This holder and New2WeatherHeaderHolder get the fragmentManager field as it
                    // is at creation, so a later updateData with a new manager does not reach
                    // holders that already exist.
                    holder = new RealtimeSnowWeatherHolder(inflater.inflate(R.layout.weather_realtime_header_holder_snowweather,
                            parent, false), fragmentManager, context);
                } else if (channel.equals(StringDecoder.decode(""))) {
                    holder = new RealtimeSeeNowWeatherHolder(inflater.inflate(R.layout.weather_realtime_header_holder_seenowweather,
                            parent, false), context);
                } else {
                    holder = new New2WeatherHeaderHolder(inflater.inflate(R.layout.weather_header_holder_layout_new2,
                            parent, false), fragmentManager, context);
                }
                break;
            case CONTENT_TYPE_LOCATION_24_HOUR:
                holder = new Weather24HourHolder(inflater.inflate(R.layout.weather_24hour_holder_layout, parent, false));
                break;
            case CONTENT_TYPE_WEATHER_15DAY:
                holder = new Weather15DayHolder(inflater.inflate(R.layout.weather_15day_holder_layout, parent, false));
                break;
            case CONTENT_TYPE_LIVING:
                holder = new WeatherLivingMjHolder(inflater.inflate(R.layout.weather_living_holder_layout_mj,
                        parent, false));
                break;
            case CONTENT_TYPE_MURPHY:
                holder = new MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false),
                        fragmentManager);
                break;
            // Codes 16, 61 and 11 have holders here, but none of the branches in updateData adds
            // them.
            case 16:
                GreatWeatherSun2Binding binding = GreatWeatherSun2Binding.inflate(inflater, parent, false);
                holder = new GreatSunHolder(binding);
                break;
            case 61:
                holder = new MurphyNewsHolder2(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false),
                        fragmentManager);
                break;
            case CONTENT_TYPE_AIR_QUALITY:
                holder = new AirQualityDay15Holder(inflater.inflate(R.layout.weather_air_quality_item_day15_holder,
                        parent, false));
                break;
            case CONTENT_TYPE_WARNING_HERE:
                holder = new TwodayWeatherHolder(inflater.inflate(R.layout.weather_two_day, parent, false));
                break;
            case 11:
                holder = new CityLocationHolder(inflater.inflate(R.layout.city_location_holder_layout,
                        parent, false));
                break;
            case CONTENT_TYPE_LIVING_40DAY:
                // The 40-day entry, rain map, sun and moon and rain probability modules each
                // switch between a see-now variant and a default holder based on one channel
                // comparison.
                holder = channel.equals(StringDecoder.decode(""))
                        ? new Weather40DaySeeNowWeatherHolder(inflater.inflate(R.layout.weather_40day_holder_layout_seenowweather,
                        parent, false))
                        : new Weather40DayMainEntranceStyle1Holder(inflater.inflate(R.layout.weather_40day_style1_holder_layout,
                        parent, false));
                break;
            // Every insert-ad code, including 22 to 24 that updateData does not add, gets the same
            // HomeInsertADHolder. The slot identity is only applied at bind time.
            case CONTENT_TYPE_WEATHER_15DAY_HOME_INSERT_AD:
            case 22:
            case 23:
            case 24:
            case CONTENT_TYPE_RAIN_PROBABILITY_HOME_INSERT_AD:
            case CONTENT_TYPE_MURPHY_HOME_INSERT_AD:
            case CONTENT_TYPE_LIVING_FORE_AD:
                holder = HomeInsertADHolder.create(parent);
                break;
            case CONTENT_TYPE_RAIN_MAP:
                holder = channel.equals(StringDecoder.decode(""))
                        ? new RainMapSeeNowWeatherHolder(inflater.inflate(R.layout.holder_rain_map_seenowweather,
                        parent, false))
                        : new RainMapHolder(inflater.inflate(R.layout.holder_rain_map, parent, false));
                break;
            case CONTENT_TYPE_SUN_MOON:
                holder = channel.equals(StringDecoder.decode(""))
                        ? new SunMoonSeeNowWeatherHolder(inflater.inflate(R.layout.holder_sun_moon, parent, false))
                        : new SunMoonHolder(inflater.inflate(R.layout.holder_sun_moon, parent, false));
                break;
            case CONTENT_TYPE_RAIN_PROBABILITY:
                holder = channel.equals(StringDecoder.decode(""))
                        ? new RainProbabilitySeeNowWeatherHolder(inflater.inflate(R.layout.holder_rain_probability_seenowweather,
                        parent, false))
                        : new RainProbabilityHolder(inflater.inflate(R.layout.holder_rain_probability,
                        parent, false));
                break;
            default:
                holder = new CommonEmptyHolder(new View(parent.getContext()));
                break;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return holder;
    }

    /**
     * An ad holder reloads for the current city each time it is attached and is then stored under
     * its layout position, so refreshInsertAds and pauseInsertAds can reach it.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            adHolder.refreshAd(cityName);
            // Keyed by layout position. A holder attached at a position that is already in the map
            // replaces the earlier entry.
            insertAdHolders.put(holder.getLayoutPosition(), adHolder);
        }
        // The two-day holder's auto-scroll runs only while its view is attached;
        // onViewDetachedFromWindow stops it.
        if (holder instanceof TwodayWeatherHolder) {
            ((TwodayWeatherHolder) holder).restartAutoScroll();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Mirrors onViewAttachedToWindow: the ad is paused and the entry is removed, and the two-day
     * auto-scroll is stopped.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            ((HomeInsertADHolder) holder).pause();
            // Removal uses the holder's current layout position. If that position differs from the
            // one at attach time, the entry stored under the old key remains in the map.
            insertAdHolders.remove(holder.getLayoutPosition());
        }
        if (holder instanceof TwodayWeatherHolder) {
            ((TwodayWeatherHolder) holder).stopAutoScroll();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 天气类型
     */
    private static final int CONTENT_TYPE_TODAYWEATHER = 0;//天气 块
    private static final int CONTENT_TYPE_LOCATION_24_HOUR = 1;//24小时 块
    private static final int CONTENT_TYPE_AIR_QUALITY = 8;//空气质量
    private static final int CONTENT_TYPE_WEATHER_15DAY = 3;//15天天气
    private static final int CONTENT_TYPE_LIVING = 4;//生活指数 块
    private static final int CONTENT_TYPE_MURPHY = 6;//百度推荐
    private static final int CONTENT_TYPE_RAIN_MAP = 31;//降水地图
    private static final int CONTENT_TYPE_RAIN_PROBABILITY = 33;//降水概率 块
    private static final int CONTENT_TYPE_SUN_MOON = 32;//日月 块
    /**
     * The four insert-ad codes 21, 25, 26 and 27 each map to a separate ad position string in
     * onBindViewHolder, while all of them share HomeInsertADHolder.
     */
    private static final int CONTENT_TYPE_WEATHER_15DAY_HOME_INSERT_AD = 21;//插入广告
    private static final int CONTENT_TYPE_RAIN_PROBABILITY_HOME_INSERT_AD = 25;//插入广告
    private static final int CONTENT_TYPE_MURPHY_HOME_INSERT_AD = 26;//插入广告
    private static final int CONTENT_TYPE_LIVING_FORE_AD = 27;//插入广告
    /**
     * Despite the warning-style name, this code selects the two-day weather holder in
     * onCreateViewHolder.
     */
    private static final int CONTENT_TYPE_WARNING_HERE = 9;//两天天气 块
    /**
     * All codes here are distinct, because itemTypes values double as RecyclerView view types and
     * two modules sharing a code would share a holder.
     */
    private static final int CONTENT_TYPE_LIVING_40DAY = 12;//40天天气入口
}
