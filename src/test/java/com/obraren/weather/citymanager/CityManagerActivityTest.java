/*
 * Exercises CityManagerActivity against three saved cities, where only the first is saved with the
 * flag true. One test waits for live weather on the rows, checks the row texts, and checks that
 * clicking a row reports its city code through AdReporter and finishes the screen. The other
 * enters edit mode, drags a row through the ItemTouchHelper callback, turns on a reminder and
 * saves. It then opens a fresh activity to confirm that the order and the reminder were kept, and
 * deletes a row.
 */
package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Backend;
import testing.Cities;
import unnamed.AdReporter;
import unnamed.CityRepository;
import unnamed.CityRepositoryTest;

@RunWith(RobolectricTestRunner.class)
public class CityManagerActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void threeSavedCities() {
        // Nulls the shared repository instance so that one left by an earlier test is not reused.
        CityRepository.instance = null;
        Cities.save(true, "310101", "The Bund");
        Cities.save(false, "440304", "Futian");
        Cities.save(false, "510107", "Wuhou");
    }

    /** The manager once every row shows its weather. */
    private static CityManagerActivity open() {
        CityManagerActivity activity = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        // The last entry's live weather is taken as the sign that the rows are ready; checking
        // only for a non-empty list could pass before the weather arrives.
        Backend.idleUntil(() -> {
            List<CityInfo> data = activity.adapter.getData();
            return !data.isEmpty() && data.get(data.size() - 1).getLiveWeather() != null;
        });
        return activity;
    }

    private static List<String> rows(CityManagerActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_city);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows off screen are missed; children without a
        // city-name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_city_name);
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_city_weather)).getText());
            }
        }
        return rows;
    }

    @Test
    public void showsTheSavedCitiesWithTheirWeatherAndOpensTheTappedOne() {
        CityManagerActivity activity = open();
        List<String> rows = rows(activity);
        assertEquals(3, rows.size());
        // The pattern expects the name, a non-blank condition and a range with optional minus
        // signs, for example "The Bund Cloudy -3~5°".
        assertTrue(rows.get(0), rows.get(0).matches("The Bund \\S.* -?\\d+~-?\\d+°"));
        assertTrue(rows.get(2).startsWith("Wuhou "));

        AtomicReference<Object> opened = new AtomicReference<>();
        // The observer with an empty key captures what the click posts; the test expects the
        // clicked city's code.
        AdReporter.observe("", activity, opened::set);
        ((RecyclerView) activity.findViewById(R.id.rv_city)).getChildAt(1).performClick();
        // Child 1 is Futian, the second saved city, so its code is expected.
        assertEquals("440304", opened.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesReordersAndRemindsAndKeepsItAfterARestart() throws Exception {
        CityManagerActivity activity = open();
        activity.findViewById(R.id.tv_edit_city).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_city);
        // Measuring and laying out at a fixed 720x1280 gives the list attached children, so
        // findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        // drag Wuhou above Futian, but not above the located city
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        // The callback is read by reflection from the private mCallback field, because
        // ItemTouchHelper exposes no getter for it.
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(activity.touchHelper);
        // Moving position 1 onto 0 must be refused, because position 0 holds the city saved with
        // the flag true.
        assertTrue(!drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0)));
        // Moving position 2 onto 1 is accepted, which puts Wuhou second and Futian third.
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1)));
        // Laying out again after the move updates the holders, so position 2 now finds Futian's
        // row.
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_remind).performClick();
        // Finishing edit mode should store the order and the reminder; the wait below polls the
        // saved list until both show.
        activity.findViewById(R.id.tv_finish).performClick();
        Backend.idleUntil(() -> {
            List<CityInfo> cities = CityRepositoryTest.saved();
            return cities.get(1).getName__cn().equals("Wuhou") && Boolean.TRUE.equals(cities.get(2).isRemind());
        });

        // A second activity reads from storage, which shows the changes outlived the first screen.
        ActivityController<CityManagerActivity> again = Robolectric.buildActivity(CityManagerActivity.class).setup();
        Backend.idleUntil(() -> again.get().adapter.getData().size() == 3);
        List<CityInfo> saved = again.get().adapter.getData();
        assertEquals("Wuhou", saved.get(1).getName__cn());
        assertEquals(Boolean.TRUE, saved.get(2).isRemind());

        // delete Futian
        again.get().findViewById(R.id.tv_edit_city).performClick();
        RecyclerView rows = again.get().findViewById(R.id.rv_city);
        // The new activity also needs a layout pass before its holders can be looked up.
        rows.layout(0, 0, 720, 1280);
        // Deleting position 2 removes Futian, which leaves two cities with Wuhou second.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_delete).performClick();
        Backend.idleUntil(() -> CityRepositoryTest.saved().size() == 2);
        assertEquals("Wuhou", CityRepositoryTest.saved().get(1).getName__cn());
    }
}
