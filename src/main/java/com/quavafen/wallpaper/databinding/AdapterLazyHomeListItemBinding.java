/*
 * Binds the lazy home list item layout to typed fields. inflate builds the view tree and passes it
 * to bind. bind looks up seven children by id in a fixed order and either returns a holder for all
 * of them or throws NullPointerException naming the first missing id. The holder gives direct
 * access to the item image, ad containers, icons, loading image and top mask without repeated
 * lookups.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView rantingImage;

  @NonNull
  public final ImageView smallIcon;

  /**
   * A separate view from adContainer: this is the ll_ad_container RelativeLayout, while
   * adContainer is the fl_ad_container FrameLayout.
   */
  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Found through the generic findViewById, so a view with this id of another type fails with
   * ClassCastException at assignment instead of being reported as missing.
   */
  @NonNull
  public final RoundImageView loadingImage;

  @NonNull
  public final ImageView maskTop;

  private AdapterLazyHomeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView itemImage,
      @NonNull ImageView rantingImage, @NonNull ImageView smallIcon,
      @NonNull RelativeLayout adLayout, @NonNull RoundImageView loadingImage,
      @NonNull ImageView maskTop) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemImage = itemImage;
    this.rantingImage = rantingImage;
    this.smallIcon = smallIcon;
    this.adLayout = adLayout;
    this.loadingImage = loadingImage;
    this.maskTop = maskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached; attachToParent adds it afterwards
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    // The checks stop at the first null. For example, if iv_ranting and view_mask_top are both
    // absent, the first two lookups succeed and iv_ranting is the id reported.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_ranting;
      ImageView rantingImage = rootView.findViewById(id);
      if (rantingImage == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      RoundImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView maskTop = rootView.findViewById(id);
      if (maskTop == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast only here, after every lookup has succeeded,
      // so a wrong root type shows up as ClassCastException only when all seven children exist.
      return new AdapterLazyHomeListItemBinding((RelativeLayout) rootView, adContainer, itemImage,
          rantingImage, smallIcon, adLayout, loadingImage, maskTop);
    }
    // The numeric id is resolved to its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
