/*
 * Checks which loader AdLoaderFactory builds for each ad type. It also checks the no-ad failure
 * that loader reports when it runs against the test environment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {

    /**
     * Builds a loader for placement "1001" and loads it, then idles the main looper so failures
     * reported through the main thread arrive. It returns the loader's direct superclass name and
     * the failure messages joined by commas, or null when the factory builds nothing.
     */
    private static String load(String sourceType, int adType) {
        Context app = Utils.getApp();
        List<String> failures = new ArrayList<>();
        AdLoader loader = AdLoaderFactory.createAdLoader(app, new AdSource(sourceType),
                new PositionConfigBean.PositionConfigItem(adType, "1001"), new AdCallback() {
                    @Override
                    public void onAdFailed(String msg) {
                        failures.add(msg);
                    }
                }, new AdWorkerParams(), "");
        // The factory gives null for ad type 3, and for the non-empty source type with ad type 12.
        // Null stands for "no loader" in those checks.
        if (loader == null) {
            return null;
        }
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader.getClass().getSuperclass().getSimpleName() + ": " + String.join(",", failures);
    }

    /** The factory's source type is a hidden string, "" here. */
    @Test
    public void eachLoaderRunsToItsNetworksNoAdAndReportsIt() {
        // Ad types 12 and 2 map to different loader bases. Type 7 reports that no ad network
        // handles it. Each of these loads produces exactly one failure message.
        assertEquals("BaiduLoader12: 3040000no ad for placement 1001", load("", 12));
        assertEquals("BaiduLoader13: 3040000no ad for placement 1001", load("", 2));
        assertEquals("BaseCsjMediationLoader: 20005-no ad for unit 1001", load("", 4));
        assertEquals("KsRewardVideoAd: 40003no ad for placement 1001", load("", 5));
        assertEquals("AdLoader: 40218-no ad for position 1001", load("", 6));
        assertEquals("NoNetworkLoader: no ad network for ad type 7", load("", 7));
        assertNull(load("", 3));
        assertNull(load("baidu", 12));
    }
}
