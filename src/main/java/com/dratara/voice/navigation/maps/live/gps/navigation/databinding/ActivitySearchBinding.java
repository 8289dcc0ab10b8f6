/*
 * Gives typed access to the views of the search screen layout, including a query text field, a
 * SearchResultsView from the Mapbox search UI library, and banner and native ad containers. A
 * caller gets an instance from either inflate overload, which both delegate to bind, or from bind
 * directly on a root it already has. bind finds each child by resource id and hands them to the
 * private constructor only if all are present; otherwise it throws, so holders of an instance can
 * use every field without null checks.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;
import com.mapbox.search.ui.view.SearchResultsView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Same object as main: bind passes the cast root for both, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final FrameLayout bannerNative;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final SearchResultsView searchResults;

  @NonNull
  public final TextView selectonMapText;

  @NonNull
  public final ImageView selectonmap;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView voicesearch;

  /**
   * Private so that the only way to get an instance is through bind, which supplies all thirteen
   * views after checking the eleven it looks up.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull RelativeLayout bannerLayout,
      @NonNull FrameLayout bannerNative, @NonNull ImageView icBack, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout nativeAdLayout, @NonNull EditText queryEditText,
      @NonNull SearchResultsView searchResults, @NonNull TextView selectonMapText,
      @NonNull ImageView selectonmap, @NonNull TextView title, @NonNull ImageView voicesearch) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerLayout = bannerLayout;
    this.bannerNative = bannerNative;
    this.icBack = icBack;
    this.main = main;
    this.nativeAdLayout = nativeAdLayout;
    this.queryEditText = queryEditText;
    this.searchResults = searchResults;
    this.selectonMapText = selectonMapText;
    this.selectonmap = selectonmap;
    this.title = title;
    this.voicesearch = voicesearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params; attaching is done
    // below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource id.
    int id;
    // Each step sets id first and leaves the block at the first null lookup, so checks follow the
    // field order and only the first missing view is reported. Example: if bannerNative is absent,
    // actionBar and bannerLayout are found, id is R.id.bannerNative at the break, and the
    // exception message names that resource.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerNative;
      FrameLayout bannerNative = ViewBindings.findChildViewById(rootView, id);
      if (bannerNative == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // main is the root view itself, cast without a lookup; a root of another type fails here
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nativeAdLayout;
      ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      // The resource id is query_edit_text while the field is queryEditText; the lookup goes by
      // the id, and the same holds for search_results below.
      id = R.id.query_edit_text;
      EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.search_results;
      SearchResultsView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.selectonMapText;
      TextView selectonMapText = ViewBindings.findChildViewById(rootView, id);
      if (selectonMapText == null) {
        break missingId;
      }

      id = R.id.selectonmap;
      ImageView selectonmap = ViewBindings.findChildViewById(rootView, id);
      if (selectonmap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voicesearch;
      ImageView voicesearch = ViewBindings.findChildViewById(rootView, id);
      if (voicesearch == null) {
        break missingId;
      }

      // Only reached when all eleven looked-up views exist; the root is cast once more for the
      // rootView field.
      return new ActivitySearchBinding((ConstraintLayout) rootView, actionBar, bannerLayout,
          bannerNative, icBack, main, nativeAdLayout, queryEditText, searchResults, selectonMapText,
          selectonmap, title, voicesearch);
    }
    // The id left over from the break becomes its full resource name, and the failure is thrown as
    // a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
