/*
 * Pages through a list of wallpapers, one StaticWallpaperView per page, read from a JSON intent
 * extra that start writes after dropping ad slots. Set goes straight to the page unless the
 * wallpaper is type 1 with no stored watch record; then the page is remembered and the reward flow
 * starts, and onRewardFinish applies the wallpaper to that page. Page events and ad actions reach
 * the on-screen page through currentPage.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.realpage.details.control.WallpaperAdController;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.StaticWallpaperView;
import com.quavafen.wallpaper.view.WallpaperOperateView;
import com.tools.base.db.Db;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdActionListener;
import unnamed.FavoriteManager;
import unnamed.IdGenerator;
import unnamed.WallpaperTarget;
import unnamed.WallpaperView;

/**
 * The wallpaper pager: one page a wallpaper, each set as the wallpaper (a type-1 wallpaper once its
 * reward video was watched) or kept among the favourites; the ad flows run through
 * {@link WallpaperAdController}.
 */
public class LazyWallpaperActivity extends AppCompatActivity implements AdActionListener {

    /**
     * Carries the wallpapers as a JSON string, written by start and parsed in onCreate.
     */
    public static final String EXTRA_RECORDS = "records";
    /**
     * Index into the filtered list, not into the list the caller passed.
     */
    public static final String EXTRA_POSITION = "position";
    /** Where a set starts, for the statistics: this pager. */
    public static final int CHANNEL = 1;

    private final List<RecordsBean> wallpapers = new ArrayList<>();
    private ViewPager2 pager;
    private WallpaperAdController adController;
    /**
     * The page whose unlock is in progress; each new unlock replaces it and nothing clears it.
     */
    private WallpaperView rewardPage;

    /** Opens the wallpapers of a list (its ad slots left out) at the one at the position. */
    public static void start(Context context, List<RecordsBean> records, int position) {
        List<RecordsBean> wallpapers = new ArrayList<>();
        for (RecordsBean record : records) {
            if (!record.isAdType()) {
                wallpapers.add(record);
            }
        }
        // indexOf finds the tapped record by identity, since RecordsBean has no equals; an ad slot
        // is absent from the list, so -1 becomes 0. Example: records [A, ad, B] and position 2
        // give wallpapers [A, B] and page 1.
        Intent intent = new Intent(context, LazyWallpaperActivity.class)
                .putExtra(EXTRA_RECORDS, JSON.toJSONString(wallpapers))
                .putExtra(EXTRA_POSITION, Math.max(0, wallpapers.indexOf(records.get(position))));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lazy_wallpaper);
        String records = getIntent().getStringExtra(EXTRA_RECORDS);
        if (records != null) {
            wallpapers.addAll(JSON.parseArray(records, RecordsBean.class));
        }
        adController = new WallpaperAdController(this, findViewById(R.id.ad_container));
        pager = findViewById(R.id.vp_wallpaper);
        pager.setAdapter(new PageAdapter());
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The new page may not be laid out yet, in which case currentPage is null and
                // nothing refreshes.
                WallpaperView page = currentPage();
                if (page != null) {
                    page.refreshView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                WallpaperView page = currentPage();
                if (page != null) {
                    // Passes the current index, not the scroll state, to the page.
                    page.onStateChanged(pager.getCurrentItem());
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        adController.preloadMainAd();
        adController.preloadSecondaryAd();
    }

    private WallpaperView currentPage() {
        // Relies on ViewPager2 holding its pages in a RecyclerView as child 0; the holder is null
        // when the current page has no view yet, and then so is the result.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0))
                .findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : (WallpaperView) holder.itemView;
    }

    private void onSetClicked(StaticWallpaperView page) {
        RecordsBean data = page.getData();
        boolean needVideo = data.getType() == 1;
        // The database is read only for type-1 wallpapers; a null result means no watched video is
        // stored for this URL's id, so the wallpaper is still locked.
        if (needVideo && Db.INSTANCE.execute(dao -> dao.queryWatchVideo(IdGenerator.generate(data.getSourceUrl()))) == null) {
            // unlock first: the confirm dialog comes with its ad, and its confirm plays the reward video
            rewardPage = page;
            adController.loadRewardVideo(page, this);
            adController.loadFrameConfirmAd(page);
            return;
        }
        // Reached for wallpapers not of type 1 and for type-1 ones already unlocked; needVideo
        // tells the page which kind it is.
        page.setWallpaperWithCheck(WallpaperTarget.BOTH, needVideo, CHANNEL);
    }

    private void onFavoriteClicked(StaticWallpaperView page, WallpaperOperateView operateView) {
        if (operateView.isFavorite()) {
            adController.handleFavoriteCheck(page);
        } else {
            page.requestFavorite(true);
        }
    }

    @Override
    public void onAction(int actionId) {
        // currentPage may be null here and is passed on as is.
        adController.handleAdAction(currentPage(), actionId, 0);
    }

    @Override
    public void onRewardFinish(int actionId) {
        // Applies the wallpaper to the page that started the unlock, even if the user has swiped
        // to another page since.
        if (rewardPage != null) {
            rewardPage.applyWallpaper(WallpaperTarget.BOTH, true);
        }
        adController.handleAdAction(rewardPage, actionId, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WallpaperView page = currentPage();
        if (page != null) {
            page.pauseAll();
        }
    }

    @Override
    protected void onDestroy() {
        adController.release();
        super.onDestroy();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            StaticWallpaperView page = new StaticWallpaperView(parent.getContext());
            // ViewPager2 requires each page to fill it, so both dimensions are MATCH_PARENT.
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StaticWallpaperView page = (StaticWallpaperView) holder.itemView;
            RecordsBean data = wallpapers.get(position);
            page.bindData(data, position);
            WallpaperOperateView operateView = page.findViewById(R.id.operate_view);
            operateView.setFavorite(FavoriteManager.getInstance().isFavorite(data));
            // Passes true, showing the guide, while MMVK's check of wallpaper_guide returns false.
            page.updateUserGuide(!MMVK.INSTANCE.check("wallpaper_guide"));
            // Listeners are reset on every bind, so a recycled page acts on its new data rather
            // than the old.
            page.findViewById(R.id.tv_set).setOnClickListener(view -> onSetClicked(page));
            page.findViewById(R.id.tv_favorite).setOnClickListener(view -> onFavoriteClicked(page, operateView));
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }
    }
}
