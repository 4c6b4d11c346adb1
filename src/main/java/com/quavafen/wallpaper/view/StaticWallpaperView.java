/*
 * Shows one wallpaper record as an image inside a ConstraintLayout and routes the user's actions
 * on it to shared managers. bindData stores the record and its list position, loads the image with
 * Glide, and activates the operate view when this item is the current one. Applying, setting and
 * favoriting all read the stored record, so bindData must run before them or they receive null.
 */
package com.quavafen.wallpaper.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ViewStaticWallpaperBinding;

import unnamed.AdStateChecker;
import unnamed.DialogHelper2;
import unnamed.FavoriteManager;
import unnamed.ResourceCleaner;
import unnamed.SelectionCallback;
import unnamed.WallpaperManager;
import unnamed.WallpaperTarget;
import unnamed.WallpaperView;

/**
 * 静态壁纸View
 */
public class StaticWallpaperView extends ConstraintLayout implements WallpaperView {
    /**
     * Record last given to bindData. It is null until then, and every wallpaper action reads it at
     * the moment it runs.
     */
    private WallPaperSourceBean.RecordsBean data;
    private ViewStaticWallpaperBinding binding;
    /**
     * List position from bindData, compared with the current item in onStateChanged; it is 0
     * before any bind.
     */
    private int position;

    public StaticWallpaperView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public StaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the layout to this view, and the generated binding then
        // wraps the returned hierarchy.
        View view = inflate(context, R.layout.view_static_wallpaper, this);
        binding = ViewStaticWallpaperBinding.bind(view);
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean bean, int position) {
        // Both fields are assigned before onStateChanged runs, so the position check below
        // compares against the new position.
        this.data = bean;
        this.position = position;
        Glide.with(getContext()).load(bean.getSourceUrl()).into(binding.ivWallpaper);
        onDataBound();
        // Passing its own position makes the check succeed, so a freshly bound item activates its
        // operate view at once.
        onStateChanged(position);
    }

    private void onDataBound() {
    }

    @Override
    public void pauseAll() {
        ResourceCleaner.clean();
    }

    @Override
    public void refreshView() {
        binding.operateView.refresh();
    }

    @Override
    public void onStateChanged(int currentItem) {
        // Only a match activates; a non-matching item is left as it is, because nothing here
        // deactivates it.
        if (currentItem == position) {
            binding.operateView.activate();
        }
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public void applyWallpaper(WallpaperTarget target, boolean needVideo) {
        WallpaperManager.getInstance().applyWallpaper(data, target, needVideo, WallpaperManager.defaultOption);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void setWallpaperWithCheck(WallpaperTarget target, boolean needVideo, int channel) {
        if (getContext() == null) {
            return;
        }
        // When the dialog is skipped, mode 3 is passed directly, which is the same call the dialog
        // makes when mode 3 is chosen.
        if (AdStateChecker.shouldSkipDialog()) {
            WallpaperManager.getInstance().setWallpaper((Activity) getContext(), data, channel, target, needVideo, 3);
        } else {
            // The chosen mode number is passed on unchanged as the last argument, and any mode
            // other than 1, 2 or 3 sets nothing. The boolean second argument is not used here.
            DialogHelper2.showSettingDialog(getContext(), this, 2, channel, new SelectionCallback() {
                @Override
                public void onSelected(int mode, boolean voiceEnabled) {
                    if (mode == 1) {
                        WallpaperManager.getInstance().setWallpaper((Activity) getContext(), getDataOf(StaticWallpaperView.this), channel, target, needVideo, 1);
                    } else if (mode == 2) {
                        WallpaperManager.getInstance().setWallpaper((Activity) getContext(), getDataOf(StaticWallpaperView.this), channel, target, needVideo, 2);
                    } else if (mode == 3) {
                        WallpaperManager.getInstance().setWallpaper((Activity) getContext(), getDataOf(StaticWallpaperView.this), channel, target, needVideo, 3);
                    }
                }
            });
        }
    }

    /**
     * The callback reads the record through this accessor when the user selects, so it uses the
     * record bound at selection time rather than when the dialog opened.
     */
    private static WallPaperSourceBean.RecordsBean getDataOf(StaticWallpaperView staticWallpaperView) {
        return staticWallpaperView.data;
    }

    @Override
    public void requestFavorite(boolean isFavoriteTarget) {
        // applyFavorite is handed over as the callback; it receives a boolean and shows it on the
        // operate view.
        FavoriteManager.getInstance().updateFavorite(data, isFavoriteTarget, this::applyFavorite);
    }

    private void applyFavorite(boolean isFavoriteTarget) {
        binding.operateView.setFavorite(isFavoriteTarget);
    }

    @Override
    public void updateUserGuide(boolean isUserGuideVisible) {
        binding.operateView.setUserGuide(isUserGuideVisible);
    }

    @Override
    public int getWallpaperType() {
        return 2;
    }
}
