/*
 * Holds typed references to the views of the activity_altimeter layout, built once per view tree.
 * inflate creates the tree from R.layout.activity_altimeter and hands its root to bind; bind finds
 * each required child by id, throws if any is absent, and passes everything to the private
 * constructor. The root ConstraintLayout is held twice, as rootView behind getRoot and as the
 * public main field. All fields are final and set only in the constructor, so a binding never
 * points at a different view after creation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityAltimeterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionBar;
    @NonNull
    public final TextView altitudeText;
    @NonNull
    public final LinearLayout altitudelayout;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final TextView currentAddress;
    @NonNull
    public final TextView elevationaccuracy;
    @NonNull
    public final TextView elevationaccuracyvalue;
    @NonNull
    public final ImageView elevationicon;
    @NonNull
    public final ImageView elevationimage;
    /**
     * Looked up as R.id.horizonatalaccuracy, so the layout must keep that exact id spelling or
     * bind throws; the same holds for horizonatalaccuracyvalue.
     */
    @NonNull
    public final TextView horizonatalaccuracy;
    @NonNull
    public final TextView horizonatalaccuracyvalue;
    @NonNull
    public final ImageView icBack;
    /**
     * The only looked-up field whose name differs from its id: bind finds it through R.id.img_txt.
     */
    @NonNull
    public final ImageView imgTxt;
    @NonNull
    public final TextView latitude;
    @NonNull
    public final TextView latitudevalue;
    /**
     * Declared as plain View, so the layout may use any view class here; the three divider fields
     * are the only ones not narrowed to a subclass.
     */
    @NonNull
    public final View latlngdivider;
    @NonNull
    public final View latlngdividerdivider;
    @NonNull
    public final View lineDivider;
    @NonNull
    public final TextView longitude;
    @NonNull
    public final TextView longitudevalue;
    /**
     * Not looked up: bind casts the root view itself to ConstraintLayout and stores that same
     * object both here and in rootView.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final MaterialCardView materialCardView;
    /**
     * Returned by getRoot; always the same object as main.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to build an instance. Parameters follow field order with
     * rootView first, and bind passes the root as both rootView and main, so any change to this
     * order must be matched in the call inside bind.
     */
    private ActivityAltimeterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionBar, @NonNull TextView altitudeText, @NonNull LinearLayout altitudelayout, @NonNull RelativeLayout bannerLayout, @NonNull TextView currentAddress, @NonNull TextView elevationaccuracy, @NonNull TextView elevationaccuracyvalue, @NonNull ImageView elevationicon, @NonNull ImageView elevationimage, @NonNull TextView horizonatalaccuracy, @NonNull TextView horizonatalaccuracyvalue, @NonNull ImageView icBack, @NonNull ImageView imgTxt, @NonNull TextView latitude, @NonNull TextView latitudevalue, @NonNull View latlngdivider, @NonNull View latlngdividerdivider, @NonNull View lineDivider, @NonNull TextView longitude, @NonNull TextView longitudevalue, @NonNull ConstraintLayout main, @NonNull MaterialCardView materialCardView, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.altitudeText = altitudeText;
        this.altitudelayout = altitudelayout;
        this.bannerLayout = bannerLayout;
        this.currentAddress = currentAddress;
        this.elevationaccuracy = elevationaccuracy;
        this.elevationaccuracyvalue = elevationaccuracyvalue;
        this.elevationicon = elevationicon;
        this.elevationimage = elevationimage;
        this.horizonatalaccuracy = horizonatalaccuracy;
        this.horizonatalaccuracyvalue = horizonatalaccuracyvalue;
        this.icBack = icBack;
        this.imgTxt = imgTxt;
        this.latitude = latitude;
        this.latitudevalue = latitudevalue;
        this.latlngdivider = latlngdivider;
        this.latlngdividerdivider = latlngdividerdivider;
        this.lineDivider = lineDivider;
        this.longitude = longitude;
        this.longitudevalue = longitudevalue;
        this.main = main;
        this.materialCardView = materialCardView;
        this.title = title;
    }

    /**
     * Requires view to be the root of an activity_altimeter tree. Looks up each child in a fixed
     * order, nesting one if per lookup, and stops at the first null; a binding is returned only
     * when all 22 lookups and the root cast succeed.
     */
    @NonNull
    public static ActivityAltimeterBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress and is reassigned just before each one,
        // so when the chain exits early it names the first missing view; for example if latitude
        // is absent, i is still R.id.latitude.
        int i = R.id.actionBar;
        // findChildViewById searches beneath view and returns null when no descendant carries the
        // id; its generic return type is inferred from the declared variable, so a view of the
        // wrong class fails with ClassCastException at this assignment.
        ConstraintLayout actionBar = ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBar != null) {
            i = R.id.altitudeText;
            TextView altitudeText = ViewBindings.findChildViewById(view, R.id.altitudeText);
            if (altitudeText != null) {
                i = R.id.altitudelayout;
                LinearLayout altitudelayout = ViewBindings.findChildViewById(view, R.id.altitudelayout);
                if (altitudelayout != null) {
                    i = R.id.bannerLayout;
                    RelativeLayout bannerLayout = ViewBindings.findChildViewById(view, R.id.bannerLayout);
                    if (bannerLayout != null) {
                        i = R.id.currentAddress;
                        TextView currentAddress = ViewBindings.findChildViewById(view, R.id.currentAddress);
                        if (currentAddress != null) {
                            i = R.id.elevationaccuracy;
                            TextView elevationaccuracy = ViewBindings.findChildViewById(view, R.id.elevationaccuracy);
                            if (elevationaccuracy != null) {
                                i = R.id.elevationaccuracyvalue;
                                TextView elevationaccuracyvalue = ViewBindings.findChildViewById(view, R.id.elevationaccuracyvalue);
                                if (elevationaccuracyvalue != null) {
                                    i = R.id.elevationicon;
                                    ImageView elevationicon = ViewBindings.findChildViewById(view, R.id.elevationicon);
                                    if (elevationicon != null) {
                                        i = R.id.elevationimage;
                                        ImageView elevationimage = ViewBindings.findChildViewById(view, R.id.elevationimage);
                                        if (elevationimage != null) {
                                            i = R.id.horizonatalaccuracy;
                                            TextView horizonatalaccuracy = ViewBindings.findChildViewById(view, R.id.horizonatalaccuracy);
                                            if (horizonatalaccuracy != null) {
                                                i = R.id.horizonatalaccuracyvalue;
                                                TextView horizonatalaccuracyvalue = ViewBindings.findChildViewById(view, R.id.horizonatalaccuracyvalue);
                                                if (horizonatalaccuracyvalue != null) {
                                                    i = R.id.icBack;
                                                    ImageView icBack = ViewBindings.findChildViewById(view, R.id.icBack);
                                                    if (icBack != null) {
                                                        // The layout's underscore id img_txt is used here,
                                                        // so an error for this view reports img_txt rather
                                                        // than imgTxt.
                                                        i = R.id.img_txt;
                                                        ImageView imgTxt = ViewBindings.findChildViewById(view, R.id.img_txt);
                                                        if (imgTxt != null) {
                                                            i = R.id.latitude;
                                                            TextView latitude = ViewBindings.findChildViewById(view, R.id.latitude);
                                                            if (latitude != null) {
                                                                i = R.id.latitudevalue;
                                                                TextView latitudevalue = ViewBindings.findChildViewById(view, R.id.latitudevalue);
                                                                if (latitudevalue != null) {
                                                                    i = R.id.latlngdivider;
                                                                    View latlngdivider = ViewBindings.findChildViewById(view, R.id.latlngdivider);
                                                                    if (latlngdivider != null) {
                                                                        i = R.id.latlngdividerdivider;
                                                                        View latlngdividerdivider = ViewBindings.findChildViewById(view, R.id.latlngdividerdivider);
                                                                        if (latlngdividerdivider != null) {
                                                                            i = R.id.lineDivider;
                                                                            View lineDivider = ViewBindings.findChildViewById(view, R.id.lineDivider);
                                                                            if (lineDivider != null) {
                                                                                i = R.id.longitude;
                                                                                TextView longitude = ViewBindings.findChildViewById(view, R.id.longitude);
                                                                                if (longitude != null) {
                                                                                    i = R.id.longitudevalue;
                                                                                    TextView longitudevalue = ViewBindings.findChildViewById(view, R.id.longitudevalue);
                                                                                    if (longitudevalue != null) {
                                                                                        // The root is cast without a lookup and without
                                                                                        // updating i; if the root is not a ConstraintLayout
                                                                                        // this throws ClassCastException instead of the
                                                                                        // missing-view exception, and only after the twenty
                                                                                        // earlier lookups have passed.
                                                                                        ConstraintLayout main = (ConstraintLayout) view;
                                                                                        i = R.id.materialCardView;
                                                                                        MaterialCardView materialCardView = ViewBindings.findChildViewById(view, R.id.materialCardView);
                                                                                        if (materialCardView != null) {
                                                                                            i = R.id.title;
                                                                                            TextView title = ViewBindings.findChildViewById(view, R.id.title);
                                                                                            if (title != null) {
                                                                                                // main appears twice, filling the constructor's
                                                                                                // first parameter (rootView) and its twenty-second
                                                                                                // (main).
                                                                                                return new ActivityAltimeterBinding(main, actionBar, altitudeText, altitudelayout, bannerLayout, currentAddress, elevationaccuracy, elevationaccuracyvalue, elevationicon, elevationimage, horizonatalaccuracy, horizonatalaccuracyvalue, icBack, imgTxt, latitude, latitudevalue, latlngdivider, latlngdividerdivider, lineDivider, longitude, longitudevalue, main, materialCardView, title);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every success path returns inside the
        // nest. getResourceName turns i into the package:type/entry form, so a missing latitude
        // gives a message ending in :id/latitude.
        String resourceName = view.getResources().getResourceName(i);
        // Callers get an unchecked NullPointerException and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so LayoutInflater has nothing to build the root's layout params
     * from and ignores its layout_ attributes, and the new view is not attached anywhere.
     */
    @NonNull
    public static ActivityAltimeterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation because attachToRoot is
     * always passed as false; attaching happens separately through z. A true z with a null parent
     * throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityAltimeterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_altimeter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root, not the parent, so getRoot returns the new layout's own
        // root even when it has been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns rootView, the object also held in main.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
