/*
 * Drives two background paths against the Backend rule's served data, with Huangpu (310101) saved
 * as the located city in each test. The receiver's daily refresh is checked through its sticky
 * WeatherInfoEvent and the JSON it saves, compared with the air level of a fresh real-time
 * request. The widget update service is checked by the time it stores for that city, and its start
 * command is expected to throw.
 */
package com.obraren.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.appwidgets.WidgetUpdateService;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import testing.Backend;
import unnamed.AdLoader2;
import unnamed.CityLocationHelper;
import unnamed.PrefsHelper;
import unnamed.PrefsStore;
import unnamed.WeatherIconHelper;
import unnamed.WeatherInfoEvent;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRefreshTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theDailyRefreshStoresTheDefaultCitysFreshWeather() throws Exception {
        // Clearing sticky events first means the wait below can only end on an event posted by
        // this refresh, not one left by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
        // The located city and the default flag are set before the broadcast, so the refresh has a
        // default city to fetch.
        CityLocationHelper.INSTANCE.saveLocation("Huangpu", "310101");
        PrefsStore.saveDefaultFlag(Utils.getApp(), true);

        // its actions are hidden names (""), the daily refresh's among them
        new WeatherRegularReceiver().onReceive(Utils.getApp(), new Intent(""));
        // Waits for the sticky WeatherInfoEvent, which marks the refresh as done.
        Backend.idleUntil(() -> EventBus.getDefault().getStickyEvent(WeatherInfoEvent.class) != null);

        AtomicReference<RealTimeBean> now = new AtomicReference<>();
        // A second real-time request for the same code gives the expected air value from the same
        // served data, instead of a number written into the test.
        AdLoader2.getInstance().requestRealTime("310101", null, null, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean data) {
                now.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        Backend.idleUntil(() -> now.get() != null);
        // the summary's fields go under hidden keys, one key: the last, the air's level, is what is kept
        String summary = EventBus.getDefault().getStickyEvent(WeatherInfoEvent.class).getWeather().toString();
        assertEquals("{\"\":" + WeatherIconHelper.getAqiLevel(now.get().aqi, false) + "}", summary);
        // The saved copy under weather_json must equal the posted event's text, so the stored and
        // broadcast weather agree.
        assertEquals(summary, Utils.getApp().getSharedPreferences("", 0).getString("weather_json", null));
    }

    @Test
    public void theWidgetServiceRefreshesTheShownCityThenItsStartStopsAtTheHiddenNotificationService() {
        CityLocationHelper.INSTANCE.saveLocation("Huangpu", "310101");
        // before is read ahead of create, so a stored time at least this large can only have been
        // written by this service's refresh.
        long before = System.currentTimeMillis();
        ServiceController<WidgetUpdateService> service = Robolectric.buildService(WidgetUpdateService.class).create();

        // the page and its time go under the city's key: the time is what is left
        Backend.idleUntil(() -> PrefsHelper.getLong("310101") >= before);
        assertTrue(PrefsHelper.getString("310101").isEmpty());
        // startCommand(0, 1) is expected to throw NullPointerException, so the test ends there.
        assertThrows(NullPointerException.class, () -> service.startCommand(0, 1));
    }
}
