/*
 * Shows the 24-hour card: a horizontal hourly list, sunrise and sunset labels, and an air-quality
 * bar, label and icon with a link to more detail. bindRealTime and bindHourlyForecast can be
 * called independently; each returns or skips parts on missing input and leaves earlier values on
 * screen. bindHourlyForecast also decides from the sun times whether it is currently night. It
 * writes that into the shared AppState.nightStates map under the area code, for other code to
 * read.
 */
package com.obraren.weather.holder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather24HourAdapter;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.CustomSeekBar;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppInitializer;
import unnamed.AppState;
import unnamed.AqiLevelFormatter;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.WeatherIconHelper;

/**
 * @Describe 24小时holder
 */

public class Weather24HourHolder extends RecyclerView.ViewHolder {


    /**
     * Hourly list, laid out horizontally and fed through hourlyAdapter; both are created once in
     * initViews.
     */
    public RecyclerView hourlyRecyclerView;

    public Weather24HourAdapter hourlyAdapter;
    public TextView sunsetText;
    public TextView sunriseText;
    /**
     * Air-quality bar whose maximum is fixed at 400 in bindRealTime.
     */
    public CustomSeekBar aqiSeekBar;
    public ImageView airQualityIcon;
    public TextView titleRightText;
    public LinearLayout moreLayout;
    /**
     * Views and adapter are set up here, before either bind method can be called.
     */
    public Weather24HourHolder(@NonNull View itemView) {
        super(itemView);
        initViews();
        onSetup();
    }

    public final void initViews() {
        sunsetText = itemView.findViewById(R.id.tv_sunset);
        sunriseText = itemView.findViewById(R.id.tv_sunrise);
        aqiSeekBar = itemView.findViewById(R.id.seekbar);
        titleRightText = itemView.findViewById(R.id.tv_title_text_right);
        airQualityIcon = itemView.findViewById(R.id.iv_airQuality);
        moreLayout = itemView.findViewById(R.id.cl_More);


        hourlyRecyclerView = itemView.findViewById(R.id.content_recycler_view);
        hourlyRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        hourlyAdapter = new Weather24HourAdapter();
        hourlyRecyclerView.setAdapter(hourlyAdapter);
        hourlyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports once per gesture when the list comes to rest; the generic forecast call
                // is shared with the 15-day holder.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AppInitializer appInitializer = AppInitializer.INSTANCE;
                    appInitializer.onHourlyListScrolled();
                    appInitializer.onForecastListScrolled();
                    EventTracker.trackSimpleEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    EventTracker.trackEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    EventTracker.trackEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }

                long l = 1 << 26;
                if (l > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    public final void onSetup() {

    }

    /**
     * 设置实时信息
     */
    public void bindRealTime(RealTimeBean realTime,String areaCode,String areaName) {
        // Null input returns early. The bar, label, icon and the more-link handler keep whatever
        // the last successful bind set.
        if (realTime == null) {
            long l = 1 << 26;
            if (l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // The maximum is set before the progress, and the same AQI drives text, bar and icon. An
        // AQI of 100 puts the bar a quarter of the way along.
        aqiSeekBar.setMax(400);
        titleRightText.setText(AqiLevelFormatter.format(realTime.aqi));
        aqiSeekBar.setProgress(realTime.aqi);
        airQualityIcon.setImageResource(WeatherIconHelper.getAqiIconRes(realTime.aqi, true));

        // The listener is replaced on each bind and captures this call's areaCode and areaName, so
        // the route opens for the area most recently bound.
        moreLayout.setOnClickListener(view -> {

            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), areaCode)
                    .withString(StringDecoder.decode(""), areaName)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            if (android.os.Build.BRAND.equals("")) {
                if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

        });
        long l = 1 << 26;
        if (l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 设置24小时未来天气列表
     */
    public void bindHourlyForecast(String areaCode, List<Forecast24HourBean> forecastItems, String sunriseText, String sunsetText) {
        // A null or empty list leaves the adapter's previous hours in place. The sun times below
        // are still processed, and the night state is still recomputed.
        if (forecastItems != null && forecastItems.size() > 0) {
            hourlyAdapter.setHourlyData(forecastItems, areaCode, sunriseText, sunsetText);
        }
        // All three calendars start at the current moment. Start and end only get their hour and
        // minute replaced, so they keep today's date and their own seconds.
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();

        Calendar calendarEnd = Calendar.getInstance();

        // An empty sunrise leaves both the label and calendarStart untouched. calendarStart was
        // created just after calendarNow, so now is not after it and the result comes out as
        // night.
        if (!TextUtils.isEmpty(sunriseText)) {
            this.sunriseText.setText(sunriseText);
            // Only a split into exactly two parts is used; other shapes keep the default time.
            // Integer.parseInt throws NumberFormatException if either part is not a plain integer.
            String[] sunriseTextSplit = sunriseText.split(StringDecoder.decode(""));
            if (sunriseTextSplit.length == 2) {
                calendarStart.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sunriseTextSplit[0]));
                calendarStart.set(Calendar.MINUTE, Integer.parseInt(sunriseTextSplit[1]));
            }
        }



        if (!TextUtils.isEmpty(sunsetText)) {
            this.sunsetText.setText(sunsetText);
            String[] sunsetTextSplit = sunsetText.split(StringDecoder.decode(""));
            if (sunsetTextSplit.length == 2) {
                calendarEnd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sunsetTextSplit[0]));
                calendarEnd.set(Calendar.MINUTE, Integer.parseInt(sunsetTextSplit[1]));
                // Daytime is stretched ten minutes past sunset. A sunset of 18:30 gives an end of
                // 18:40, so at 18:35 it still counts as day.
                calendarEnd.add(Calendar.MINUTE, 10);
            }
        }

        // Night unless now lies strictly between start and end. With sunrise 06:00 and sunset
        // 18:30 (end 18:40), 12:00 gives false and 19:00 gives true.
        boolean isNight = !(calendarNow.after(calendarStart) && calendarNow.before(calendarEnd));
        // Overwrites the shared per-area flag on every call, so the latest bind for an area wins.
        AppState.nightStates.put(areaCode, isNight);
        StringDecoder.decode("");
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder append = stringBuilder.append(StringDecoder.decode("")).append(calendarStart.getTime().toString())
                .append(StringDecoder.decode("")).append(calendarEnd.getTime().toString())
                .append(StringDecoder.decode("")).append(isNight);

        long l = 1 << 26;
        if (l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

}
