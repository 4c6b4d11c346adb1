/*
 * Opens FortyDaysRainsWeatherActivity the way the 15-day card does: it clicks the card's rainy-day
 * date and launches the intent that the click starts. With a saved city, the screen lists 40 rows,
 * and its summary count must match the days whose daytime precipitation probability reaches RAINY,
 * counted again from a separate fetch. A repeat fetch after the backend stops gets null. With an
 * empty city, the screen shows the no-forecast text.
 */
package com.obraren.weather.fortydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.weather.R;
import com.obraren.weather.fortydays.net.bean.MoJiFortyDayWeatherReport;
import com.obraren.weather.holder.Weather15DayHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.viewmodel.AppCityWeatherViewModel;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import unnamed.CityLocationHelper;

@RunWith(RobolectricTestRunner.class)
public class FortyDaysRainsWeatherActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** The 15-day card's rainy day opens the screen, as a tap on it does. */
    private static FortyDaysRainsWeatherActivity openFromTheFifteenDayCard() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Weather15DayHolder card = new Weather15DayHolder(LayoutInflater.from(home)
                .inflate(R.layout.weather_15day_holder_layout, new FrameLayout(home), false));
        card.itemView.findViewById(R.id.tv_rainyDayDate).performClick();
        // The started intent is replayed into a new activity, so the screen gets whatever extras
        // the card put in it.
        Intent opened = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(FortyDaysRainsWeatherActivity.class, opened).setup().get();
    }

    private static MoJiFortyDayWeatherReport[] fetch(AppCityWeatherViewModel model, String code) {
        AtomicReference<MoJiFortyDayWeatherReport[]> answer = new AtomicReference<>();
        model.fetchFortyDays(code, false, report -> {
            // Wrapping the report in a one-element array lets a null report still end the wait,
            // because the reference itself becomes non-null.
            answer.set(new MoJiFortyDayWeatherReport[]{report});
            return null;
        });
        Backend.idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    private static String text(FortyDaysRainsWeatherActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_forty_summary)).getText().toString();
    }

    @Test
    public void theHomesCityShowsItsFortyDaysAndCountsTheRainyOnes() {
        CityLocationHelper.INSTANCE.saveLocation("Huangpu", "310101");
        FortyDaysRainsWeatherActivity screen = openFromTheFifteenDayCard();
        // A non-empty summary marks the load as finished.
        Backend.idleUntil(() -> !text(screen).isEmpty());

        AppCityWeatherViewModel model = new AppCityWeatherViewModel();
        int rainy = 0;
        for (Forecast15DayBean day : fetch(model, "310101")[0].days) {
            // A day counts when its probability is at least RAINY; for a threshold of 60,
            // probabilities 60 and 59 add 1 and 0.
            rainy += day.daytimePrecipitation.probability >= FortyDaysRainsWeatherActivity.RAINY ? 1 : 0;
        }
        LinearLayout rows = screen.findViewById(R.id.ll_forty_days);
        assertEquals(40, rows.getChildCount());
        // Only the text before the first comma is compared, for example "7 rainy days in the next
        // 40".
        assertEquals(rainy + " rainy days in the next 40", text(screen).substring(0, text(screen).indexOf(',')));

        // the report and its time went under one hidden key: the time is left, so it is asked again
        backend.stop();
        assertNull(fetch(model, "310101")[0]);
    }

    @Test
    public void withNoCityTheFailedRequestShowsNoForecast() {
        // An empty name and code leave the screen's request without a city.
        CityLocationHelper.INSTANCE.saveLocation("", "");
        FortyDaysRainsWeatherActivity screen = openFromTheFifteenDayCard();
        Backend.idleUntil(() -> !text(screen).isEmpty());
        assertEquals("No forecast for this city", text(screen));
    }
}
