package com.vellevio.server.ctsanteda;

import static org.junit.Assert.assertTrue;

import com.vellevio.server.ctsanteda.bureaucracycensus.PatentelectricianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

    /** The proxy screen hosts a plug-in's activity by its name (hidden); with none to host, it closes. */
    @Test
    public void closesWithNoActivityToHost() {
        PatentelectricianActivity proxy = Robolectric.buildActivity(PatentelectricianActivity.class).setup().get();
        assertTrue(proxy.isFinishing());
    }
}
