/*
 * Robolectric tests of the scheduled weather notifications. Helpers store a city, fetch what
 * WeatherPushApi answers for a city and push type, switch pushes off in the weather_push
 * preferences, set the test clock before calling the receiver, and read the title posted under a
 * notification id. Most tests write a served push into PrefsStore as the morning cache and compare
 * posted titles with it; the last drives PushLogicModel's daily greeting for one A/B group.
 */
package com.lorvaria.notification.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.notification.R;
import com.lorvaria.notification.activity.NotificationCheckActivity;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.model.PushLogicModel;
import com.obraren.tool.network.response.IResponse;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import testing.Backend;
import testing.Clock;
import unnamed.AbTestManager;
import unnamed.CityRepository;
import unnamed.PrefsStore;
import unnamed.WeatherPushApi;

@RunWith(RobolectricTestRunner.class)
public class NewWeatherRegularReceiverTest {

    @Rule
    public final Backend backend = new Backend();

    @Rule
    public final Clock clock = new Clock();

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        // Each test gets a repository singleton built afresh.
        CityRepository.instance = null;
    }

    /**
     * The code doubles as the district name; the thread is joined so the row exists before any
     * broadcast.
     */
    private static void save(String code) throws InterruptedException {
        Thread saving = new Thread(() -> CityRepository.getInstance(Utils.getApp()).insertOrUpdateCity(code, "Province", "City", code, false));
        saving.start();
        saving.join();
    }

    /** The push the stand-in serves for the city now. */
    private static WeatherPushDataBean served(String code, int type) {
        // The answer arrives in a callback, so it is held in an atomic reference and read once
        // idleUntil sees it set; onFailure leaves it empty.
        AtomicReference<WeatherPushDataBean> push = new AtomicReference<>();
        WeatherPushApi.getInstance().requestPushData(code, type, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean data) {
                push.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        Backend.idleUntil(() -> push.get() != null);
        return push.get();
    }

    private void switchOff(String push) {
        // commit() writes synchronously, so the switch is in place before the next broadcast reads
        // it.
        app.getSharedPreferences("weather_push", Context.MODE_PRIVATE).edit().putBoolean(push, false).commit();
    }

    /** The host's broadcast at the hour. */
    private void broadcast(int hour, String action) {
        Clock.at(hour, 0);
        new NewWeatherRegularReceiver().onReceive(app, new Intent(action));
        Backend.idleUntil(() -> true);
    }

    private String posted(int id) {
        Notification notification = shadowOf(notifications).getNotification(id);
        // Null means nothing is posted under the id; a posted notification without a title gives
        // the string "null", since String.valueOf is handed a null CharSequence.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** The four caches and the refresh time share one hidden key, "" here: the last answer's time is all that stays. */
    @Test
    public void theRefreshFetchesEachKindButItsHiddenKeysLeaveTheMorningNoWeather() throws InterruptedException {
        save("110101");
        broadcast(6, NewWeatherRegularReceiver.ACTION_REFRESH);
        // Waiting for a positive refresh time lets the fetches started at 6:00 finish before the
        // cache is read.
        Backend.idleUntil(() -> PrefsStore.getLong(NewWeatherRegularReceiver.refreshTimeKey) > 0);
        assertEquals("", PrefsStore.getString(NewWeatherRegularReceiver.morningPushCacheKey));

        broadcast(8, "timed");
        // Id 1 is where the next test finds the morning weather, so null means no weather push at
        // 8:00.
        assertNull(posted(1));
    }

    /** The day check formats both times with a hidden pattern, "" here, so each broadcast starts a new day. */
    @Test
    public void eachHourRangePostsTheCachedWeatherItChooses() throws InterruptedException {
        save("110101");
        // With the warning and rainfall pushes off, only the weather push can post.
        switchOff("warning_push");
        switchOff("rainfall_push");
        String title = served("110101", 1).getPushMsg().getTitle();
        // served is called a second time here, so the test relies on the same city and hour
        // answering with the same title as above.
        PrefsStore.putString(NewWeatherRegularReceiver.morningPushCacheKey, JSON.toJSONString(served("110101", 1)));

        broadcast(3, "timed");
        assertEquals(0, shadowOf(notifications).size());
        for (int hour : new int[]{8, 13, 19, 19}) {
            // Clearing first means posted(1) can only see this hour's notification; 19 comes twice
            // to show that a repeat within one hour posts again.
            notifications.cancelAll();
            broadcast(hour, "timed");
            assertEquals(title, posted(1));
        }
        broadcast(21, "timed");
        // At 21:00 the same title is posted under id 3 instead of 1.
        assertEquals(title, posted(3));
    }

    /** On the first day from today that rain is coming to a city of the stand-in, with the warnings switched off. */
    @Test
    public void rainComingIsPostedForTheSavedCity() throws InterruptedException {
        switchOff("warning_push");
        String rainy = null;
        // Day by day from day 0 at 10:00, the first city whose type-4 push carries a message is
        // kept; the && stops further requests once one is found.
        for (int day = 0; rainy == null; day++) {
            Clock.at(day, 10, 0);
            for (Object city : (Iterable<?>) BackendServer.data("cities.json")) {
                String code = ((JSONObject) city).getString("code");
                if (rainy == null && served(code, 4).getPushMsg() != null) {
                    rainy = code;
                }
            }
        }
        save(rainy);
        PrefsStore.putString(NewWeatherRegularReceiver.morningPushCacheKey, JSON.toJSONString(served(rainy, 1)));

        // Called directly rather than through broadcast(), so the clock stays at 10:00 of the day
        // found.
        new NewWeatherRegularReceiver().onReceive(app, new Intent("timed"));
        String title = served(rainy, 4).getPushMsg().getTitle();
        // The rain push is posted under id 4, possibly only after its request completes, hence the
        // wait.
        Backend.idleUntil(() -> title.equals(posted(4)));
    }

    @Test
    public void theMorningGreetingAsksGroupBToTurnNotificationsOnOnceADay() throws InterruptedException {
        save("110101");
        shadowOf(notifications).setNotificationsEnabled(false);
        ShadowBuild.setBrand("huawei");
        ShadowBuild.setManufacturer("HUAWEI");
        // Clearing RomUtils' cached bean makes it read the brand and manufacturer set above.
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        AtomicBoolean groupA = new AtomicBoolean(true);
        // Device ids device0, device1 and so on are tried until query 394 reports false, the group
        // the test calls B.
        for (int i = 0; groupA.get(); i++) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device" + i);
            AbTestManager.Companion.getInstance().queryGroup(app, 394, isA -> {
                groupA.set(isA);
                return kotlin.Unit.INSTANCE;
            });
        }
        Clock.at(8, 0);

        // At 8:00 with notifications disabled, judgePush posts the greeting under id 800901 with
        // type 11's title and starts the check screen showing its content.
        PushLogicModel.INSTANCE.judgePush(app);
        Backend.idleUntil(() -> posted(800901) != null);
        WeatherPushDataBean.PushMsgDTO greeting = served("110101", 11).getPushMsg();
        assertEquals(greeting.getTitle(), posted(800901));
        Intent check = shadowOf(app).getNextStartedActivity();
        NotificationCheckActivity activity = Robolectric.buildActivity(NotificationCheckActivity.class, check).setup().get();
        assertEquals(greeting.getContent(), ((TextView) activity.findViewById(R.id.tv_check_content)).getText().toString());

        notifications.cancelAll();
        // A second call on the same day posts nothing.
        PushLogicModel.INSTANCE.judgePush(app);
        Backend.idleUntil(() -> true);
        assertNull(posted(800901));
    }
}
