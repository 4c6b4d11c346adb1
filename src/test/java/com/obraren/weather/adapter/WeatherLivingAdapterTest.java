/*
 * Drives the life-index card of the city page through its adapter in a Robolectric activity: each
 * test inflates the card, binds one row at position 0 and clicks it. One test takes real indices
 * from a page fetched through AppCityWeatherViewModel against the Backend rule and expects the
 * click to show a LifeDetailDialog with that index's name and value. The other builds a link index
 * by hand and expects the click to start a VIEW intent. The texts helper flattens a view tree into
 * its shown strings so the dialog can be compared as a list.
 */
package com.obraren.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.WeatherLivingMjHolder;
import com.obraren.weather.model.bean.LifeIndicesBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.viewmodel.AppCityWeatherViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;
import unnamed.LifeDetailDialog;

@RunWith(RobolectricTestRunner.class)
public class WeatherLivingAdapterTest {

    @Rule
    public final Backend backend = new Backend();

    /** The life card of the city page with these indices; taps its first. */
    private static AppCompatActivity tapFirst(List<LifeIndicesBean> indices) {
        // setup() takes the activity through create, start and resume, so it can inflate views,
        // show dialogs and start activities.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherLivingMjHolder card = new WeatherLivingMjHolder(LayoutInflater.from(activity)
                .inflate(R.layout.weather_living_holder_layout_mj, new FrameLayout(activity), false));
        // The data is set before the row is created and bound, so position 0 reads the first entry
        // of the given list.
        card.livingAdapter.setData(indices);
        RecyclerView.ViewHolder item = card.livingAdapter.onCreateViewHolder(new FrameLayout(activity), 0);
        card.livingAdapter.onBindViewHolder(item, 0);
        // The click on the bound row opens the dialog or starts the intent that the tests check.
        item.itemView.performClick();
        return activity;
    }

    @Test
    public void tappingTodaysIndexShowsItsDetail() {
        // The AtomicReference carries the callback's result out of the lambda, which may only
        // capture effectively final locals.
        AtomicReference<WeatherPageDataBean> page = new AtomicReference<>();
        new AppCityWeatherViewModel().fetchPage("110108", true, answer -> {
            page.set(answer);
            return null;
        });
        // Waits until the fetch callback has stored a page.
        Backend.idleUntil(() -> page.get() != null);
        // The indices come from entry 1 of the 15-day list; the first one is expected because
        // tapFirst binds and clicks position 0.
        LifeIndicesBean index = page.get().forecast15DayWeathers.get(1).lifeIndices.get(0);

        tapFirst(page.get().forecast15DayWeathers.get(1).lifeIndices);

        // getLatestDialog returns the most recently created dialog, here the one the click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LifeDetailDialog && dialog.isShowing());
        // The expected order is name, then value; any other TextView inside the dialog's content
        // would make the lists differ.
        assertEquals(List.of(index.index, index.value), texts(dialog.findViewById(android.R.id.content), new ArrayList<>()));
    }

    @Test
    public void aLinkIndexOpensItsPageWithTheEntrance() {
        LifeIndicesBean link = new LifeIndicesBean();
        // With lifeType -1 and a link set, the click is expected to start an activity instead of
        // opening a dialog.
        link.lifeType = -1;
        link.index = "Air";
        link.link = "http://127.0.0.1/pages/air";

        AppCompatActivity activity = tapFirst(List.of(link));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the path is compared, because query parameters are expected to be added to the
        // link.
        assertEquals("/pages/air", opened.getData().getPath());
        // The activityEntrance parameter must be present; its value is not checked.
        assertTrue(opened.getData().getQueryParameterNames().contains("activityEntrance"));
    }

    /** The texts a view shows, in order. */
    private static List<String> texts(View view, List<String> found) {
        // A TextView is treated as a leaf; subclasses such as Button or EditText are collected
        // here too.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are walked depth-first in index order, so a layout holding a title view and
            // then a value view yields [title, value].
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
