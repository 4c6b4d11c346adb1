package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.weather.fragment.WeatherFragment;
import com.obraren.weather.model.bean.CityInfoBean;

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
public class PhoneMoneyDialogTest {

    @Rule
    public final Backend backend = new Backend();

    @After
    public void noCityShown() {
        WeatherFragment.cityList = new ArrayList<>();
    }

    /** The city the weather home shows: the exit dialog shows its weather. */
    static void showing(String code, String name) {
        CityInfoBean city = new CityInfoBean();
        city.setCitycode(code);
        city.setNamecn(name);
        WeatherFragment.cityList = new ArrayList<>(List.of(city));
        WeatherFragment.currentPosition = 0;
    }

    @Test
    public void theExitDialogShowsTheCitysWeatherAndNoAd() {
        showing("110101", "Dongcheng");
        List<String> chosen = new ArrayList<>();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhoneMoneyDialog dialog = new PhoneMoneyDialog(activity, new PhoneMoneyDialog.DialogListener() {
            @Override
            public void onContinue() {
                chosen.add("continue");
            }

            @Override
            public void dismiss() {
                chosen.add("exit");
            }
        });
        dialog.show();
        Backend.idleUntil(() -> dialog.weatherDescription.getText().length() > 0);

        assertTrue(dialog.temperatureText.getText().toString().matches("Dongcheng-?\\d+"));
        assertEquals(View.GONE, dialog.adContainer.getVisibility());
        dialog.exitButton.performClick();
        assertEquals(List.of("exit"), chosen);
        assertFalse(dialog.isShowing());
    }
}
