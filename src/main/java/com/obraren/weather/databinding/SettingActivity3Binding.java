/*
 * Wraps an inflated settings layout and finds six views in it by id: a back image, an app-name
 * text and four item texts. Only bind exists, so the caller must inflate the layout first.
 */
package com.obraren.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

public final class SettingActivity3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final TextView feedbackItem;

  @NonNull
  public final TextView policyItem;

  @NonNull
  public final TextView shareItem;

  @NonNull
  public final TextView clickItem;

  /**
   * All six lookups run once here, from the root. An id the layout lacks leaves its field null,
   * and a view of another type fails the assignment with ClassCastException.
   */
  private SettingActivity3Binding(@NonNull View rootView) {
    this.rootView = rootView;
    this.settingBack = rootView.findViewById(R.id.setting_back);
    this.appNameView = rootView.findViewById(R.id.app_name_view);
    this.feedbackItem = rootView.findViewById(R.id.feedback_item);
    this.policyItem = rootView.findViewById(R.id.policy_item);
    this.shareItem = rootView.findViewById(R.id.share_item);
    this.clickItem = rootView.findViewById(R.id.click_item);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivity3Binding bind(@NonNull View rootView) {
    return new SettingActivity3Binding(rootView);
  }
}
