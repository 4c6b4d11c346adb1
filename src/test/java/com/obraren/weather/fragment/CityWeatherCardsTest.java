/*
 * Tests the city page's cards in CityWeatherAdapter and its holders, the view lifecycle of
 * CityWeatherFragment, and the page cache of AppCityWeatherViewModel, all against the Backend
 * rule. The fetch helper turns the view model's callback into a return value. The shown helper
 * lays out a warning banner wide enough for every item and reads their names. refreshReceivers
 * counts the fragment's receivers that are registered on the application. Several tests expect an
 * exception from an animation load or a service lookup, then check the state that was reached
 * before it.
 */
package com.obraren.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.blankj.utilcode.util.Utils;
import com.obraren.weather.R;
import com.obraren.weather.fragment.adapter.CityWeatherAdapter;
import com.obraren.weather.holder.New2WeatherHeaderHolder;
import com.obraren.weather.holder.RealtimeSnowWeatherHolder;
import com.obraren.weather.holder.Weather15DayHolder;
import com.obraren.weather.holder.Weather24HourHolder;
import com.obraren.weather.holder.WeatherLivingMjHolder;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.viewmodel.AppCityWeatherViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import testing.Backend;
import unnamed.WeatherIconHelper;
import unnamed.WeatherUtils;

@RunWith(RobolectricTestRunner.class)
public class CityWeatherCardsTest {

    @Rule
    public final Backend backend = new Backend();

    private static WeatherPageDataBean fetch(AppCityWeatherViewModel model, String code) {
        // The one-element array lets a null page still end the wait, because the reference itself
        // becomes non-null.
        AtomicReference<WeatherPageDataBean[]> answer = new AtomicReference<>();
        model.fetchPage(code, false, page -> {
            answer.set(new WeatherPageDataBean[]{page});
            return null;
        });
        Backend.idleUntil(() -> answer.get() != null);
        return answer.get()[0];
    }

    @Test
    public void theCardsShowTheServedWeatherOfTheCityUpToTheHeadersHiddenVoiceAnimation() {
        WeatherPageDataBean page = fetch(new AppCityWeatherViewModel(), "310101");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        CityWeatherAdapter adapter = new CityWeatherAdapter("", activity);

        // updateData fills adapter.itemTypes from the page; the positions bound below index into
        // that list.
        adapter.updateData(activity.getSupportFragmentManager(), page, "Huangpu", "310101", 1);

        // header, two hours' rain, two days, 24 hours, chance of rain, 15 days, 40 days, life, sun
        assertEquals(Arrays.asList(0, 31, 9, 1, 33, 3, 12, 4, 32), adapter.itemTypes);
        // Type 1 creates a Weather24HourHolder, bound at position 3, where itemTypes holds 1.
        Weather24HourHolder hours = (Weather24HourHolder) adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(hours, 3);
        assertEquals(24, hours.hourlyAdapter.getItemCount());
        assertEquals(page.realTimeWeather.sunriseTime, hours.sunriseText.getText().toString());
        // Type 3 is at position 5 of itemTypes, the 15-day card, which must list 15 days.
        Weather15DayHolder days = (Weather15DayHolder) adapter.onCreateViewHolder(parent, 3);
        adapter.onBindViewHolder(days, 5);
        assertEquals(15, days.adapter.getItemCount());
        // Type 4 at position 7 is the life card; its row count must equal the index count of entry
        // 1 of the 15-day list.
        WeatherLivingMjHolder life = (WeatherLivingMjHolder) adapter.onCreateViewHolder(parent, 4);
        adapter.onBindViewHolder(life, 7);
        assertEquals(page.forecast15DayWeathers.get(1).lifeIndices.size(), life.livingAdapter.getItemCount());

        // the header shows the temperature now, then its voice button's animation asset is a hidden name
        New2WeatherHeaderHolder header = (New2WeatherHeaderHolder) adapter.onCreateViewHolder(parent, 0);
        // Binding and waiting sit inside assertThrows because the load fails on the main looper; a
        // predicate that never holds keeps the wait running until that failure is thrown.
        assertThrows(IllegalStateException.class, () -> {
            adapter.onBindViewHolder(header, 0);
            Backend.idleUntil(() -> false);
        });
        // The temperature is set before the failure, so it can still be read afterwards.
        assertEquals(String.valueOf(page.realTimeWeather.temperature),
                ((TextView) header.itemView.findViewById(R.id.tv_temperature)).getText().toString());
    }

