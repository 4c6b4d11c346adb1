/*
 * Restarts the app by launching an Intent passed as an extra and then ending its own process.
 * onCreate reads the Intent under INTENT_KEY, starts it, finishes this activity and kills the
 * current pid. onNewIntent only forwards the intent to the analytics push helper.
 */
package com.obraren.tools.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;

/**
 * Starts the intent passed in its extras, then kills the current process.
 */
public final class ProcessPhoenix extends Activity {

    public static final String INTENT_KEY = StringDecoder.decode("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent().getParcelableExtra(INTENT_KEY);
        // startActivity and finish come before the kill, so the launch request is already with the
        // system when the process dies.
        startActivity(intent);
        finish();

        Process.killProcess(Process.myPid());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
