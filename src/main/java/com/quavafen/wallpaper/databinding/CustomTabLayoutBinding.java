/*
 * Binds the custom tab layout to typed fields: an indicator image, a title text and a plain
 * indicator view under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind. bind looks up the three children in order and returns a holder, or throws
 * NullPointerException naming the first missing id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import unnamed.StringDecoder;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any view class carrying the id is accepted.
   */
  @NonNull
  public final View indicatorView;

  private CustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicatorImage, @NonNull TextView titleText, @NonNull View indicatorView) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.titleText = titleText;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is added afterwards and
    // parent must not be null.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    // Lookup order decides the report: if both the indicator image and the title are missing,
    // iv_tab_indicator is named.
    missingId: {
      id = R.id.iv_tab_indicator;
      ImageView indicatorImage = rootView.findViewById(id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type surfaces here
      // as ClassCastException.
      return new CustomTabLayoutBinding((ConstraintLayout) rootView, indicatorImage, titleText,
          indicatorView);
    }
    // The id left from the failed lookup is turned into its resource name and appended to the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
