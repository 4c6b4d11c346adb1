/*
 * Checks that ProcessPhoenix, created with an Intent under its INTENT_KEY extra, starts that
 * intent's activity and is finishing. Only create() is run, so both happen during onCreate.
 */
package com.obraren.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavafen.template.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessPhoenixTest {

    @Test
    public void startsTheGivenScreenAndEnds() {
        // An explicit component in the com.quavafen.template package; only the class name is
        // compared afterwards.
        Intent restart = new Intent(Intent.ACTION_MAIN).setClassName("com.quavafen.template", MainActivity.class.getName());
        ProcessPhoenix phoenix = Robolectric.buildActivity(ProcessPhoenix.class,
                new Intent().putExtra(ProcessPhoenix.INTENT_KEY, restart)).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(phoenix).getNextStartedActivity().getComponent().getClassName());
        assertTrue(phoenix.isFinishing());
    }
}
