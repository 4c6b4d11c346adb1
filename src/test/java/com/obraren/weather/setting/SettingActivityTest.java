/*
 * Opens SettingActivity under Robolectric and checks which settings fragment fills
 * fragment_container: SettingFragment2 by default, or SettingFragment once feature_two_off is
 * stored true in the feature_toggle preferences. The default page shows the app name and a back
 * button that finishes the activity, and its about row starts TestDebugActivity only on the tenth
 * tap. A recreated activity must hold exactly one fragment.
 */
package com.obraren.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraren.tools.debug.TestDebugActivity;
import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Looks the page up by container id, so it returns whatever fragment the activity placed
     * there, or null if none.
     */
    private static Fragment page(SettingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void showsTheSecondPageWithItsBackIconAndOpensTheDebugPageAtTheTenthTap() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(page(activity) instanceof SettingFragment2);
        assertEquals("Weather", ((TextView) activity.findViewById(R.id.app_name_view)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_back).getVisibility());

        View about = activity.findViewById(R.id.click_item);
        // Nine taps must start nothing and the tenth must open the debug page, so a count off by
        // one fails one of the two assertions.
        for (int i = 0; i < 9; i++) {
            about.performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        about.performClick();
        assertEquals(TestDebugActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.setting_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedItKeepsOneSettingsPage() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // After recreate, the framework restores fragments from saved state, so a count of one
        // means the activity did not add a second page on top.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aFeatureSwitchedOffShowsTheFirstPage() {
        // commit writes synchronously, so the flag is in place before the activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_toggle", Context.MODE_PRIVATE)
                .edit().putBoolean("feature_two_off", true).commit();
        Fragment page = page(Robolectric.buildActivity(SettingActivity.class).setup().get());
        assertEquals(SettingFragment.class, page.getClass());
    }
}
