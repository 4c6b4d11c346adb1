/*
 * Tests the health tab and its quiz screen against the Backend rule. openAtDongcheng resets the
 * city position, locates the place in Dongcheng and adds the tab to a bare activity. The first
 * test waits for the guide list, checks the city label and titles, and follows the food entry. It
 * then moves the place to Huangpu, shows the tab again, opens the health test and answers one
 * question. The second test stops the backend first, and a tapped title starts nothing; after each
 * test the located place is cleared.
 */
package com.obraren.keephealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.keephealth.activity.HealthTestActivity;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.fragment.WeatherFragment;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import unnamed.HealthRepository;
import unnamed.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class KeepHealthTest {

    @Rule
    public final Backend backend = new Backend();

    @After
    public void forgetTheLocation() {
        LocationStore.update(null);
    }

    /**
     * Stores a place built from code, district and POI name as the located place; the tab's city
     * label joins district and POI with a space.
     */
    private static void locateAt(String code, String district, String poi) {
        LocationModel place = new LocationModel();
        place.setAdCode(code);
        place.setDistrict(district);
        place.setPoiName(poi);
        LocationStore.update(place);
    }

    /**
     * Reads only rows currently laid out as children, so a guide not yet filled gives an empty
     * list.
     */
    private static List<String> guideTitles(View page) {
        RecyclerView guide = page.findViewById(R.id.rc_healthGuide);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < guide.getChildCount(); i++) {
            titles.add(((TextView) guide.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /** The tab, shown in the activity while the first city is located at Dongcheng. */
    private static KeepHealthFragment openAtDongcheng(AppCompatActivity activity) {
        // currentPosition is static, so it is reset to 0 so that each test starts on the first
        // city.
        WeatherFragment.currentPosition = 0;
        locateAt("110101", "Dongcheng", "Wangfujing");
        KeepHealthFragment fragment = new KeepHealthFragment();
        // Added to the content root with commitNow, so the fragment's view exists when it is
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theTabShowsTheServedContentForTheCurrentCityItsEntriesOpenTheirPagesAndItsTest() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeepHealthFragment fragment = openAtDongcheng(activity);
        View page = fragment.getView();
        Backend.idleUntil(() -> guideTitles(page).size() > 0);

        assertEquals("Dongcheng Wangfujing", ((TextView) page.findViewById(R.id.tv_health_city)).getText().toString());
        assertTrue(guideTitles(page).contains("Sleep well through changing weather"));
        // The header title is one of the guide titles.
        assertTrue(guideTitles(page).contains(((TextView) page.findViewById(R.id.tvTitle)).getText().toString()));

        page.findViewById(R.id.llFood).performClick();
        // The food entry starts an ACTION_VIEW intent, which the shadow returns instead of
        // opening.
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("", article.getDataString());  // the article's address is a hidden string
        // shown again after the user moved to another city: the tab and its test are that city's
        locateAt("310101", "Huangpu", "The Bund");
        // Making the tab visible again reloads it for the place now stored, and the label then
        // reads Huangpu The Bund.
        fragment.setUserVisibleHint(true);
        Backend.idleUntil(() -> ((TextView) page.findViewById(R.id.tv_health_city)).getText().toString().equals("Huangpu The Bund"));
        page.findViewById(R.id.iv_test1).performClick();
        // The intent that the test icon started is used to build the test activity, so it receives
        // what the tab passed.
        HealthTestActivity test = Robolectric.buildActivity(HealthTestActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        LinearLayout questions = test.findViewById(R.id.ll_questions);
        Backend.idleUntil(() -> questions.getChildCount() > 0);

        assertEquals(6, questions.getChildCount());  // the three questions of test 2, each with its four answers
        // The first question names the current district.
        assertTrue(((TextView) questions.getChildAt(0)).getText().toString().startsWith("What do you wear in Huangpu when it is"));
        TextView result = test.findViewById(R.id.tv_test_result);
        // The result line counts answered questions: 0 of 3 before any choice, and checking the
        // third answer in the group at child 3 moves it to 1 of 3.
        assertEquals("Answered 0 of 3", result.getText().toString());
        ((RadioButton) ((RadioGroup) questions.getChildAt(3)).getChildAt(2)).setChecked(true);
        assertEquals("Answered 1 of 3", result.getText().toString());
    }

    @Test
    public void theGuideTitleTappedWithoutItsPagesOpensNothing() {
        // The backend is stopped before the tab opens, so its requests bring no content.
        backend.stop();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeepHealthFragment fragment = openAtDongcheng(activity);
        View page = fragment.getView();
        // Waits only for the guide list view to exist; its rows may stay empty.
        Backend.idleUntil(() -> page.findViewById(R.id.rc_healthGuide) != null);

        ((View) page.findViewById(R.id.rc_healthGuide).getParent()).findViewById(R.id.tvTitle).performClick();
        // The title beside the guide list was tapped with nothing loaded, so no activity was
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
