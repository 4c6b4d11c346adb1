/*
 * Drives GoldRedPacketView inside a fully set up LiveCalendarActivity, with the Backend rule
 * answering its requests. A click on the floating packet opens a video dialog, and that dialog's
 * action opens a flow dialog that shows the coins granted; closing it changes the remaining count.
 * With the floating coin frequency saved as zero, the view shows 0, hides its icon and takes no
 * clicks. After the activity is destroyed, the view's shakeAnimator field is null. Dialogs are
 * looked up through the support FragmentManager, and every asynchronous step is awaited with
 * Backend.idleUntil.
 */
package com.obraren.main.weather.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obraren.calendar.LiveCalendarActivity;
import com.obraren.weather.R;
import com.obraren.weather.dialog.DialogHelper;

import unnamed.RedPacketConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class GoldRedPacketViewTest {

    /**
     * A JUnit rule set up around each test; the coin answers checked below arrive through it.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Waits until a fragment of the given type is both added and resumed, then returns the first
     * fragment of that type. Waiting for the resumed state means its view exists, so requireView
     * works on the result. If the fragment is gone by the time of the scan, the method throws
     * AssertionError.
     */
    private static DialogFragment shown(FragmentManager fragments, Class<?> type) {
        Backend.idleUntil(() -> fragments.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed()));
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void videoStepThenCoinsFromTheBackendThenTheCountLeft() {
        LiveCalendarActivity activity = Robolectric.buildActivity(LiveCalendarActivity.class).setup().get();
        GoldRedPacketView view = activity.findViewById(R.id.gold_red_packet);
        TextView count = view.findViewById(R.id.cgrp_count);
        // Before any click, one red packet is counted.
        assertEquals("1", count.getText().toString());

        view.performClick();
        FragmentManager fragments = activity.getSupportFragmentManager();
        DialogFragment video = shown(fragments, DialogHelper.RedPacketVideoDialog.class);
        // Pressing the video dialog's action button is the step that leads on to the flow dialog.
        video.requireView().findViewById(R.id.tv_red_packet_action).performClick();

        DialogFragment flow = shown(fragments, DialogHelper.RedPacketFlowDialog.class);
        // The title and text come from the server's answer: 88 coins gained, and 88 in total.
        assertEquals("+88金币", ((TextView) flow.requireView().findViewById(R.id.tv_red_packet_title)).getText().toString());
        assertEquals("我的金币 88", ((TextView) flow.requireView().findViewById(R.id.tv_red_packet_text)).getText().toString());

        flow.requireView().findViewById(R.id.tv_red_packet_action).performClick();
        // The count changes from 1 to 4 only after later looper work, so the test waits for the
        // new value instead of reading it at once.
        Backend.idleUntil(() -> count.getText().toString().equals("4"));
    }

    @Test
    public void withNoRedPacketLeftTheViewTakesNoClick() {
        // The frequency is saved before the activity is built, so the view reads 0 while it is
        // being set up.
        RedPacketConfig.saveFloatingCoinFrequency(0);
        LiveCalendarActivity activity = Robolectric.buildActivity(LiveCalendarActivity.class).setup().get();
        GoldRedPacketView view = activity.findViewById(R.id.gold_red_packet);
        Backend.idleUntil(() -> ((TextView) view.findViewById(R.id.cgrp_count)).getText().toString().equals("0"));

        // With nothing left, the view is made unclickable, so performClick would lead nowhere.
        assertFalse(view.isClickable());
        assertEquals(View.GONE, view.findViewById(R.id.cgrp_icon).getVisibility());
    }

    @Test
    public void aClosedCalendarNoLongerShakesTheView() throws Exception {
        ActivityController<LiveCalendarActivity> calendar = Robolectric.buildActivity(LiveCalendarActivity.class).setup();
        GoldRedPacketView view = calendar.get().findViewById(R.id.gold_red_packet);
        // Takes the activity through its full teardown, then runs up to ten seconds of main-looper
        // work, so any pending shake callbacks fire after destruction.
        calendar.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // The field is private, so it is read by reflection; null means no animator outlives the
        // activity.
        Field shake = GoldRedPacketView.class.getDeclaredField("shakeAnimator");
        shake.setAccessible(true);
        assertNull(shake.get(view));
    }
}
