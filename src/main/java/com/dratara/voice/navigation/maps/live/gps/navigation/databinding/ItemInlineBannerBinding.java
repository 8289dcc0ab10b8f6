/*
 * Binds the item_inline_banner layout, whose root RelativeLayout also serves as the ad container,
 * so getRoot and adContainerView return one and the same view. Both inflate overloads end in bind,
 * which can also be called on a view inflated elsewhere.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ItemInlineBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainerView;

  private ItemInlineBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainerView) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that this layout's own root comes back rather than parent, while parent
    // still supplies layout params. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_inline_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root itself is cast, so a root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout adContainerView = (RelativeLayout) rootView;

    return new ItemInlineBannerBinding((RelativeLayout) rootView, adContainerView);
  }
}
