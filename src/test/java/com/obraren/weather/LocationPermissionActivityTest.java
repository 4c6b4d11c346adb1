/*
 * Runs LocationPermissionActivity with the location permission and the GPS and network providers
 * set through Robolectric shadows, and records what it reports through AdReporter.observe. With
 * the permission granted and location on, it reports 1 and finishes at once. With location off,
 * its AskLocationDialog sends the user to the location settings, and the result on return reports
 * 1. With the boolean extra set, confirming the dialog and coming back through pause and resume
 * reports 0. In each case the activity ends finishing.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.obraren.location.dialog.AskLocationDialog;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdReporter;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LocationPermissionActivityTest {

    /**
     * Holds the last value reported; the tests expect the Integer values 1 or 0.
     */
    private final AtomicReference<Object> reported = new AtomicReference<>();

    private ActivityController<LocationPermissionActivity> start(Intent intent) {
        // setup runs create, start and resume; the observer is attached only after that, once the
        // activity exists.
        ActivityController<LocationPermissionActivity> controller = Robolectric.buildActivity(LocationPermissionActivity.class, intent).setup();
        AdReporter.observe("", controller.get(), reported::set);
        return controller;
    }

    private static void service(boolean on) {
        // Both providers are switched together, so location counts as wholly on or wholly off.
        LocationManager manager = Utils.getApp().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void reportsAPermissionGrantedBefore() {
        shadowOf(Utils.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service(true);
        LocationPermissionActivity activity = start(new Intent()).get();
        assertEquals(1, reported.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsTheUserToTheLocationSettingsWhenTheServiceIsOff() {
        service(false);
        PrefsHelper.mark("");
        LocationPermissionActivity activity = start(new Intent()).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AskLocationDialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The settings screen is started for a result, which is handed back below through
        // receiveResult.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // Location is turned on and coarse permission granted before the result returns, so the
        // return path finds location available.
        service(true);
        shadowOf(Utils.getApp()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(1, reported.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsTheUserToTheAppSettingsWhenForcedAndReportsTheOutcome() {
        service(true);
        ActivityController<LocationPermissionActivity> controller = start(new Intent().putExtra("", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AskLocationDialog);
        dialog.findViewById(R.id.tv_confirm).performClick();

        // Pause and resume stand for leaving to settings and coming back; no permission is granted
        // meanwhile, so the report is 0.
        controller.pause().resume();
        assertEquals(0, reported.get());
        assertTrue(controller.get().isFinishing());
    }
}
