package com.obraren.weather.fortydays;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.fortydays.net.bean.MoJiFortyDayWeatherReport;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.CityLocationHelper;
import unnamed.FortyDayWeatherLoader;

/**
 * The rainy days of the next 40 days of the city the home shows: each day with its sky and
 * chance of rain.
 */
public class FortyDaysRainsWeatherActivity extends AppCompatActivity {

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        scroll.addView(list);
        setContentView(scroll);
        String cityCode = CityLocationHelper.INSTANCE.getCityCode();
        FortyDayWeatherLoader.getInstance().requestFortyDayWeather(cityCode, new IResponse<MoJiFortyDayWeatherReport>() {
            @Override
            public void onSuccess(MoJiFortyDayWeatherReport report) {
                show(report);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    private void show(MoJiFortyDayWeatherReport report) {
        if (report == null || report.days == null) {
            return;
        }
        for (Forecast15DayBean day : report.days) {
            if (day.daytimePrecipitation != null && day.daytimePrecipitation.probability >= 60) {
                TextView row = new TextView(this);
                row.setText(day.date + "  " + day.skyconDesc + "  " + day.daytimePrecipitation.probability + "%");
                list.addView(row);
            }
        }
    }
}
