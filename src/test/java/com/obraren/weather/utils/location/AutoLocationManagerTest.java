/*
 * Tests AutoLocationManager's start dialog with a callback that hands the located model to
 * CitySearchViewModel.updateLocation, which saves it as a city. When location is granted and
 * switched on, a StartLocationDialog shows, and a fix saves the matching place and closes the
 * dialog. Otherwise a LocationFailedDialog shows, and pressing its confirm after granting retries
 * into a StartLocationDialog. Each test resets CityRepository and LocationStore, so saved cities
 * and earlier fixes do not carry over.
 */
package com.obraren.weather.utils.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.obraren.location.dialog.LocationFailedDialog;
import com.obraren.location.dialog.StartLocationDialog;
import com.obraren.weather.R;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;
import unnamed.CityRepository;
import unnamed.CityRepositoryTest;
import unnamed.LocationHelperTest;
import unnamed.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class AutoLocationManagerTest {

    @Rule
    public final Backend backend = new Backend();

    private Activity activity;
    private CitySearchViewModel searchViewModel;

    @Before
    public void setUp() {
        CityRepository.instance = null;
        LocationStore.update(null);
        activity = Robolectric.setupActivity(Activity.class);
        searchViewModel = new CitySearchViewModel(Utils.getApp());
    }

    @Test
    public void aFixIsSavedAsTheLocatedCity() {
        // Granting before showStartDialog is what makes the start dialog appear; the failure test
        // grants only afterwards and gets the failed dialog instead.
        LocationHelperTest.grantAndSwitchOn();
        AutoLocationManager.Companion.getInstance().showStartDialog(activity, model -> {
            searchViewModel.updateLocation(model);
            return null;
        });
        Dialog locating = ShadowDialog.getLatestDialog();
        assertTrue(locating instanceof StartLocationDialog && locating.isShowing());

        // Saving follows the fix asynchronously, so the test waits on the saved list and then
        // checks the name and code this fix resolves to.
        LocationHelperTest.fix(31.24, 121.49);
        Backend.idleUntil(() -> !CityRepositoryTest.saved().isEmpty());
        assertEquals("The Bund", CityRepositoryTest.saved().get(0).getName__cn());
        assertEquals("310101", CityRepositoryTest.saved().get(0).getCityCode());
        assertFalse(locating.isShowing());
    }

    @Test
    public void aFailureOffersOneRetry() {
        AutoLocationManager.Companion.getInstance().showStartDialog(activity, model -> {
            searchViewModel.updateLocation(model);
            return null;
        });
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof LocationFailedDialog && failed.isShowing());

        LocationHelperTest.grantAndSwitchOn();
        ((TextView) failed.findViewById(R.id.tv_confirm)).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StartLocationDialog);
        LocationHelperTest.fix(39.93, 116.41);
        Backend.idleUntil(() -> !CityRepositoryTest.saved().isEmpty());
        assertEquals("Wangfujing", CityRepositoryTest.saved().get(0).getName__cn());
    }
}
