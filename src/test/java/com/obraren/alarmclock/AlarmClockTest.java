/*
 * Robolectric tests of the alarm clock: adding and editing alarms through the list and edit
 * screens, listing and removing them, delivering one through AlarmClockReceiver to
 * AlarmClockService and its binder, boot handling, and AlarmTimeFormatter's delay maths. Alarms
 * are stored with AlarmClockDao, mostly through save(). Repeat days form a bitmask in which day d
 * of the week (Monday 1 to Sunday 7) is bit 1 << (7 - d), so Monday is 64, Wednesday 16 and Sunday
 * 1; 0 means once and 127 every day.
 */
package com.obraren.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraren.alarmclock.activity.AlarmClockMainActivity;
import com.obraren.alarmclock.activity.AlarmClockManageActivity;
import com.obraren.alarmclock.activity.AlarmClockRingActivity;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.receiver.BootCompleteReceiver;
import com.obraren.alarmclock.service.AlarmClockService;
import com.obraren.weather.R;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AlarmClockBinder;
import unnamed.AlarmClockDao;
import unnamed.AlarmClockEntity;
import unnamed.AlarmTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {
    /**
     * MON is 1 << (7 - 1) and WED is 1 << (7 - 3), the bits nextRingFallsOnTheChosenWeekdays
     * computes for those days.
     */
    private static final int MON = 64;
    private static final int WED = 16;

    /**
     * Each test instance takes the application Robolectric sets up for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The view models' factory keeps the first test's Application in a static field: let each test make its own. */
    @Before
    public void forgetTheFactoryOfAnEarlierTest() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /**
     * Saved alarms always vibrate and carry the remark Gym; callers later read getId() from the
     * returned object, so they rely on insert giving it its id.
     */
    private AlarmClockEntity save(int hour, int minute, int repeatMask, boolean enabled) {
        AlarmClockEntity alarm = new AlarmClockEntity();
        alarm.setHour(hour);
        alarm.setMinute(minute);
        alarm.setRepeatMask(repeatMask);
        alarm.setEnabled(enabled);
        alarm.setVibrate(true);
        alarm.setRemark("Gym");
        new AlarmClockDao(app).insert(alarm);
        return alarm;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper's queued tasks, which the dialogs and clicks below post.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAnAlarmFromTheList() {
        Activity list = Robolectric.buildActivity(AlarmClockMainActivity.class).setup().get();
        ((ViewGroup) list.findViewById(R.id.actionbar)).getChildAt(2).performClick();
        // The action bar's third child starts the edit screen for a result, which the list
        // receives at the end.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AlarmClockManageActivity.class.getName(), add.getComponent().getClassName());

        AlarmClockManageActivity edit = Robolectric.buildActivity(AlarmClockManageActivity.class, add).setup().get();
        TimePicker picker = edit.findViewById(R.id.clock_time_picker);
        picker.setHour(7);
        picker.setMinute(30);
        // Moving the picker alone updates the next ring line.
        assertTrue(text(edit.getWindow().getDecorView(), R.id.next_ring_time).startsWith("Rings in"));

        edit.findViewById(R.id.ring_repeat).performClick();
        idle();
        AlertDialog repeat = (AlertDialog) ShadowDialog.getLatestDialog();
        // Items 0 and 2 of the day list are Monday and Wednesday; only the positive button keeps
        // the ticks, as the next test shows.
        repeat.getListView().performItemClick(null, 0, 0);
        repeat.getListView().performItemClick(null, 2, 2);
        repeat.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Mon Wed", text(edit.getWindow().getDecorView(), R.id.alarm_clock_setting_repeat));

        edit.findViewById(R.id.clock_tag).performClick();
        idle();
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_text)).setText("Gym");
        remark.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // the picker answers under the system's key; the screen reads a hidden key and keeps the default sound
        edit.findViewById(R.id.clock_ring_music).performClick();
        // The picker's request is taken so its result can be delivered to the edit screen.
        Intent ringtonePicker = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(ringtonePicker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/alarm/3")));
        assertEquals("Default alarm sound", text(edit.getWindow().getDecorView(), R.id.clock_setting_ring_music));

        ((CheckBox) edit.findViewById(R.id.clock_is_vibrated)).setChecked(true);
        edit.findViewById(R.id.setting_save).performClick();
        // Saving closes the edit screen.
        assertTrue(edit.isFinishing());

        List<AlarmClockEntity> saved = new AlarmClockDao(app).queryAll();
        assertEquals(1, saved.size());
        AlarmClockEntity alarm = saved.get(0);
        assertEquals(7, alarm.getHour());
        assertEquals(30, alarm.getMinute());
        // MON | WED is 64 + 16 = 80.
        assertEquals(MON | WED, alarm.getRepeatMask());
        assertTrue(alarm.isEnabled() && alarm.isVibrate());
        assertEquals("Gym", alarm.getRemark());
        // The picked sound was not kept, so no label is stored.
        assertNull(alarm.getLabel());

        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The list answers the returned result with a toast of the time until the alarm rings.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Rings in"));
    }

    @Test
    public void repeatDaysTickedThenCancelledAreNotSaved() {
        // Started with no extras, the screen creates a new alarm, the only row after saving.
        AlarmClockManageActivity edit = Robolectric.buildActivity(AlarmClockManageActivity.class).setup().get();
        edit.findViewById(R.id.ring_repeat).performClick();
        idle();
        AlertDialog repeat = (AlertDialog) ShadowDialog.getLatestDialog();
        repeat.getListView().performItemClick(null, 0, 0);
        // The negative button discards the ticked Monday, so the saved mask is 0.
        repeat.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        edit.findViewById(R.id.setting_save).performClick();
        assertEquals(0, new AlarmClockDao(app).queryAll().get(0).getRepeatMask());
    }

    @Test
    public void editsASavedAlarm() {
        AlarmClockEntity saved = save(6, 0, WED, false);
        // The label field holds the sound URI, set after insert and written with update.
        saved.setLabel("content://media/alarm/3");
        new AlarmClockDao(app).update(saved);
        // Media info for the URI lets a shadow MediaPlayer accept it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(saved.getLabel())), new ShadowMediaPlayer.MediaInfo(30_000, 0));

        // The alarm's id is passed under the extra key the edit screen reads.
        AlarmClockManageActivity edit = Robolectric.buildActivity(AlarmClockManageActivity.class,
                new Intent(app, AlarmClockManageActivity.class).putExtra("", saved.getId())).setup().get();
        View root = edit.getWindow().getDecorView();
        assertEquals("Wed", text(root, R.id.alarm_clock_setting_repeat));
        assertEquals("Gym", text(root, R.id.clock_setting_tag));
        // The stored label makes the screen show something other than the default sound.
        assertFalse(text(root, R.id.clock_setting_ring_music).equals("Default alarm sound"));

        ((TimePicker) edit.findViewById(R.id.clock_time_picker)).setMinute(45);
        edit.findViewById(R.id.setting_save).performClick();

        List<AlarmClockEntity> alarms = new AlarmClockDao(app).queryAll();
        assertEquals(1, alarms.size());
        assertEquals(45, alarms.get(0).getMinute());
        assertEquals(WED, alarms.get(0).getRepeatMask());
        assertEquals("content://media/alarm/3", alarms.get(0).getLabel());
        // The alarm was saved disabled; saving from the edit screen turns it on, while its days
        // and sound stay.
        assertTrue(alarms.get(0).isEnabled());
    }

    @Test
    public void listsTheAlarmsThenArmingStopsAtTheHiddenAlarmService() {
        save(7, 30, MON | WED, true);
        save(22, 0, 0, false);

        // Only create() runs, so start() can be called inside assertThrows.
        ActivityController<AlarmClockMainActivity> controller = Robolectric.buildActivity(AlarmClockMainActivity.class).create();
        // the list is filled, then getSystemService(hidden name) gives no AlarmManager to arm them with
        assertThrows(NullPointerException.class, controller::start);
        RecyclerView list = controller.get().findViewById(R.id.alarm_clock_list);
        // No real layout pass happens, so the list is measured and laid out at a fixed 720 by 1200
        // to bind its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // Hours and minutes are zero-padded to two digits; a repeating alarm lists its days before
        // the time to ring, and a mask of 0 reads Once.
        assertEquals("07:30", text(first, R.id.clock_ring_time));
        assertTrue(text(first, R.id.clock_ring_message).startsWith("Mon Wed, Rings in"));
        assertEquals("22:00", text(second, R.id.clock_ring_time));
        assertEquals("Once", text(second, R.id.clock_ring_message));

        Switch onOff = first.findViewById(R.id.start_switch);
        // The switch is marked pressed before the click, as a finger's tap would leave it.
        onOff.setPressed(true);
        onOff.performClick();
        // Turning the first row off is written to the database at once.
        assertFalse(new AlarmClockDao(app).queryAll().get(0).isEnabled());

        first.findViewById(R.id.tv_ItemDelete).performClick();
        // a second tap while the row goes removes nothing more
        first.findViewById(R.id.tv_ItemDelete).performClick();
        List<AlarmClockEntity> left = new AlarmClockDao(app).queryAll();
        // Only the 7:30 alarm went, leaving the 22:00 one.
        assertEquals(1, left.size());
        assertEquals(22, left.get(0).getHour());
    }

    private AlarmClockService deliver(AlarmClockEntity alarm, List<MediaPlayer> players) {
        // The default alarm sound gets media info so the service's player can load and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // Every MediaPlayer created from here on is collected, so tests can check the one the
        // service made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The alarm travels as Gson JSON in an extra; idling lets the receiver run and start the
        // service.
        app.sendBroadcast(new Intent(app, AlarmClockReceiver.class).putExtra("", new Gson().toJson(alarm)));
        idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AlarmClockService.class.getName(), start.getComponent().getClassName());
        // The service is built with that intent and given one start command with start id 1.
        ServiceController<AlarmClockService> service = Robolectric.buildService(AlarmClockService.class, start).create();
        service.startCommand(0, 1);
        return service.get();
    }

    @Test
    public void aDeliveredAlarmRingsAndSnoozes() {
        List<MediaPlayer> players = new ArrayList<>();
        AlarmClockService service = deliver(save(7, 30, 0, true), players);
        Vibrator vibrator = app.getSystemService(Vibrator.class);

        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());
        // the ring screen opens only after launching a package whose name is hidden: a toast instead
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        AlarmClockBinder binder = (AlarmClockBinder) service.onBind(new Intent(app, AlarmClockService.class));
        // The time is taken before snoozing so the new trigger can be compared with it.
        long now = System.currentTimeMillis();
        binder.snooze();
        // END is the shadow state after release, so the snooze frees the player as well as
        // stopping vibration.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        ShadowAlarmManager.ScheduledAlarm again = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Snooze re-arms the alarm about a minute later: a trigger at now + 62 000 ms differs by 2
        // 000 ms and passes the 5 000 ms tolerance.
        assertTrue(Math.abs(again.getTriggerAtMs() - now - 60_000) < 5_000);
        // the service stops, so the snoozed alarm starts it afresh and rings
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aSecondAlarmDeliveredWhileOneRingsIsArmedWithItsOwnData() {
        AlarmClockService service = deliver(save(7, 30, 0, true), new ArrayList<>());
        AlarmClockEntity second = save(8, 0, 0, true);
        app.sendBroadcast(new Intent(app, AlarmClockReceiver.class).putExtra("", new Gson().toJson(second)));
        idle();
        // The second start reaches the service while it is ringing the first alarm, with start id
        // 2.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);

        Intent armed = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
        // The pending alarm's saved intent carries the second alarm's JSON, not the first's.
        assertEquals(second.getId(), new Gson().fromJson(armed.getStringExtra(""), AlarmClockEntity.class).getId());
    }

    @Test
    public void aServiceStartedAgainWithoutAnIntentStopsItself() {
        AlarmClockService service = Robolectric.buildService(AlarmClockService.class).create().get();
        // A null intent is what Android passes when it restarts a sticky service.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void closeTurnsAOneOffAlarmOffAndArmsARepeatingOneForItsNextDay() {
        AlarmClockEntity once = save(7, 30, 0, true);
        AlarmClockService service = deliver(once, new ArrayList<>());
        AlarmClockBinder binder = (AlarmClockBinder) service.onBind(new Intent());
        binder.close();
        // the service stops, so the next alarm starts it afresh and rings
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Closing a one-off alarm marks it disabled in the database and arms nothing further.
        assertFalse(new AlarmClockDao(app).getById(once.getId()).isEnabled());
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());

        List<MediaPlayer> players = new ArrayList<>();
        // 127 = 64 + 32 + 16 + 8 + 4 + 2 + 1: all seven days.
        AlarmClockEntity daily = save(7, 30, 127, true);
        binder = (AlarmClockBinder) deliver(daily, players).onBind(new Intent());
        // A ring timing out releases the player but leaves a repeating alarm enabled.
        binder.handleTimeout();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(new AlarmClockDao(app).getById(daily.getId()).isEnabled());
        long delay = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        // Every day is in the mask, so the next 7:30 is at most 24 hours away.
        assertTrue(delay > 0 && delay <= 24 * 3600_000L);
    }

    @Test
    public void theRingScreenStopsAtTheHiddenKeyguardService() {
        // The ring screen gets the alarm as JSON under the same extra the receiver uses.
        Intent ring = new Intent(app, AlarmClockRingActivity.class).putExtra("", new Gson().toJson(save(7, 30, 0, true)));
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(AlarmClockRingActivity.class, ring).setup());
    }

    @Test
    public void bootSkipsDisabledAlarmsAndStopsAtTheHiddenAlarmServiceForEnabledOnes() {
        save(7, 30, MON | WED, false);
        save(23, 59, 0, false);
        // With only disabled alarms stored, boot handling finishes without reaching the alarm
        // service.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // One enabled alarm is enough to make it reach the alarm service and throw.
        save(8, 0, MON, true);
        assertThrows(NullPointerException.class,
                () -> new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED)));
    }

    @Test
    public void nextRingFallsOnTheChosenWeekdays() {
        // Two minutes ahead keeps today's ring in the future; its seconds are dropped, so at
        // 10:15:40 the ring is 10:17 and the delay 80 s.
        LocalDateTime ring = LocalDateTime.now().plusMinutes(2);
        // The same bit rule as the masks above: day value 1 (Monday) gives 64, 7 (Sunday) gives 1.
        int today = 1 << (7 - ring.getDayOfWeek().getValue());
        int tomorrow = 1 << (7 - ring.plusDays(1).getDayOfWeek().getValue());
        int minute = 60_000;

        int delay = AlarmTimeFormatter.nextDelayForMask(today, ring.getHour(), ring.getMinute());
        assertTrue(delay > 0 && delay <= 2 * minute);
        delay = AlarmTimeFormatter.nextDelayForMask(tomorrow, ring.getHour(), ring.getMinute());
        // With only tomorrow's bit the delay is a full day plus up to two minutes.
        assertTrue(delay > 24 * 60 * minute && delay <= (24 * 60 + 2) * minute);
        // 24 h and 90 s reads 1 d 2 min, so the leftover minute and a half is not truncated to 1.
        assertEquals("Rings in 1 d 2 min", AlarmTimeFormatter.formatDelay(24 * 60 * minute + 90_000));
    }
}
