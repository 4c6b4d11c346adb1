/*
 * Binds the ad alert layout to typed fields. inflate creates the view tree and hands it to bind,
 * which looks up each child by id and returns a holder whose fields are fixed at construction. If
 * a child is missing, bind throws NullPointerException naming the first id it could not find.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import unnamed.StringDecoder;

public final class AdStyleAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  private AdStyleAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout adContainer,
      @NonNull TextView confirmText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.adContainer = adContainer;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdStyleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdStyleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and the view is never attached here.
    // Attaching happens below only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_style_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdStyleAlertBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    missingId: {
      // The root itself serves as layoutRoot, so layoutRoot and getRoot() return the same view. A
      // root that is not a ConstraintLayout fails here with ClassCastException before any lookup
      // runs.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Lookups run in this order and id keeps the last one tried: if both the confirm and the
      // title text are missing, the confirm id is reported.
      id = R.id.dialog_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dialog;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new AdStyleAlertBinding((ConstraintLayout) rootView, layoutRoot, adContainer,
          confirmText, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
