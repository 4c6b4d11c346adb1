/*
 * Covers CitySearchActivity against the Backend rule. Picking a hot city saves it where
 * CityManagerActivity reads it, and a province row that is rebound from the selected city to
 * another loses its highlight. When the backend is stopped, the hot list still offers its first
 * entry, and a keyword search ends at the empty panel. CityLocationHelper keeps the code of a
 * saved location. Each test starts with no repository instance and a null location.
 */
package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import unnamed.CityLocationHelper;
import unnamed.CityRepository;
import unnamed.CityRepositoryTest;
import unnamed.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class CitySearchActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void noSavedCitiesNorLocation() {
        CityRepository.instance = null;
        // Stores a null location, so no test sees one saved by another.
        LocationStore.update(null);
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads the tv_cityName text of each attached row, in child order.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_cityName)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aPickedHotCityIsSavedAndListedByTheManager() {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.recycle_hot);
        // More than one child means the served hot cities have arrived after the first entry.
        Backend.idleUntil(() -> hot.getChildCount() > 1);
        // Only the first three entries are compared, so the list may hold more cities.
        assertEquals(List.of("Locate me", "Dongcheng", "Huangpu"), texts(hot).subList(0, 3));
        // "locate me" opens the permission page by a hidden route, which ARouter refuses
        assertThrows(RuntimeException.class, () -> hot.getChildAt(0).performClick());

        // Child 2 is Huangpu, as the assertion above shows.
        hot.getChildAt(2).performClick();
        // the page then opens a hidden route (ARouter.build("") refuses it), after the city is saved
        try {
            // The first wait may throw once the route is refused on the main looper; the catch
            // then waits again, so the save is still checked.
            Backend.idleUntil(() -> CityRepositoryTest.saved().size() == 1);
        } catch (RuntimeException hiddenRoute) {
            Backend.idleUntil(() -> CityRepositoryTest.saved().size() == 1);
        }
        assertEquals("Huangpu", CityRepositoryTest.saved().get(0).getName__cn());

        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        Backend.idleUntil(() -> manager.adapter.getData().size() == 1);
        // The manager lists the picked city by the code that was served with it.
        assertEquals("310101", manager.adapter.getData().get(0).getCityCode());
    }

    @Test
    public void aProvinceRowRecycledFromTheSelectedCityLosesItsHighlight() {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        CityInfo selected = new CityInfo();
        selected.setName__cn("Huangpu");
        selected.setSeleted(true);
        CityInfo other = new CityInfo();
        other.setName__cn("Futian");
        // The first row is marked selected and the second is not, so binding both in turn to one
        // holder works the way recycling does.
        activity.provinceAdapter.setData(Arrays.asList(selected, other));
        RecyclerView.ViewHolder row = activity.provinceAdapter.onCreateViewHolder(activity.findViewById(R.id.recycle_prov), 0);
        activity.provinceAdapter.onBindViewHolder(row, 0);
        activity.provinceAdapter.onBindViewHolder(row, 1);
        // The unselected bind must set the plain 0xFFF2F4F7 fill and not leave the selected colour
        // in place.
        assertEquals(0xFFF2F4F7, ((GradientDrawable) row.itemView.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void offlineTheHotCitiesStillOfferLocateMe() {
        // Stopping the backend makes the hot-city request fail.
        backend.stop();
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.recycle_hot);
        // Exactly one child means only the locate entry is left.
        Backend.idleUntil(() -> hot.getChildCount() == 1);
        assertEquals(List.of("Locate me"), texts(hot));
    }

    /** The keyword search asks the city catalog, whose query is a hidden string: nothing is found. */
    @Test
    public void aKeywordSearchFindsNothingInTheHiddenCatalog() {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("Fu tian");
        // The keyword is stored with its space removed: "Fu tian" becomes "Futian".
        assertEquals("Futian", activity.currentKeyword);
        // emptyPanel is checked for null before its visibility is read, because it may not exist
        // yet.
        Backend.idleUntil(() -> activity.emptyPanel != null && activity.emptyPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_keyword).getVisibility());
    }

    /** The current city's name and code share one hidden preference key, so the code wins. */
    @Test
    public void keepsTheCurrentCity() {
        CityLocationHelper.INSTANCE.saveLocation("Futian", "440304");
        assertEquals("440304", CityLocationHelper.INSTANCE.getCityCode());
    }
}
