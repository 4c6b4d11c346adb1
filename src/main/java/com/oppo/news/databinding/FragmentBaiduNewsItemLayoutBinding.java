/*
 * Binds the fragment_baidu_news_item_layout tree to fields: its LinearLayout root, the two tab
 * containers, the TabLayout and the ViewPager2. Each view is looked up once. inflate builds the
 * tree without attaching it, adds it to the parent only when asked, and hands it to bind. bind
 * finds each child by id and passes all of them to the private constructor.
 */
package com.oppo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oppo.news.R;

/**
 * The views of fragment_baidu_news_item_layout: the channel tabs (or the bar shown without them) and the pager.
 */
public final class FragmentBaiduNewsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabsContainer;

  @NonNull
  public final View noTabsContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBaiduNewsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View tabsContainer,
      @NonNull View noTabsContainer, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabsContainer = tabsContainer;
    this.noTabsContainer = noTabsContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaiduNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaiduNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout's own root, not the parent.
    // The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_baidu_news_item_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaiduNewsItemLayoutBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. The ids are looked up
    // within the given view, so bind also works on a tree inflated elsewhere from this layout.
    return new FragmentBaiduNewsItemLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tabs_container), rootView.findViewById(R.id.no_tabs_container),
        rootView.findViewById(R.id.tab_layout), rootView.findViewById(R.id.view_pager));
  }
}
