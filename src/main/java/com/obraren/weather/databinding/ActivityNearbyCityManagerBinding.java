/*
 * Holds the root of activity_nearby_city_manager and three views found in it by id: a back view, a
 * TabLayout and a ViewPager2. The layout can be inflated through inflate, or an already-inflated
 * view can be wrapped with bind. Both paths end in bind, which looks each view up once so callers
 * reach them as fields.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obraren.weather.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityNearbyCityManagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View toolsBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNearbyCityManagerBinding(@NonNull View rootView, @NonNull View toolsBack,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolsBack = toolsBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout params from
    // it. The view is then added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_nearby_city_manager, parent, false);
    // The one-argument inflate passes null and false, so it never reaches addView. The
    // three-argument form with true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyCityManagerBinding bind(@NonNull View rootView) {
    // Each id is looked up once from the root; an id missing from the layout leaves its field
    // null.
    return new ActivityNearbyCityManagerBinding(rootView, rootView.findViewById(R.id.tools_back),
        rootView.findViewById(R.id.tab_layout), rootView.findViewById(R.id.view_pager));
  }
}
