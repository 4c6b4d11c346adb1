/*
 * Expects both AirQualityActivity and AirQualityFragment to throw StringIndexOutOfBoundsException
 * while they are being created. By that point, the activity has read its city id from the intent,
 * and both have hidden their title underline.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {

    @Test
    public void theScreenTakesItsCityThenStopsAtTheHiddenTitleColour() {
        ActivityController<AirQualityActivity> controller =
                Robolectric.buildActivity(AirQualityActivity.class, new Intent().putExtra("", "310101"));
        // controller.get still returns the half-created activity, so the fields set before the
        // throw can be read.
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);
        AirQualityActivity screen = controller.get();
        assertEquals("310101", screen.cityId);
        assertEquals(View.GONE, screen.titleUnderLine.getVisibility());
    }

    @Test
    public void theTabStopsAtTheSameHiddenColour() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AirQualityFragment tab = new AirQualityFragment();
        // commitNow runs the fragment's creation synchronously, so the exception comes out inside
        // the lambda and not later on the looper.
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow());
        assertEquals(View.GONE, tab.underLine.getVisibility());
    }
}