    /** The names a warnings' banner shows, each item laid out side by side. */
    private static List<String> shown(RecyclerView banner) {
        // A width of 4000 lets every banner item fit side by side and stay attached; AT_MOST 400
        // lets the height wrap the items.
        banner.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        // Layout uses the measured height, so the children get real bounds.
        banner.layout(0, 0, 4000, banner.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        // Only attached children are read, so a narrower banner could leave later warnings unread.
        for (int i = 0; i < banner.getChildCount(); i++) {
            names.add(((TextView) banner.getChildAt(i).findViewById(R.id.tv_weatherWarning)).getText().toString());
        }
        return names;
    }

    @Test
    public void everyWarningOfTheHeadersBannersIsShownTheThirdToo() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        List<EarlyWarningBean> warnings = new ArrayList<>();
        // Three distinct codes check that a banner shows more than two items.
        for (String code : new String[]{"0101", "0202", "0303"}) {
            EarlyWarningBean warning = new EarlyWarningBean();
            warning.code = code;
            warnings.add(warning);
        }
        New2WeatherHeaderHolder header = new New2WeatherHeaderHolder(LayoutInflater.from(activity)
                .inflate(R.layout.weather_header_holder_layout_new2, parent, false), activity.getSupportFragmentManager(), activity);
        header.bindWarnings(activity.getSupportFragmentManager(), warnings);
        // The header's names come from WeatherUtils and the snow card's names from
        // WeatherIconHelper, so each banner is checked against its own lookup.
        assertEquals(Arrays.asList(WeatherUtils.getWarningName("0101"), WeatherUtils.getWarningName("0202"), WeatherUtils.getWarningName("0303")),
                shown(header.itemView.findViewById(R.id.bannerwarning)));

        RealtimeSnowWeatherHolder snow = new RealtimeSnowWeatherHolder(LayoutInflater.from(activity)
                .inflate(R.layout.weather_realtime_header_holder_snowweather, parent, false), activity.getSupportFragmentManager(), activity);
        snow.showWarningBanner(warnings);
        assertEquals(Arrays.asList(WeatherIconHelper.getTypeName("0101"), WeatherIconHelper.getTypeName("0202"), WeatherIconHelper.getTypeName("0303")),
                shown(snow.itemView.findViewById(R.id.rv_warning)));

        // bound again for a city without warnings, neither banner keeps the last city's
        header.bindWarnings(activity.getSupportFragmentManager(), new ArrayList<>());
        // An empty list must clear the banner and not keep the three previous names.
        assertEquals(new ArrayList<>(), shown(header.itemView.findViewById(R.id.bannerwarning)));
        snow.showWarningBanner(new ArrayList<>());
        assertEquals(new ArrayList<>(), shown(snow.itemView.findViewById(R.id.rv_warning)));
    }

    private static int refreshReceivers() {
        int count = 0;
        // Scans the receivers registered on the Utils.getApp() application; only RefreshReceiver
        // instances are counted.
        for (ShadowApplication.Wrapper registered : shadowOf(Utils.getApp()).getRegisteredReceivers()) {
            if (registered.getBroadcastReceiver() instanceof CityWeatherFragment.RefreshReceiver) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aPageWhoseViewIsMadeAgainKeepsOneRefreshReceiverAndStaysOnTheBus() {
        // the voice animation's asset name is hidden: its loads are held, so that none stops the page
        Executor lottieLoader = LottieTask.EXECUTOR;
        // Clearing the cache makes the next animation load go through the replaced executor
        // instead of returning a cached result.
        LottieCompositionFactory.clearCache(Utils.getApp());
        // An executor that drops every task keeps animation loads from running at all.
        LottieTask.EXECUTOR = heldLoad -> { };
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CityWeatherFragment page = new CityWeatherFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // The count after the first attach is the baseline.
            int receivers = refreshReceivers();
            // Detaching and then attaching destroys the fragment's view and creates it again, so
            // the view setup runs a second time.
            activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();

            // An equal count shows that the recreated view did not add a second receiver.
            assertEquals(receivers, refreshReceivers());
            // The page must still be registered on the default EventBus after its view is
            // recreated.
            assertTrue(EventBus.getDefault().isRegistered(page));
        } finally {
            // Restores the shared executor and clears the cache, so later tests load animations
            // normally.
            LottieTask.EXECUTOR = lottieLoader;
            LottieCompositionFactory.clearCache(Utils.getApp());
        }
    }

    @Test
    public void theVoiceButtonStopsAtTheHiddenNameOfTheAudioService() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        New2WeatherHeaderHolder header = new New2WeatherHeaderHolder(LayoutInflater.from(activity)
                .inflate(R.layout.weather_header_holder_layout_new2, parent, false), activity.getSupportFragmentManager(), activity);
        // the animation's asset name is hidden: it fails as it loads, before or after the button gets its listener
        assertThrows(IllegalStateException.class, () -> {
            header.initVoiceView();
            Backend.idleUntil(() -> false);
        });
        // The header created a TextToSpeech engine; the shadow returns the last instance created.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calling onInit with SUCCESS by hand acts as the engine becoming ready.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        View button = header.itemView.findViewById(R.id.tv_voice_text);
        // The listener may or may not be set, depending on whether the failing load came first.
        if (button.hasOnClickListeners()) {
            // the engine is ready; the audio service is asked for under its hidden name, which gives none
            assertThrows(NullPointerException.class, button::performClick);
        }
        // Nothing is spoken in either case.
        assertNull(shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void thePageIsNotKeptForItsThreeMinutesItsCacheKeysAreHidden() {
        AppCityWeatherViewModel model = new AppCityWeatherViewModel();
        fetch(model, "110101");
        // With the backend stopped, only a cached page could answer the second fetch.
        backend.stop();

        // the page and its time went under one hidden key: the time is left, so the page is asked again
        assertNull(fetch(model, "110101"));
    }
}
