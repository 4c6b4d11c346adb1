/*
 * The constructor makes a tap anywhere on the card open the 40-day rain screen. bindData asks
 * FortyDayWeatherLoader for the city's report and, on success, fills the temperature range and the
 * rainy-day count. It uses the activity's RAINY threshold, so the card and the screen count the
 * same days. Failures and empty reports leave both texts as they were.
 */
package com.obraren.weather.fortydays.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.fortydays.FortyDaysRainsWeatherActivity;
import com.obraren.weather.fortydays.net.bean.MoJiFortyDayWeatherReport;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.FortyDayWeatherLoader;

/**
 * The entrance card of the next 40 days: their range of temperatures and their rainy days; a tap
 * opens the rainy days.
 */
public class Weather40DayMainEntranceStyle1Holder extends RecyclerView.ViewHolder {

    public Weather40DayMainEntranceStyle1Holder(@NonNull View itemView) {
        super(itemView);
        // No extras are passed, because the opened activity takes its city from
        // CityLocationHelper.
        itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), FortyDaysRainsWeatherActivity.class)));
    }

    public void bindData(String cityName, String cityCode) {
        TextView summary = itemView.findViewById(R.id.tv_summary);
        TextView rainyDays = itemView.findViewById(R.id.tv_rainy_days);
        // Each bind starts a new request. Its callback writes into the two views looked up above.
        FortyDayWeatherLoader.getInstance().requestFortyDayWeather(cityCode, new IResponse<MoJiFortyDayWeatherReport>() {
            @Override
            public void onSuccess(MoJiFortyDayWeatherReport report) {
                if (report == null || report.days == null || report.days.isEmpty()) {
                    return;
                }
                int low = Integer.MAX_VALUE;
                int high = Integer.MIN_VALUE;
                int rainy = 0;
                for (Forecast15DayBean day : report.days) {
                    if (day.temperature != null) {
                        low = Math.min(low, day.temperature.min);
                        high = Math.max(high, day.temperature.max);
                    }
                    if (day.daytimePrecipitation != null && day.daytimePrecipitation.probability >= FortyDaysRainsWeatherActivity.RAINY) {
                        rainy++;
                    }
                }
                // The range is written only when at least one day had temperatures, e.g. "-3° to
                // 18° in the next 40 days". Otherwise the old text stays.
                if (low <= high) {
                    summary.setText(low + "° to " + high + "° in the next " + report.days.size() + " days");
                }
                // The rainy count is written even when it is 0, as "0 rainy days".
                rainyDays.setText(rainy + " rainy days");
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
