/*
 * Gives typed access to the views of the activity_number_locator layout. These include a phone
 * number EditText, a CountryCodePicker, a Mapbox MapView, an AppCompatButton called findNow and a
 * FrameLayout and ConstraintLayout for native ad content. Both inflate overloads inflate the
 * layout and pass its root to bind. bind builds the binding only once each required child has been
 * found under the root, and it uses the root itself as main. getRoot returns that same root.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;
import com.hbb20.CountryCodePicker;
import com.mapbox.maps.MapView;

public final class ActivityNumberLocatorBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed the same object as main, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final FrameLayout bannerNative;

  @NonNull
  public final EditText carrierNumber;

  @NonNull
  public final CountryCodePicker codePicker;

  @NonNull
  public final CardView cppBackground;

  @NonNull
  public final AppCompatButton findNow;

  @NonNull
  public final TextView findnumbertext;

  @NonNull
  public final TextView findnumbertextsubtext;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after each of the views passed in has been
   * found.
   */
  private ActivityNumberLocatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull FrameLayout bannerNative,
      @NonNull EditText carrierNumber, @NonNull CountryCodePicker codePicker,
      @NonNull CardView cppBackground, @NonNull AppCompatButton findNow,
      @NonNull TextView findnumbertext, @NonNull TextView findnumbertextsubtext,
      @NonNull ImageView icBack, @NonNull ConstraintLayout main, @NonNull MapView mapView,
      @NonNull ConstraintLayout nativeAdLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerNative = bannerNative;
    this.carrierNumber = carrierNumber;
    this.codePicker = codePicker;
    this.cppBackground = cppBackground;
    this.findNow = findNow;
    this.findnumbertext = findnumbertext;
    this.findnumbertextsubtext = findnumbertextsubtext;
    this.icBack = icBack;
    this.main = main;
    this.mapView = mapView;
    this.nativeAdLayout = nativeAdLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does. Passing attachToParent
    // as true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_number_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberLocatorBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the view that was not found.
    int id;
    // Views are searched in a fixed order, and the first null breaks to the throw below. For
    // example, if actionBar and bannerNative exist but carrierNumber does not, id is
    // R.id.carrierNumber, and codePicker and later views are not checked, so the message names
    // only the earliest missing view.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerNative;
      FrameLayout bannerNative = ViewBindings.findChildViewById(rootView, id);
      if (bannerNative == null) {
        break missingId;
      }

      id = R.id.carrierNumber;
      EditText carrierNumber = ViewBindings.findChildViewById(rootView, id);
      if (carrierNumber == null) {
        break missingId;
      }

      id = R.id.codePicker;
      CountryCodePicker codePicker = ViewBindings.findChildViewById(rootView, id);
      if (codePicker == null) {
        break missingId;
      }

      id = R.id.cppBackground;
      CardView cppBackground = ViewBindings.findChildViewById(rootView, id);
      if (cppBackground == null) {
        break missingId;
      }

      id = R.id.findNow;
      AppCompatButton findNow = ViewBindings.findChildViewById(rootView, id);
      if (findNow == null) {
        break missingId;
      }

      id = R.id.findnumbertext;
      TextView findnumbertext = ViewBindings.findChildViewById(rootView, id);
      if (findnumbertext == null) {
        break missingId;
      }

      id = R.id.findnumbertextsubtext;
      TextView findnumbertextsubtext = ViewBindings.findChildViewById(rootView, id);
      if (findnumbertextsubtext == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // The root is used as main instead of being searched for, so bind needs a ConstraintLayout
      // root, or this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new ActivityNumberLocatorBinding((ConstraintLayout) rootView, actionBar,
          bannerNative, carrierNumber, codePicker, cppBackground, findNow, findnumbertext,
          findnumbertextsubtext, icBack, main, mapView, nativeAdLayout, title);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
