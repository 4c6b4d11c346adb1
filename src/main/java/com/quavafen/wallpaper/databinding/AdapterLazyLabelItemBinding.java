/*
 * Binds the lazy label item layout, a RelativeLayout root with a single text view. inflate builds
 * the tree and calls bind. bind returns a holder whose itemLayout is the root itself, or throws
 * NullPointerException naming tv_text when that view is absent.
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

public final class AdapterLazyLabelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view again under a separate field, so itemLayout and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView textView;

  private AdapterLazyLabelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true the root is added afterwards,
    // so a null parent then fails.
    View root = inflater.inflate(R.layout.adapter_lazy_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLabelItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    missingId: {
      // Casting first means a non-RelativeLayout root fails with ClassCastException before the
      // tv_text check.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new AdapterLazyLabelItemBinding((RelativeLayout) rootView, itemLayout, textView);
    }
    // Reached only after the break, when id still holds tv_text, so the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
