/*
 * Binds the lazy label layout, a RelativeLayout root holding one text view. inflate builds the
 * views and passes the root to bind. bind checks that the text view exists and returns a holder,
 * or throws NullPointerException with the resource name of the missing id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazyLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final TextView textView;

  private AdapterLazyLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout labelLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to compute layout parameters; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lazy_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLabelBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout labelLayout = (RelativeLayout) rootView;

      // The only required child; if tv_text is absent, its name is what the exception reports.
      id = R.id.tv_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new AdapterLazyLabelBinding((RelativeLayout) rootView, labelLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
