package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CityManagerActivity3Test {

    /** The pager of its two tabs is set up; the tab colours are hidden strings, which Color.parseColor refuses. */
    @Test
    public void setsUpItsTwoTabsUpToTheHiddenTabColour() {
        ActivityController<CityManagerActivity3> controller = Robolectric.buildActivity(CityManagerActivity3.class);
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);
        assertEquals(2, controller.get().binding.viewPager.getAdapter().getItemCount());
    }
}
