/*
 * Opens MainActivity with a stored location and checks the PhoneMoneyDialog that back raises. The
 * dialog fills in that place's weather from the backend, shows the district and POI name with a
 * temperature, and hides its ad container. Its continue button closes it and leaves the app
 * running; its exit button finishes the activity. Cleanup tears the activity down, clears the
 * stored location and wipes the main preferences file.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.fragment.WeatherFragment;
import com.quavafen.template.module.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;
import unnamed.LocationStore;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class PhoneMoneyDialogTest {

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<MainActivity> start;

    /** The dialog keeps its time in the file that other tests' apps read their place from; the screen's pages stop. */
    @After
    public void noPlace() {
        // The activity is destroyed first, and the stored place and preferences are cleared only
        // after that.
        start.pause().stop().destroy();
        LocationStore.update(null);
        // commit writes synchronously, so the file is empty before the next test reads it.
        Utils.getApp().getSharedPreferences(PrefsStore.mainPrefsFile, 0).edit().clear().commit();
    }

    private static PhoneMoneyDialog pressBack(MainActivity activity) {
        // Each back press shows a fresh dialog; the latest dialog shown is the one returned.
        activity.onBackPressed();
        return (PhoneMoneyDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backOnTheMainScreenShowsTheCitysWeatherThenContinuesOrExits() {
        LocationModel place = new LocationModel();
        place.setAdCode("110101");
        place.setDistrict("Dongcheng");
        place.setPoiName("Wangfujing");
        LocationStore.update(place);
        WeatherFragment.currentPosition = 0; // the located city's page is the one shown
        unnamed.CityRepository.instance = null; // the weather tab reads this test's saved cities (none)
        start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = start.get();

        PhoneMoneyDialog dialog = pressBack(activity);
        // The weather description comes from the network, so the test waits for it to be filled
        // in.
        Backend.idleUntil(() -> dialog.weatherDescription.getText().length() > 0);
        // The text is "Dongcheng Wangfujing" followed by an optional minus sign and digits, for
        // example "Dongcheng Wangfujing25" or "Dongcheng Wangfujing-3".
        assertTrue(dialog.temperatureText.getText().toString().matches("Dongcheng Wangfujing-?\\d+"));
        assertEquals(View.GONE, dialog.adContainer.getVisibility());
        dialog.continueButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press raises a new dialog, and its exit button finishes the activity.
        pressBack(activity).exitButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
