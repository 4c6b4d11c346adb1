/*
 * Checks that InterstitialAdStyle1, attached with no native ad, still writes a weather line for
 * the current city. The test puts one city into WeatherFragment's static city list at position 0,
 * makes the style through its private constructor, attaches it to a fresh activity and waits for
 * tv_weather to be filled.
 */
package com.obraren.ad.view.style;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.weather.R;
import com.obraren.weather.fragment.WeatherFragment;
import com.obraren.weather.model.bean.CityInfoBean;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdStyle1Test {

    @Rule
    public final Backend backend = new Backend();

    @After
    public void noCityShown() {
        // The static list is emptied after each test so later tests start with no city.
        WeatherFragment.cityList = new ArrayList<>();
    }

    /** The SDK makes the style bare (its constructor is hidden) and attaches it; with no ad it fills only the weather line. */
    @Test
    public void theStyleFillsItsWeatherLineWithoutAnAd() throws Exception {
        CityInfoBean city = new CityInfoBean();
        city.setCitycode("310101");
        city.setNamecn("Huangpu");
        WeatherFragment.cityList = new ArrayList<>(List.of(city));
        WeatherFragment.currentPosition = 0;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        Constructor<InterstitialAdStyle1> made = InterstitialAdStyle1.class.getDeclaredConstructor();
        made.setAccessible(true);
        InterstitialAdStyle1 style = made.newInstance();
        style.attach(activity, new FrameLayout(activity));
        // The cast fixes which parameter type the null is passed as.
        style.setNativeDate((com.xm.ark.adcore.ad.data.result.NativeAd<?>) null);
        TextView weather = style.getAdContainer().findViewById(R.id.tv_weather);
        Backend.idleUntil(() -> weather.getText().length() > 0);

        // The text must be some words, a space, then two whole numbers split by a slash and
        // followed by °, each possibly negative, such as "Cloudy 12/-3°".
        assertTrue(weather.getText().toString(), weather.getText().toString().matches(".+ -?\\d+/-?\\d+°"));
    }
}
