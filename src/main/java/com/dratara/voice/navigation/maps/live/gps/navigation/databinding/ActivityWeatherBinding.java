/*
 * Binds the activity_weather layout to typed, non-null references for each of its named views, so
 * callers can reach every widget without their own id lookups. The two inflate overloads build the
 * view tree from the layout resource and hand its root to bind. bind finds every expected child by
 * id in a fixed order and passes the results to the private constructor. bind also works on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout. Nothing is cached or shared
 * between instances: each call builds a new binding over the tree it is given, and the references
 * stay tied to that tree.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

/**
 * Every field is assigned once in the constructor, and inflate and bind are the only ways to get
 * an instance, so a caller never sees a partly filled binding.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * The root of the tree is kept private and exposed through getRoot, while main holds the same
   * object under a public name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Humidity;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * Declared as a plain View, so callers must cast it before using any type-specific method.
   */
  @NonNull
  public final View bannerAdView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ConstraintLayout cvHumidity;

  @NonNull
  public final ConstraintLayout cvUvindex;

  @NonNull
  public final ConstraintLayout cvcontact;

  @NonNull
  public final ConstraintLayout cvpressure;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final LinearLayout locationlayout;

  /**
   * Always the same object as rootView, because bind fills it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final TextView pressure;

  @NonNull
  public final TextView rainfall;

  @NonNull
  public final RecyclerView rcvTodayWeatherList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton sevendaysarrow;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todaytext;

  @NonNull
  public final TextView totalContact;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvUvIndex;

  @NonNull
  public final TextView txtCoudy;

  @NonNull
  public final TextView txtCurretntDate;

  @NonNull
  public final TextView txtCurretntWeek;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTempe;

  @NonNull
  public final TextView uvIndex;

  /**
   * Private, so that instances come only from bind, which checks every argument for null first;
   * the parameter order matches the order in which bind passes them.
   */
  private ActivityWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Humidity,
      @NonNull ConstraintLayout actionBar, @NonNull View bannerAdView,
      @NonNull RelativeLayout bannerLayout, @NonNull ConstraintLayout cvHumidity,
      @NonNull ConstraintLayout cvUvindex, @NonNull ConstraintLayout cvcontact,
      @NonNull ConstraintLayout cvpressure, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @NonNull ImageView imgBack, @NonNull ImageView imgCloud, @NonNull LinearLayout locationlayout,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout mapContainer,
      @NonNull MaterialCardView materialCardView3, @NonNull MaterialCardView materialCardView4,
      @NonNull MaterialCardView materialCardView5, @NonNull MaterialCardView materialCardView6,
      @NonNull TextView pressure, @NonNull TextView rainfall,
      @NonNull RecyclerView rcvTodayWeatherList, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatButton sevendaysarrow, @NonNull TextView textView,
      @NonNull TextView textView19, @NonNull TextView title, @NonNull TextView todaytext,
      @NonNull TextView totalContact, @NonNull TextView tvHumidity, @NonNull TextView tvUvIndex,
      @NonNull TextView txtCoudy, @NonNull TextView txtCurretntDate,
      @NonNull TextView txtCurretntWeek, @NonNull TextView txtLocation, @NonNull TextView txtTempe,
      @NonNull TextView uvIndex) {
    this.rootView = rootView;
    this.Humidity = Humidity;
    this.actionBar = actionBar;
    this.bannerAdView = bannerAdView;
    this.bannerLayout = bannerLayout;
    this.cvHumidity = cvHumidity;
    this.cvUvindex = cvUvindex;
    this.cvcontact = cvcontact;
    this.cvpressure = cvpressure;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imgBack = imgBack;
    this.imgCloud = imgCloud;
    this.locationlayout = locationlayout;
    this.main = main;
    this.mapContainer = mapContainer;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.pressure = pressure;
    this.rainfall = rainfall;
    this.rcvTodayWeatherList = rcvTodayWeatherList;
    this.scrollView = scrollView;
    this.sevendaysarrow = sevendaysarrow;
    this.textView = textView;
    this.textView19 = textView19;
    this.title = title;
    this.todaytext = todaytext;
    this.totalContact = totalContact;
    this.tvHumidity = tvHumidity;
    this.tvUvIndex = tvUvIndex;
    this.txtCoudy = txtCoudy;
    this.txtCurretntDate = txtCurretntDate;
    this.txtCurretntWeek = txtCurretntWeek;
    this.txtLocation = txtLocation;
    this.txtTempe = txtTempe;
    this.uvIndex = uvIndex;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding, so
   * callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent, the root's own
   * layout attributes have no parent LayoutParams to be resolved against.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it;
   * passing true with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root rather than parent; parent is still passed so the root gets LayoutParams of the
    // parent's type, and the root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView and builds the binding only if every one is
   * found. The first id whose view is absent is turned into its resource name and thrown as a
   * NullPointerException, and later ids are not checked. rootView must be a ConstraintLayout, or
   * the cast for main throws ClassCastException.
   */
  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A successful pass ends in the return inside this block, so the code after the block is
    // reached only through a break, with id still holding the id that failed.
    missingId: {
      // Lookups run in field order; for example, if rainfall and uvIndex were both absent, the
      // break at rainfall fires first and the error names only rainfall's id.
      id = R.id.Humidity;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. The assignment to a typed variable casts the result, so a
      // view of another type with this id throws ClassCastException.
      TextView Humidity = ViewBindings.findChildViewById(rootView, id);
      if (Humidity == null) {
        break missingId;
      }

      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      // Fetched as a plain View, so a view of any type with this id is accepted here.
      View bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cvHumidity;
      ConstraintLayout cvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (cvHumidity == null) {
        break missingId;
      }

      id = R.id.cvUvindex;
      ConstraintLayout cvUvindex = ViewBindings.findChildViewById(rootView, id);
      if (cvUvindex == null) {
        break missingId;
      }

      id = R.id.cvcontact;
      ConstraintLayout cvcontact = ViewBindings.findChildViewById(rootView, id);
      if (cvcontact == null) {
        break missingId;
      }

      id = R.id.cvpressure;
      ConstraintLayout cvpressure = ViewBindings.findChildViewById(rootView, id);
      if (cvpressure == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.locationlayout;
      LinearLayout locationlayout = ViewBindings.findChildViewById(rootView, id);
      if (locationlayout == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because the lookup searches only below the
      // root; a root that is not a ConstraintLayout throws ClassCastException here, after the
      // lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapContainer;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.pressure;
      TextView pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.rainfall;
      TextView rainfall = ViewBindings.findChildViewById(rootView, id);
      if (rainfall == null) {
        break missingId;
      }

      id = R.id.rcv_today_weather_list;
      RecyclerView rcvTodayWeatherList = ViewBindings.findChildViewById(rootView, id);
      if (rcvTodayWeatherList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sevendaysarrow;
      AppCompatButton sevendaysarrow = ViewBindings.findChildViewById(rootView, id);
      if (sevendaysarrow == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.todaytext;
      TextView todaytext = ViewBindings.findChildViewById(rootView, id);
      if (todaytext == null) {
        break missingId;
      }

      id = R.id.totalContact;
      TextView totalContact = ViewBindings.findChildViewById(rootView, id);
      if (totalContact == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvUvIndex;
      TextView tvUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvUvIndex == null) {
        break missingId;
      }

      id = R.id.txt_coudy;
      TextView txtCoudy = ViewBindings.findChildViewById(rootView, id);
      if (txtCoudy == null) {
        break missingId;
      }

      id = R.id.txt_curretnt_date;
      TextView txtCurretntDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCurretntDate == null) {
        break missingId;
      }

      id = R.id.txt_curretnt_week;
      TextView txtCurretntWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtCurretntWeek == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_tempe;
      TextView txtTempe = ViewBindings.findChildViewById(rootView, id);
      if (txtTempe == null) {
        break missingId;
      }

      id = R.id.uvIndex;
      TextView uvIndex = ViewBindings.findChildViewById(rootView, id);
      if (uvIndex == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; rootView is cast again for the root field,
      // which gives rootView and main the same reference.
      return new ActivityWeatherBinding((ConstraintLayout) rootView, Humidity, actionBar,
          bannerAdView, bannerLayout, cvHumidity, cvUvindex, cvcontact, cvpressure, imageView,
          imageView1, imageView2, imageView4, imgBack, imgCloud, locationlayout, main, mapContainer,
          materialCardView3, materialCardView4, materialCardView5, materialCardView6, pressure,
          rainfall, rcvTodayWeatherList, scrollView, sevendaysarrow, textView, textView19, title,
          todaytext, totalContact, tvHumidity, tvUvIndex, txtCoudy, txtCurretntDate, txtCurretntWeek,
          txtLocation, txtTempe, uvIndex);
    }
    // getResourceName gives the package-qualified name of the id, with its type and entry, so the
    // message names the view as it appears in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one exception type; the message, not the type,
    // identifies which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
