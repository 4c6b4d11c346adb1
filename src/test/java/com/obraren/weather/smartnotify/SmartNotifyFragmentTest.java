/*
 * Exercises SmartNotifyFragment, made through its ARouter route in a bare FragmentActivity, with
 * Dongcheng (110101) and Futian (440304) stored in CityRepository before each test. One test adds
 * Futian through the select-city and select-weather dialogs and checks the card's alerts against
 * the forecast served for 440304. It then reopens the fragment and deletes the card by long press.
 * The other stores eight SmartNotify entries and expects the tip dialog. The helpers poll with
 * Backend.idleUntil, because dialogs, rows and cards appear only after asynchronous loads.
 */
package com.obraren.weather.smartnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.dialog.DialogHelper;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import unnamed.AdLoader2;
import unnamed.CityRepository;
import unnamed.SmartNotifyEntity;
import unnamed.SmartNotifyRepository;

@RunWith(RobolectricTestRunner.class)
public class SmartNotifyFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void twoSavedCities() throws InterruptedException {
        // Resetting the singleton makes getInstance build a fresh repository instead of reusing
        // one from an earlier test.
        CityRepository.instance = null;
        // The inserts run on a separate thread that is joined, so both cities are stored before
        // open reads the list.
        inBackground(() -> {
            CityRepository.getInstance(Utils.getApp()).insertOrUpdateCity("110101", "Beijing", "Beijing", "Dongcheng", false);
            CityRepository.getInstance(Utils.getApp()).insertOrUpdateCity("440304", "Guangdong", "Shenzhen", "Futian", false);
        });
    }

    /**
     * join blocks until work returns, so callers can treat inBackground as synchronous.
     */
    private static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    private static SmartNotifyFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // made from its route, as the start makes its tab
        SmartNotifyFragment fragment = (SmartNotifyFragment) ARouter.getInstance().build("/smartnotify/SmartNotifyFragment").navigation(activity);
        // The routed fragment is only an instance; it is added here with commitNow so its view
        // exists on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // open waits until the view model's city list holds a value, so callers always start from
        // loaded cities.
        Backend.idleUntil(() -> fragment.viewModel.getCityListLiveData().getValue() != null);
        return fragment;
    }

    /**
     * On each poll, scans the child fragments and keeps one of the given type whose view already
     * exists. A dialog that is added but not yet inflated is skipped, so requireView on the result
     * does not fail.
     */
    private static <T extends DialogFragment> T shown(SmartNotifyFragment fragment, Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        Backend.idleUntil(() -> {
            for (Fragment each : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(each) && each.getView() != null) {
                    found.set(type.cast(each));
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Picks the row with this text in the shown select dialog. */
    private static void pick(DialogFragment dialog, String row) {
        ViewGroup rows = dialog.requireView().findViewById(R.id.ll_select_items);
        // Rows are filled after the dialog shows, so the loop waits for at least one. A text that
        // matches no row fails with an AssertionError naming it.
        Backend.idleUntil(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(row)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    private static View card(SmartNotifyFragment fragment) {
        ViewPager2 pager = fragment.requireView().findViewById(R.id.smart_notify_viewpager);
        // Waits until the card's description is non-empty, meaning the forecast has been bound and
        // not just the layout inflated.
        Backend.idleUntil(() -> pager.findViewById(R.id.card_view) != null
                && ((TextView) pager.findViewById(R.id.tv_weather_description)).length() > 0);
        return pager.findViewById(R.id.card_view);
    }

    private static boolean shows(View card, int id) {
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void addsACityWhoseCardShowsTheAlertsOfItsForecastAndKeepsItUntilDeleted() {
        SmartNotifyFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.layout_empty).getVisibility());

        fragment.requireView().findViewById(R.id.sn_empty_tv_add_city).performClick();
        pick(shown(fragment, DialogHelper.SmartNotifySelectCityDialog.class), "Futian");
        pick(shown(fragment, DialogHelper.SmartNotifySelectWeatherDialog.class), "All of them");

        // the card of today (the second of the served days, the first being the day before)
        AtomicReference<List<Forecast15DayBean>> days = new AtomicReference<>();
        AdLoader2.getInstance().requestForecast15Days("440304", null, null, new IResponse<List<Forecast15DayBean>>() {
            @Override
            public void onSuccess(List<Forecast15DayBean> data) {
                days.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        Backend.idleUntil(() -> days.get() != null);
        // Index 1 is today and index 0 the day before, as the comment above states; the
        // temperature alert compares their maxima.
        Forecast15DayBean today = days.get().get(1);
        View card = card(fragment);
        assertEquals("Futian", ((TextView) card.findViewById(R.id.sncit_tv_city_name)).getText().toString());
        assertEquals(today.skyconDesc, ((TextView) card.findViewById(R.id.tv_weather_description)).getText().toString());
        // Each alert's visibility is derived from the same served data. Air shows when the average
        // aqi exceeds 100, rain when skyconValue contains RAIN or SNOW, and temperature when the
        // maxima differ by 5 or more. For example, 30 against 24 shows the temperature alert, and
        // 30 against 26 does not.
        assertEquals(today.aqi.avg > 100, shows(card, R.id.tv_quality_notify_air));
        assertEquals(today.skyconValue.contains("RAIN") || today.skyconValue.contains("SNOW"), shows(card, R.id.tv_quality_notify_rain));
        assertEquals(Math.abs(today.temperature.max - days.get().get(0).temperature.max) >= 5, shows(card, R.id.tv_quality_notify_temperature));

        // a new start finds the city again; a long press deletes it
        SmartNotifyFragment again = open();
        card = card(again);
        // A long press opens a confirm BaseDialog; its confirm button deletes the city, after
        // which the empty layout must reappear.
        card.performLongClick();
        shown(again, DialogHelper.BaseDialog.class).requireView().findViewById(R.id.tv_confirm).performClick();
        Backend.idleUntil(() -> again.requireView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNinthCityIsRefused() throws InterruptedException {
        // Eight entries are inserted straight through the repository, bypassing the dialogs, to
        // reach the count at which adding is refused.
        inBackground(() -> {
            for (int i = 0; i < 8; i++) {
                SmartNotifyRepository.INSTANCE.insert(new SmartNotifyEntity(null, "Dongcheng", "110101", 1));
            }
        });
        SmartNotifyFragment fragment = open();
        // With eight entries saved, the city list's add button (not the empty layout's) is pressed
        // and must bring up SmartNotifyTipDialog.
        fragment.requireView().findViewById(R.id.sn_city_tv_add_city).performClick();
        assertTrue(shown(fragment, DialogHelper.SmartNotifyTipDialog.class).isAdded());
    }
}
