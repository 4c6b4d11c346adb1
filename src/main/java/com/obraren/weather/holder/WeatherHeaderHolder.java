/*
 * Header card of the weather page: current conditions, air-quality badge, a banner of warnings and
 * the next two days. The constructor only hands itemView to the base class. Every view field is
 * public and must be assigned by the creator before a bind method runs; only warningBanner is
 * null-checked. showWarnings, bindRealTime and bindForecastItems are independent, and each ignores
 * missing input without clearing what is already shown.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.adapter.BannerWarningAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.WeatherHeaderItemNewLayout;
import com.obraren.weather.view.shadow.ShadowRelativeLayout;
import com.youth.banner.Banner;

import java.util.List;

import unnamed.ActionLogger;
import unnamed.WeatherIconHelper;
import unnamed.StringDecoder;

/**
 * @Describe 头部holder
 */

public class WeatherHeaderHolder extends RecyclerView.ViewHolder {

    public TextView skyconText;
    public TextView temperatureText;
    public TextView humidityText;
    public TextView windDirectionText;
    public TextView windSpeedText;
    public TextView aqiText;
    public TextView keypointText;
    public Banner warningBanner; // 预警信息banner
    /**
     * Adapter behind warningBanner; it must be set whenever the banner is, because showWarnings
     * uses it inside the banner check.
     */
    public BannerWarningAdapter warningAdapter;
    public ImageView skyconIcon;
    public View aqiIndicator;
    public LinearLayout skyconLayout;
    public ShadowRelativeLayout skyconShadowLayout;
    /**
     * Cards for the two days after entry 0 of the 15-day list, filled by bindForecastItems.
     */
    public WeatherHeaderItemNewLayout firstDayItem, secondDayItem;
    /**
     * Last non-empty warning list passed to showWarnings; an empty or null call does not clear it.
     */
    public List<EarlyWarningBean> warnings;

    protected WeatherHeaderHolder(View itemView) {
        super(itemView);
    }

    /**
     * 设置预警信息列表
     */
    public void showWarnings(FragmentManager fragmentManager, List<EarlyWarningBean> warnings) {
        // Null or empty lists return early, so the banner keeps showing earlier warnings.
        if (warnings == null || warnings.size() == 0) {
            long l = 1 << 26;
            if (l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Stored even when there is no banner, so the list is still available on the field.
        this.warnings = warnings;
        if (warningBanner != null) {
            ActionLogger.log(StringDecoder.decode(""));
            warningAdapter.setData(warnings);
            // The banner is started only after its adapter has the new data.
            warningBanner.start();
        }
        long l = 1 << 26;
        if (l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }


    }

    /**
     * The forecast keypoint from the last bindRealTime, kept on the holder as well as shown in
     * keypointText.
     */
    public String keypoint;

    /**
     * 设置实时信息
     */
    public void bindRealTime(RealTimeBean realTime, String areaCode, String locationName) {
        if (realTime == null) {
            long l = 1 << 26;
            if (l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Selecting these text views lets a marquee ellipsize scroll, if the layout sets one.
        skyconText.setSelected(true);
        keypointText.setSelected(true);
        keypoint = realTime.forecastKeypoint;
        // Concatenating with an empty string shows a numeric temperature as its digits rather than
        // having setText treat an int as a resource id.
        temperatureText.setText("" + realTime.temperature);
        skyconText.setText(realTime.skycon);
        windDirectionText.setText(realTime.windDirection);
        windSpeedText.setText(realTime.windSpeed);
        humidityText.setText(realTime.humidity);
        keypointText.setText(keypoint);
        // The single skyconType value picks the background, the shadow and the icon together.
        WeatherIconHelper.applySkyconBackground(skyconLayout, realTime.skyconType);
        WeatherIconHelper.applySkyconShadow(skyconShadowLayout, realTime.skyconType);
        WeatherIconHelper.applySkyconIcon(skyconIcon, realTime.skyconType);

        List<RealTimeBean.AqiListBean> aqiList = realTime.aqiList;
        // The AQI label and indicator change only when aqiList has entries, although the value
        // shown is realTime.aqi; otherwise the previous badge stays.
        if (aqiList != null && !aqiList.isEmpty()) {
            aqiText.setText(WeatherIconHelper.getAqiLevelName(realTime.aqi));
            WeatherIconHelper.applyAqiBackground(aqiIndicator, realTime.aqi, true);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 设置两天的未来天气
     */
    public void bindForecastItems(List<Forecast15DayBean> forecastItems) {
        // At least three entries are required; entry 0 is not shown, and entries 1 and 2 fill the
        // two cards. Shorter lists leave both cards unchanged.
        if (forecastItems != null && forecastItems.size() >= 3) {
            firstDayItem.bindForecast(StringDecoder.decode(""), forecastItems.get(1));
            secondDayItem.bindForecast(StringDecoder.decode(""), forecastItems.get(2));
        }
        for (int i = 0; i < 10; i++) {

        }
    }
}
