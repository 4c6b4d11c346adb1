/*
 * onCreate sets the title from the city in CityLocationHelper and asks the view model for that
 * city's 40-day report. The callback hands the report to show, which rebuilds the list with one
 * text row per day. While building it, show counts the rainy days and tracks the lowest minimum
 * and highest maximum, then writes the summary. A day without temperature or rain data still gets
 * a row but adds nothing to the range or the count.
 */
package com.obraren.weather.fortydays;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obraren.weather.R;
import com.obraren.weather.fortydays.net.bean.MoJiFortyDayWeatherReport;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.viewmodel.AppCityWeatherViewModel;

import unnamed.CityLocationHelper;
import unnamed.DateFormatter;

/**
 * The next 40 days of the city the home shows: how many of them rain and the range of their
 * temperatures, then each day with its sky, temperatures and chance of rain (the rainy days
 * marked), from the city's 40-day report.
 */
public class FortyDaysRainsWeatherActivity extends AppCompatActivity {

    /** The chance of rain from which a day counts as rainy. */
    public static final int RAINY = 60;

    private TextView summary;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_40days_activity);
        summary = findViewById(R.id.tv_forty_summary);
        list = findViewById(R.id.ll_forty_days);
        ((TextView) findViewById(R.id.tv_forty_title)).setText(
                getString(R.string.weather_forty_days_title, CityLocationHelper.INSTANCE.getDisplayCityName()));
        // The callback is a Kotlin function type, so the Java lambda returns null to stand for
        // Unit.
        new ViewModelProvider(this).get(AppCityWeatherViewModel.class)
                .fetchFortyDays(CityLocationHelper.INSTANCE.getCityCode(), false, report -> {
                    show(report);
                    return null;
                });
    }

    private void show(MoJiFortyDayWeatherReport report) {
        // A report that arrives after the activity began finishing is dropped.
        if (isFinishing()) {
            return;
        }
        if (report == null || report.days == null || report.days.isEmpty()) {
            summary.setText(R.string.weather_forty_days_none);
            return;
        }
        int rainy = 0;
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        list.removeAllViews();
        for (Forecast15DayBean day : report.days) {
            // A day is rainy from 60 upward: a probability of 60 counts, 59 does not. A day with
            // no precipitation data never counts.
            boolean rains = day.daytimePrecipitation != null && day.daytimePrecipitation.probability >= RAINY;
            rainy += rains ? 1 : 0;
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            // Rainy days are drawn in light blue and other days in white.
            row.setTextColor(rains ? Color.rgb(0x9F, 0xD8, 0xFF) : Color.WHITE);
            String text = DateFormatter.formatDate(day.date) + "  " + day.skyconDesc;
            if (day.temperature != null) {
                low = Math.min(low, day.temperature.min);
                high = Math.max(high, day.temperature.max);
                text += "  " + day.temperature.min + "°~" + day.temperature.max + "°";
            }
            if (day.daytimePrecipitation != null) {
                text += "  " + getString(R.string.weather_forty_days_rain, day.daytimePrecipitation.probability);
            }
            row.setText(text);
            list.addView(row);
        }
        // low and high keep their start values only when no day had a temperature, and only then
        // is low greater than high. In that case only the counts are shown, e.g. 12 rainy of 40
        // days.
        if (low > high) {
            summary.setText(getString(R.string.weather_forty_days_rainy, rainy, report.days.size()));
            return;
        }
        // For example: 12 rainy days of 40, with temperatures from -3 to 18.
        summary.setText(getString(R.string.weather_forty_days_summary, rainy, report.days.size(), low, high));
    }
}
