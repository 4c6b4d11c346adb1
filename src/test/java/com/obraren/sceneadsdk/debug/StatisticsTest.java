/*
 * Covers three statistics and debug paths. SensorsDataReporter has two upload calls, and the
 * Backend's StatApis records each request it receives with a kind and a body. ADLogPageDebug keeps
 * a set of enabled log configurations; its panel activity has one switch per LogConfigE plus one
 * other row, and toggling a switch both saves the set and updates LogManagement at once.
 * StatDatabase, built with Room, returns the generated StatDao_Impl as its DAO, but its writable
 * database fails to open with SQLiteException.
 */
package com.obraren.sceneadsdk.debug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.base.log.LogConfigE;
import com.obraren.sceneadsdk.base.log.LogManagement;
import com.xm.ark.statistics.cache.repository.StatDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StatApis;
import testing.Backend;
import unnamed.DebugPanel;
import unnamed.SensorsDataReporter;
import unnamed.StatDao_Impl;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void analyticsUploadsReachTheServer() throws Exception {
        SensorsDataReporter.getInstance().uploadSensorsEventNamed("weather_open", new JSONObject().put("city", "Beijing"));
        SensorsDataReporter.getInstance().uploadSensorsEvent(new JSONObject().put("event", "tab_click"));
        // The two uploads may arrive in either order, so the recorded entries are turned into
        // strings and sorted before they are compared.
        Backend.idleUntil(() -> StatApis.received().size() == 2);

        List<String> kinds = new ArrayList<>();
        for (StatApis.Upload upload : StatApis.received()) {
            // Each entry becomes "kind body": the named upload is recorded under its event name,
            // and the plain one as "track".
            kinds.add(upload.kind + " " + upload.body);
        }
        // Passing null as the comparator sorts the strings in their natural order.
        kinds.sort(null);
        assertEquals(List.of("track {\"event\":\"tab_click\"}", "weather_open {\"city\":\"Beijing\"}"), kinds);
    }

    @Test
    public void aLogSwitchOfTheDebugPageIsKeptAndApplied() {
        // The set saved before any toggle is USER_TAG, AD_LOAD and AD_SOURCE, compared in enum
        // ordinal order.
        assertArrayEquals(new LogConfigE[]{LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE},
                sorted(ADLogPageDebug.getEnabledLogConfigs()));
        // Feeds the saved set into LogManagement, so the isDisEnable checks at the end start from
        // the same state.
        LogManagement.getInstance().initEnableLog(ADLogPageDebug.getEnabledLogConfigs());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ADLogPageDebug(activity).show();
        // show() starts a separate activity instead of drawing in place; the started intent is
        // taken from the application's shadow and used to build the panel.
        Intent started = shadowOf(Utils.getApp()).getNextStartedActivity();
        Activity panel = Robolectric.buildActivity(DebugPanel.PanelActivity.class, started).setup().get();
        // The rows sit two levels down: inside the content view's first child, then inside that
        // child's first child.
        ViewGroup list = (ViewGroup) ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0);
        list = (ViewGroup) list.getChildAt(0);
        assertEquals(1 + LogConfigE.values().length, list.getChildCount());
        // Rows 2 and 13 are the AD_LOAD and PUSH switches, as the set saved after toggling them
        // shows.
        Switch adLoad = (Switch) list.getChildAt(2);
        Switch push = (Switch) list.getChildAt(13);
        assertTrue(adLoad.isChecked());
        assertFalse(push.isChecked());

        // There is no save step: each setChecked call changes the saved set and LogManagement at
        // once.
        push.setChecked(true);
        adLoad.setChecked(false);

        assertArrayEquals(new LogConfigE[]{LogConfigE.USER_TAG, LogConfigE.AD_SOURCE, LogConfigE.PUSH},
                sorted(ADLogPageDebug.getEnabledLogConfigs()));
        // isDisEnable returns false for an enabled configuration and true for a disabled one.
        assertFalse(LogManagement.getInstance().isDisEnable(LogConfigE.PUSH.getValue()));
        assertTrue(LogManagement.getInstance().isDisEnable(LogConfigE.AD_LOAD.getValue()));
    }

    /**
     * Sorts the given array in place by ordinal and returns that same array.
     */
    private static LogConfigE[] sorted(LogConfigE[] configs) {
        java.util.Arrays.sort(configs);
        return configs;
    }

    /** Its tables' SQL is hidden, "" here: the database opens as far as creating them. */
    @Test
    public void theStatisticsDatabaseStopsAtItsHiddenTables() {
        // Building the database does not open it. allowMainThreadQueries lets the open below run
        // on the test thread.
        StatDatabase database = Room.databaseBuilder(Utils.getApp(), StatDatabase.class, "stat.db")
                .allowMainThreadQueries().build();
        assertTrue(database.getStatDao() instanceof StatDao_Impl);
        // Opening runs the table creation, which throws SQLiteException.
        assertThrows(SQLiteException.class, () -> database.getOpenHelper().getWritableDatabase());
    }
}
