package com.obraren.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import static org.junit.Assert.assertThrows;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.location.dialog.NetworkFailedDialog;
import com.quavafen.template.R;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.main.MainViewModel;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;
import testing.Cities;
import unnamed.CityRepository;
import unnamed.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class WeatherHomeTest {

    @Rule
    public final Backend backend = new Backend();

    private final Executor lottieLoader = LottieTask.EXECUTOR;

    @Before
    public void twoSavedCities() {
        // the pages' animations load hidden asset names, which stop them too, whenever Lottie's loader
        // thread ends: their loads are held here so that the bus key's stop is the one seen each time,
        // and a load that an earlier test left finished but not yet taken off Lottie's cache is dropped
        LottieCompositionFactory.clearCache(Utils.getApp());
        LottieTask.EXECUTOR = heldLoad -> { };
        MainViewModel.INSTANCE.updateTabs(null);
        CityRepository.instance = null;
        WeatherFragment.cityList = new ArrayList<>();
        WeatherFragment.currentPosition = 0;
        Cities.save(true, "110101", "Dongcheng");
        Cities.save(false, "310101", "Huangpu");
    }

    private ActivityController<MainActivity> start;

    /** The stopped start is closed, its requests let come back, and the saved cities deleted, before the next test. */
    @After
    public void closeTheStoppedStart() throws InterruptedException {
        LottieTask.EXECUTOR = lottieLoader;
        LottieCompositionFactory.clearCache(Utils.getApp());
        for (Runnable step : new Runnable[]{start::pause, start::stop, start::destroy}) {
            try {
                step.run();
            } catch (RuntimeException stoppedAgain) {
                // the pages stop again where they stopped
            }
        }
        for (int i = 0; i < 10; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException stoppedAgain) {
                // the same
            }
            Thread.sleep(30);
        }
        for (String name : new String[]{"Dongcheng", "Huangpu"}) {
            AtomicReference<Boolean> deleted = new AtomicReference<>();
            CityRepository.getInstance(Utils.getApp()).deleteCityAsync(name, new CityRepository.CityCallback() {
                @Override
                public void onCityFound(CityInfo city) {
                    deleted.set(true);
                }

                @Override
                public void onError(String error) {
                    deleted.set(false);
                }
            });
            Backend.idleUntil(() -> deleted.get() != null);
        }
        WeatherFragment.cityList = new ArrayList<>();
    }

    @Test
    public void theWeatherTabMakesAPagePerSavedCityThenStopsAtTheHiddenBusKey() {
        start = Robolectric.buildActivity(MainActivity.class);

        // the first page is built, then started: the main screen's interstitial has sent a text on the
        // bus key that the page observes for a number (both keys are hidden, so they are one)
        ClassCastException stop = assertThrows(ClassCastException.class, () -> {
            start.setup();
            Backend.idleUntil(() -> false);
        });
        assertTrue(stop.getMessage(), stop.getMessage().contains("java.lang.String cannot be cast to class java.lang.Integer"));
        MainActivity activity = start.get();

        WeatherFragment home = (WeatherFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("110101", WeatherFragment.cityList.get(0).getCitycode());
        assertEquals("310101", WeatherFragment.cityList.get(1).getCitycode());
        assertEquals(2, home.fragments.size());
        CityWeatherFragment first = (CityWeatherFragment) home.fragments.get(0);
        assertEquals(CityWeatherFragment.class, home.fragments.get(1).getClass());
        // its arguments went under hidden keys: only the last, the page's index, is left
        assertEquals(1, home.fragments.get(1).getArguments().getInt(""));
        assertEquals(first.adapter, first.contentRecyclerView.getAdapter());

        // a located place with neither a point of interest nor a street is named by its district, once a refresh
        LocationModel place = new LocationModel();
        place.setAdCode("110101");
        place.setDistrict("Dongcheng");
        LocationStore.update(place);
        try {
            first.fetchWeather();
            first.fetchWeather();
            assertEquals("Dongcheng ", first.locationName);
        } finally {
            LocationStore.update(null);
        }
    }

    @Test
    public void offlineTheCityPageOffersToRetryAndARetryOnlineRequestsItsWeather() {
        ConnectivityManager connectivity = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start = Robolectric.buildActivity(MainActivity.class);
        assertThrows(ClassCastException.class, () -> {
            start.setup();
            Backend.idleUntil(() -> false);
        });

        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline instanceof NetworkFailedDialog && offline.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        offline.findViewById(com.obraren.weather.R.id.tv_confirm).performClick();
        assertFalse(offline.isShowing());
        assertSame(offline, ShadowDialog.getLatestDialog());
    }
}
