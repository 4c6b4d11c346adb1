/*
 * Holds the root of activity_permission and two TextViews found in it by id: a skip button and a
 * title. The root is also exposed as rootLayout. The views are reached by inflating through
 * inflate or by wrapping an inflated view with bind, and both paths look the views up once.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView titleText;

  private ActivityPermissionBinding(@NonNull View rootView, @NonNull TextView skipButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    // rootLayout is the same object as rootView, public under a second name.
    this.rootLayout = rootView;
    this.skipButton = skipButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the view is only added to it below, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent; the one-argument inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing skip_button or title_text id leaves that field null.
    return new ActivityPermissionBinding(rootView, rootView.findViewById(R.id.skip_button),
        rootView.findViewById(R.id.title_text));
  }
}
