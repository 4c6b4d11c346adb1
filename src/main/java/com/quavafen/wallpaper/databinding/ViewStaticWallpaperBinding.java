/*
 * Binds an existing view to the wallpaper image and the operate view inside it; there is no
 * inflate, so the caller supplies the view that already holds these children.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.WallpaperOperateView;

/**
 * The views of view_static_wallpaper (merged into its page): the wallpaper image and the page's buttons.
 */
public final class ViewStaticWallpaperBinding implements ViewBinding {
  /**
   * A plain View, since the caller's own view serves as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final WallpaperOperateView operateView;

  private ViewStaticWallpaperBinding(@NonNull View rootView, @NonNull ImageView ivWallpaper,
      @NonNull WallpaperOperateView operateView) {
    this.rootView = rootView;
    this.ivWallpaper = ivWallpaper;
    this.operateView = operateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticWallpaperBinding bind(@NonNull View rootView) {
    // Both lookups search below the given view; the pager activity finds operate_view the same way
    // through its page.
    return new ViewStaticWallpaperBinding(rootView, rootView.findViewById(R.id.iv_wallpaper),
        rootView.findViewById(R.id.operate_view));
  }
}
