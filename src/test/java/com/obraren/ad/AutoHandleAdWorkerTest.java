/*
 * Checks when an AdWorker from AdWorkerFactory reports failure, with the ad_disabled switch in the
 * ad_state preferences on and off. loadAndShow records listener calls and adds "|" after load and
 * show return but before the main looper runs, so entries before the bar came synchronously and
 * entries after it came from posted work.
 */
package com.obraren.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdWorkerFactory;

@RunWith(RobolectricTestRunner.class)
public class AutoHandleAdWorkerTest {

    private static List<String> loadAndShow(boolean adOff) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("ad_state", Context.MODE_PRIVATE).edit().putBoolean("ad_disabled", adOff).commit();
        List<String> calls = new ArrayList<>();
        AdWorker worker = AdWorkerFactory.create(activity, "position", new SimpleAdListener() {
            @Override
            public void onAdFailed(String msg) {
                calls.add("failed " + msg);
            }

            @Override
            public void onAdShowFailed() {
                calls.add("show failed");
            }
        });
        worker.load();
        worker.show(activity);
        calls.add("|");
        shadowOf(Looper.getMainLooper()).idle();
        return calls;
    }

    @Test
    public void theAdOffSwitchAnswersAtOnceAndTheSdkLater() {
        // Switched off: both failures are reported at once, the load failure with an empty
        // message.
        assertEquals(List.of("failed ", "show failed", "|"), loadAndShow(true));
        // Switched on: both arrive only when the looper runs, the load failure carrying
        // AdWorker.NO_AD.
        assertEquals(List.of("|", "failed " + AdWorker.NO_AD, "show failed"), loadAndShow(false));
    }
}
