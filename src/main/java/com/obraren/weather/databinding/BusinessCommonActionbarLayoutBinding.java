/*
 * Wraps a view that must itself be a CommonActionBar, with no child lookups. bind is the only way
 * to get an instance.
 */
package com.obraren.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.common.view.CommonActionBar;

/**
 * The binding of layout business_common_actionbar_layout, whose root is the title bar.
 */
public final class BusinessCommonActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonActionBar rootView;

  private BusinessCommonActionbarLayoutBinding(@NonNull CommonActionBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonActionBar getRoot() {
    // Declared as CommonActionBar rather than View, so callers get the title bar without casting.
    return rootView;
  }

  @NonNull
  public static BusinessCommonActionbarLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not a CommonActionBar.
    return new BusinessCommonActionbarLayoutBinding((CommonActionBar) rootView);
  }
}
