/*
 * Robolectric tests of the wallpaper flows against the Backend rule's server. The flows covered
 * are: the main screen's wallpaper tab list, opening a detail screen, setting a wallpaper through
 * the mode dialog into the shadow WallpaperManager, favourites that persist in Db, a reward-video
 * unlock, and the voice dialog. The helpers build records whose image URL points at the server.
 * They open LazyWallpaperActivity with a JSON list holding one record, and find that record's page
 * inside ViewPager2. Private collaborators are reached by reflection.
 */
package com.quavafen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obraren.ad.AutoHandleAdWorker;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.main.MainViewModel;
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.realpage.details.control.WallpaperAdController;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.realpage.details.vm.ThemeDetailsViewModel;
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment;
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter;
import com.quavafen.wallpaper.view.StaticWallpaperView;
import com.quavafen.wallpaper.view.WallpaperOperateView;
import com.quavafen.wallpaper.view.dialog.BottomVoiceModeDialog;
import com.tools.base.db.Db;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;
import unnamed.IdGenerator;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * The Robolectric application, used to read started activities and the WallpaperManager
     * through their shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a record titled with its id, whose source URL comes from the backend.url property the
     * Backend rule sets before each test. For example, wallpaper("wp2", 2) gives
     * "<backend.url>images/wp2.png". So it must be called inside a test, not in a field
     * initializer. These tests give type 1 to the wallpaper that needs the reward video and type 2
     * to the ones set directly.
     */
    private RecordsBean wallpaper(String id, int type) {
        RecordsBean record = new RecordsBean();
        record.setId(id);
        record.setType(type);
        record.setTitle(id);
        record.setCategoryName("recommend");
        record.setSourceUrl(System.getProperty("backend.url") + "images/" + id + ".png");
        return record;
    }

    /**
     * Sends the record as a one-item fastjson list without a position extra. setup() runs create,
     * start and resume, so the first page is laid out before it returns.
     */
    private static LazyWallpaperActivity open(RecordsBean record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LazyWallpaperActivity.class)
                .putExtra(LazyWallpaperActivity.EXTRA_RECORDS, com.alibaba.fastjson.JSON.toJSONString(Collections.singletonList(record)));
        return Robolectric.buildActivity(LazyWallpaperActivity.class, intent).setup().get();
    }

    private static StaticWallpaperView page(LazyWallpaperActivity activity) {
        // ViewPager2's first child is its inner RecyclerView. Position 0 is the only record.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.vp_wallpaper)).getChildAt(0);
        return (StaticWallpaperView) pages.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * getDeclaredField searches only the owner's own class, so a field declared in a superclass is
     * not found here.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private WallpaperManager system() {
        return WallpaperManager.getInstance(app);
    }

    @Test
    public void theStartsWallpaperTabListsTheServedWallpapersAndATapOpensOne() {
        MainViewModel.INSTANCE.updateTabs(null);
        unnamed.CityRepository.instance = null; // the weather tab reads this test's saved cities (none)
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = start.get();
        TabLayout tabs = main.findViewById(com.quavafen.template.R.id.main_tabs);
        // Waits for the five served tabs. "Wallpaper" is the fourth, at index 3.
        Backend.idleUntil(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(3).select();
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(com.quavafen.template.R.id.main_container) instanceof LazyHomeFragment);
        LazyHomeFragment home = (LazyHomeFragment) main.getSupportFragmentManager().findFragmentById(com.quavafen.template.R.id.main_container);
        // Both checks are needed because the list view can exist before its adapter is set.
        Backend.idleUntil(() -> home.getView().findViewById(R.id.rv_wallpaper) != null
                && ((RecyclerView) home.getView().findViewById(R.id.rv_wallpaper)).getAdapter() != null);
        RecyclerView list = home.getView().findViewById(R.id.rv_wallpaper);
        LazyHomeListAdapter adapter = (LazyHomeListAdapter) list.getAdapter();

        List<String> titles = new ArrayList<>();
        for (RecordsBean record : adapter.getRecords()) {
            // Ad slots carry no title of their own, so they are written as "ad". The expected list
            // therefore places the ad at index 3.
            titles.add(record.isAdType() ? "ad" : record.getTitle());
        }
        assertEquals(List.of("Blue lake", "Spring meadow", "Sunset", "ad", "Night sky", "Rose garden"), titles);
        // Position 1 is "Spring meadow". The click happens only after its image has arrived from
        // the server as a bitmap.
        ImageView image = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_img);
        Backend.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);

        image.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LazyWallpaperActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the tapped adapter position, 1.
        assertEquals(1, started.getIntExtra(LazyWallpaperActivity.EXTRA_POSITION, -1));
        start.pause().stop().destroy(); // its pages stop before the next test
    }

    @Test
    public void setsTheWallpaperWhereTheDialogSaysAndKeepsTheFavouriteAfterARestart() {
        RecordsBean record = wallpaper("wp2", 2);
        LazyWallpaperActivity activity = open(record);
        page(activity).findViewById(R.id.tv_set).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        // Picks lock screen in the mode dialog that the set button opened.
        modes.findViewById(R.id.iv_lockscreen).performClick();

        // The wallpaper is set asynchronously, and the toast marks when it is done.
        Backend.idleUntil(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        // Only the lock-screen bitmap is set; the home-screen bitmap stays empty.
        assertNotNull(shadowOf(system()).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(system()).getBitmap(WallpaperManager.FLAG_SYSTEM));

        page(activity).findViewById(R.id.tv_favorite).performClick();
        // Finishes the first screen and opens a fresh one for the same record, so the favourite
        // state has to come from storage rather than from the old view.
        activity.finish();
        WallpaperOperateView reopened = page(open(record)).findViewById(R.id.operate_view);
        assertTrue(reopened.isFavorite());
    }

    @Test
    public void unfavouritingAsksFirstThroughTheAdDialog() {
        RecordsBean record = wallpaper("wp4", 2);
        LazyWallpaperActivity activity = open(record);
        View favorite = page(activity).findViewById(R.id.tv_favorite);
        favorite.performClick();
        // Remembers the latest dialog, so the wait can tell when the second click shows a new one.
        Dialog before = ShadowDialog.getLatestDialog();

        favorite.performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // Favourite rows are keyed by IdGenerator.generate of the source URL. After confirming, no
        // row for this record remains.
        assertNull(Db.INSTANCE.execute(dao -> dao.queryFavorite(IdGenerator.generate(record.getSourceUrl()))));
        assertFalse(((WallpaperOperateView) page(activity).findViewById(R.id.operate_view)).isFavorite());
    }

    @Test
    public void aLockedWallpaperIsSetOnceItsRewardVideoIsWatched() throws Exception {
        RecordsBean record = wallpaper("wp3", 1);
        LazyWallpaperActivity activity = open(record);
        StaticWallpaperView page = page(activity);
        page.findViewById(R.id.tv_set).performClick();
        // For a locked wallpaper, applying to both targets only shows the unlock toast, and no
        // bitmap is set yet.
        page.applyWallpaper(unnamed.WallpaperTarget.BOTH, true);
        assertEquals("Watch the video to unlock this wallpaper", ShadowToast.getTextOfLatestToast());

        // the ad SDK plays the reward video to its end
        WallpaperAdController controller = (WallpaperAdController) field(activity, "adController");
        ((AutoHandleAdWorker) field(controller, "mRewardVideoWorker")).proxyListener.onRewardFinish();

        // Finishing the reward records a watched-video row under the same key. The wallpaper is
        // then set on both the lock screen and the home screen.
        assertNotNull(Db.INSTANCE.execute(dao -> dao.queryWatchVideo(IdGenerator.generate(record.getSourceUrl()))));
        Backend.idleUntil(() -> shadowOf(system()).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNotNull(shadowOf(system()).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());  // the ask dialog after the reward
    }

    @Test
    public void theVoiceDialogsOnTurnsTheSoundOn() {
        LazyWallpaperActivity activity = open(wallpaper("wp1", 1));
        List<String> picks = new ArrayList<>();
        BottomVoiceModeDialog voice = new BottomVoiceModeDialog(activity, "1", page(activity));
        // Mode 3 goes into the dialog. The "on" button should report it back with voice enabled as
        // "3 true".
        voice.setMode(3);
        voice.setVoiceListener((mode, voiceEnabled) -> picks.add(mode + " " + voiceEnabled));
        voice.show();
        voice.findViewById(R.id.iv_on).performClick();

        assertEquals(List.of("3 true"), picks);
        // createItems(0) builds ten items.
        assertEquals(10, new ThemeDetailsViewModel(activity).createItems(0).size());
    }
}
