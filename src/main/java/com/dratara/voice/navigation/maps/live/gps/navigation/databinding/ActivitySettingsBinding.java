/*
 * Inflates the activity_settings layout, or wraps a copy of it that is already inflated, and
 * resolves 44 child views by resource ID into public final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks the views up one at a
 * time in a fixed order and calls the private constructor only when every lookup succeeds. The
 * first lookup that returns null stops the chain, and bind throws a NullPointerException naming
 * that view's resource, so a partly filled binding is never built. The root passed to bind is cast
 * to ConstraintLayout and kept twice: as the private rootView returned by getRoot, and as the
 * public main field. Every field is final and set once, and nothing in the class reassigns a field
 * or changes a view.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Every public field below is final and assigned once by the private constructor. Bind passes
     * only references it has already checked for null, so code holding a binding can read any
     * field without its own null check. This field holds the ConstraintLayout found under
     * R.id.actionBar.
     */
    @NonNull
    public final ConstraintLayout actionBar;
    /**
     * Bind fills this from the view under R.id.ad_animation, cast to LottieAnimationView. The
     * field name drops the underscore that the resource name uses.
     */
    @NonNull
    public final LottieAnimationView adAnimation;
    @NonNull
    public final FrameLayout adLayoutOnBoarding;
    /**
     * Both card fields need a MaterialCardView in the layout under their IDs. Any other view class
     * there makes bind's cast throw ClassCastException rather than the missing-view
     * NullPointerException.
     */
    @NonNull
    public final MaterialCardView cardView3;
    @NonNull
    public final MaterialCardView distanceCardView;
    /**
     * Filled from R.id.distance_units, so the underscore form in the layout maps to this
     * camel-case field.
     */
    @NonNull
    public final TextView distanceUnits;
    @NonNull
    public final ConstraintLayout feedbackConstLayout;
    @NonNull
    public final ImageView feedbackNextArrow;
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView33;
    /**
     * Filled from R.id.imageView_f. The letter after the underscore is upper-cased in the field
     * name, and imageViewP and imageViewU follow the same pattern for their IDs.
     */
    @NonNull
    public final ImageView imageViewF;
    @NonNull
    public final ImageView imageViewP;
    @NonNull
    public final ImageView imageViewU;
    /**
     * Typed as ConstraintLayout, so the view under R.id.intoNativead must be that class for bind's
     * cast to succeed.
     */
    @NonNull
    public final ConstraintLayout intoNativead;
    @NonNull
    public final ImageView ivLanguage;
    @NonNull
    public final ImageView ivLanguageArrow;
    @NonNull
    public final ConstraintLayout languageLayout;
    /**
     * Main is never looked up by ID. It is the root view itself after bind's cast, so this field
     * and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final ConstraintLayout privacyConstLayout;
    @NonNull
    public final ImageView privacyNextArrow;
    /**
     * The group and the two RadioButton fields are looked up separately from the root. Bind does
     * not check that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ImageView rateNextArrow;
    @NonNull
    public final ConstraintLayout rateUsConstLayout;
    /**
     * Filled from R.id.rd_kilomters. The field keeps the spelling of that ID, and rdMiles comes
     * from R.id.rd_miles.
     */
    @NonNull
    public final RadioButton rdKilomters;
    @NonNull
    public final RadioButton rdMiles;
    @NonNull
    public final ConstraintLayout shareAppConstLayout;
    @NonNull
    public final ImageView shareAppNextArrow;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView title;
    /**
     * Filled from R.id.tv_kilometers, and tvMiles from R.id.tv_miles. By contrast, tvLanguage uses
     * an ID with no underscore.
     */
    @NonNull
    public final TextView tvKilometers;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvMiles;
    @NonNull
    public final TextView txtShareApp;
    /**
     * The field and R.id.txtfeeedApp share this exact spelling, and bind looks the view up under
     * that ID.
     */
    @NonNull
    public final TextView txtfeeedApp;
    @NonNull
    public final TextView txtpolicyApp;
    @NonNull
    public final TextView txtrateApp;
    @NonNull
    public final TextView txtupdateApp;
    @NonNull
    public final ConstraintLayout updateConstLayout;
    @NonNull
    public final ImageView updateNextArrow;
    /**
     * View1 to view4 and viewLanguage are typed as plain View. Bind applies no cast to them, so
     * any view class in the layout satisfies these lookups.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View viewLanguage;
    /**
     * Private, and exposed only through getRoot. It holds the same reference as main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to get an instance. Many parameters share a type, so bind's
     * final call must list them in exactly this order: swapping two ImageView or TextView
     * arguments would still compile but would wire the wrong views to the fields.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionBar, @NonNull LottieAnimationView adAnimation, @NonNull FrameLayout adLayoutOnBoarding, @NonNull MaterialCardView cardView3, @NonNull MaterialCardView distanceCardView, @NonNull TextView distanceUnits, @NonNull ConstraintLayout feedbackConstLayout, @NonNull ImageView feedbackNextArrow, @NonNull ImageView icBack, @NonNull ImageView imageView, @NonNull ImageView imageView33, @NonNull ImageView imageViewF, @NonNull ImageView imageViewP, @NonNull ImageView imageViewU, @NonNull ConstraintLayout intoNativead, @NonNull ImageView ivLanguage, @NonNull ImageView ivLanguageArrow, @NonNull ConstraintLayout languageLayout, @NonNull ConstraintLayout main, @NonNull ConstraintLayout privacyConstLayout, @NonNull ImageView privacyNextArrow, @NonNull RadioGroup radioGroup, @NonNull ImageView rateNextArrow, @NonNull ConstraintLayout rateUsConstLayout, @NonNull RadioButton rdKilomters, @NonNull RadioButton rdMiles, @NonNull ConstraintLayout shareAppConstLayout, @NonNull ImageView shareAppNextArrow, @NonNull TextView textView8, @NonNull TextView title, @NonNull TextView tvKilometers, @NonNull TextView tvLanguage, @NonNull TextView tvMiles, @NonNull TextView txtShareApp, @NonNull TextView txtfeeedApp, @NonNull TextView txtpolicyApp, @NonNull TextView txtrateApp, @NonNull TextView txtupdateApp, @NonNull ConstraintLayout updateConstLayout, @NonNull ImageView updateNextArrow, @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View viewLanguage) {
        // Stored first because getRoot returns it. Bind passes its cast root here and again in the
        // main position.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.adAnimation = adAnimation;
        this.adLayoutOnBoarding = adLayoutOnBoarding;
        this.cardView3 = cardView3;
        this.distanceCardView = distanceCardView;
        this.distanceUnits = distanceUnits;
        this.feedbackConstLayout = feedbackConstLayout;
        this.feedbackNextArrow = feedbackNextArrow;
        this.icBack = icBack;
        this.imageView = imageView;
        this.imageView33 = imageView33;
        this.imageViewF = imageViewF;
        this.imageViewP = imageViewP;
        this.imageViewU = imageViewU;
        this.intoNativead = intoNativead;
        this.ivLanguage = ivLanguage;
        this.ivLanguageArrow = ivLanguageArrow;
        this.languageLayout = languageLayout;
        // Receives the same reference as rootView, because bind passes its cast root in both
        // positions.
        this.main = main;
        this.privacyConstLayout = privacyConstLayout;
        this.privacyNextArrow = privacyNextArrow;
        this.radioGroup = radioGroup;
        this.rateNextArrow = rateNextArrow;
        this.rateUsConstLayout = rateUsConstLayout;
        // Both radio button fields are stored separately from radioGroup, with no link between
        // them kept here.
        this.rdKilomters = rdKilomters;
        this.rdMiles = rdMiles;
        this.shareAppConstLayout = shareAppConstLayout;
        this.shareAppNextArrow = shareAppNextArrow;
        this.textView8 = textView8;
        this.title = title;
        this.tvKilometers = tvKilometers;
        this.tvLanguage = tvLanguage;
        this.tvMiles = tvMiles;
        this.txtShareApp = txtShareApp;
        this.txtfeeedApp = txtfeeedApp;
        this.txtpolicyApp = txtpolicyApp;
        this.txtrateApp = txtrateApp;
        this.txtupdateApp = txtupdateApp;
        this.updateConstLayout = updateConstLayout;
        this.updateNextArrow = updateNextArrow;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewLanguage = viewLanguage;
    }

    /**
     * Implements ViewBinding.getRoot with the return type narrowed to ConstraintLayout. Callers
     * get the layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the object the constructor received first, which bind always supplies as the
        // cast root.
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. With no parent, LayoutInflater ignores
        // the root element's layout parameters and returns the view detached, so the caller must
        // place getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attachToParent is true. With true, LayoutInflater.inflate
        // returns parent instead of the layout's own root, and bind would then search and cast the
        // wrong view. Passing parent still lets the inflater build layout params that match the
        // parent's type.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // The root is attached only after inflation, by hand. When attachToParent is true, parent
        // must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any addView, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Public so a caller that already holds a view inflated from activity_settings can wrap it
     * without inflating again. The view must be a ConstraintLayout and must contain every required
     * ID. The order of the checks below decides which missing ID is reported when several are
     * absent.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Id always holds the resource ID of the lookup in progress. It is written before each
        // findChildViewById call, so when that call returns null and the nesting falls through,
        // the exception can name it. It starts at actionBar because that is the first lookup.
        int id = R.id.actionBar;
        // ViewBindings.findChildViewById searches the root's descendants for the ID. Each later
        // lookup is nested inside the previous non-null check, so it runs only after every earlier
        // one succeeded. Example: if actionBar and ad_animation are found but adLayoutOnBoarding
        // is not, id equals R.id.adLayoutOnBoarding when the nesting unwinds, no later lookups
        // run, and the exception names that resource.
        ConstraintLayout actionBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.actionBar);
        if (actionBar != null) {
            id = R.id.ad_animation;
            // The cast happens before the null check. A view of another class under this ID throws
            // ClassCastException at once, which never reaches the missing-view message.
            LottieAnimationView adAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ad_animation);
            if (adAnimation != null) {
                id = R.id.adLayoutOnBoarding;
                FrameLayout adLayoutOnBoarding = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adLayoutOnBoarding);
                if (adLayoutOnBoarding != null) {
                    id = R.id.cardView3;
                    MaterialCardView cardView3 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView3);
                    if (cardView3 != null) {
                        id = R.id.distanceCardView;
                        // Uses the same MaterialCardView cast as cardView3 above, so both IDs must
                        // name card views in the layout.
                        MaterialCardView distanceCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.distanceCardView);
                        if (distanceCardView != null) {
                            id = R.id.distance_units;
                            TextView distanceUnits = (TextView) ViewBindings.findChildViewById(rootView, R.id.distance_units);
                            if (distanceUnits != null) {
                                id = R.id.feedbackConstLayout;
                                ConstraintLayout feedbackConstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.feedbackConstLayout);
                                if (feedbackConstLayout != null) {
                                    id = R.id.feedbackNextArrow;
                                    ImageView feedbackNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.feedbackNextArrow);
                                    if (feedbackNextArrow != null) {
                                        id = R.id.icBack;
                                        ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icBack);
                                        if (icBack != null) {
                                            id = R.id.imageView;
                                            // R.id.imageView and R.id.imageView33 are distinct
                                            // IDs, and each needs its own view. Finding one does
                                            // not satisfy the other.
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                                            if (imageView != null) {
                                                id = R.id.imageView33;
                                                ImageView imageView33 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView33);
                                                if (imageView33 != null) {
                                                    id = R.id.imageView_f;
                                                    ImageView imageViewF = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_f);
                                                    if (imageViewF != null) {
                                                        id = R.id.imageView_p;
                                                        ImageView imageViewP = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_p);
                                                        if (imageViewP != null) {
                                                            id = R.id.imageView_u;
                                                            ImageView imageViewU = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_u);
                                                            if (imageViewU != null) {
                                                                id = R.id.intoNativead;
                                                                // Looked up like the rest. A layout missing this
                                                                // container fails here, before any of the language
                                                                // views are searched.
                                                                ConstraintLayout intoNativead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.intoNativead);
                                                                if (intoNativead != null) {
                                                                    id = R.id.ivLanguage;
                                                                    ImageView ivLanguage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLanguage);
                                                                    if (ivLanguage != null) {
                                                                        id = R.id.ivLanguageArrow;
                                                                        ImageView ivLanguageArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLanguageArrow);
                                                                        if (ivLanguageArrow != null) {
                                                                            id = R.id.languageLayout;
                                                                            ConstraintLayout languageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.languageLayout);
                                                                            if (languageLayout != null) {
                                                                                // The root itself is cast with no lookup and no
                                                                                // update to id. This step never produces the
                                                                                // missing-view message: a root that is not a
                                                                                // ConstraintLayout throws ClassCastException
                                                                                // instead. Because the cast sits this deep in the
                                                                                // chain, a wrong root type is only detected after
                                                                                // the first 18 lookups have succeeded.
                                                                                ConstraintLayout main = (ConstraintLayout) rootView;
                                                                                // Id moves on from R.id.languageLayout only here,
                                                                                // after the root cast. The reported ID stays correct
                                                                                // for every lookup from this point.
                                                                                id = R.id.privacyConstLayout;
                                                                                ConstraintLayout privacyConstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.privacyConstLayout);
                                                                                if (privacyConstLayout != null) {
                                                                                    id = R.id.privacyNextArrow;
                                                                                    ImageView privacyNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.privacyNextArrow);
                                                                                    if (privacyNextArrow != null) {
                                                                                        id = R.id.radioGroup;
                                                                                        // The group is looked up from the root, not from any
                                                                                        // card or container above. Its position in the
                                                                                        // layout tree does not matter to bind.
                                                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioGroup);
                                                                                        if (radioGroup != null) {
                                                                                            id = R.id.rateNextArrow;
                                                                                            ImageView rateNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rateNextArrow);
                                                                                            if (rateNextArrow != null) {
                                                                                                id = R.id.rateUsConstLayout;
                                                                                                ConstraintLayout rateUsConstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rateUsConstLayout);
                                                                                                if (rateUsConstLayout != null) {
                                                                                                    id = R.id.rd_kilomters;
                                                                                                    // The ID spelling rd_kilomters must match the layout
                                                                                                    // exactly. A differently spelled ID there makes this
                                                                                                    // lookup return null and the binding fail.
                                                                                                    RadioButton rdKilomters = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rd_kilomters);
                                                                                                    if (rdKilomters != null) {
                                                                                                        id = R.id.rd_miles;
                                                                                                        RadioButton rdMiles = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rd_miles);
                                                                                                        if (rdMiles != null) {
                                                                                                            id = R.id.shareAppConstLayout;
                                                                                                            ConstraintLayout shareAppConstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.shareAppConstLayout);
                                                                                                            if (shareAppConstLayout != null) {
                                                                                                                id = R.id.shareAppNextArrow;
                                                                                                                ImageView shareAppNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareAppNextArrow);
                                                                                                                if (shareAppNextArrow != null) {
                                                                                                                    id = R.id.textView8;
                                                                                                                    // Like every other lookup, this one needs exactly
                                                                                                                    // one matching ID. When several descendants share
                                                                                                                    // the ID, findChildViewById returns whichever it
                                                                                                                    // reaches first.
                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView8);
                                                                                                                    if (textView8 != null) {
                                                                                                                        id = R.id.title;
                                                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                        if (title != null) {
                                                                                                                            id = R.id.tv_kilometers;
                                                                                                                            TextView tvKilometers = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_kilometers);
                                                                                                                            if (tvKilometers != null) {
                                                                                                                                id = R.id.tvLanguage;
                                                                                                                                TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLanguage);
                                                                                                                                if (tvLanguage != null) {
                                                                                                                                    id = R.id.tv_miles;
                                                                                                                                    TextView tvMiles = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_miles);
                                                                                                                                    if (tvMiles != null) {
                                                                                                                                        id = R.id.txtShareApp;
                                                                                                                                        TextView txtShareApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtShareApp);
                                                                                                                                        if (txtShareApp != null) {
                                                                                                                                            id = R.id.txtfeeedApp;
                                                                                                                                            TextView txtfeeedApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtfeeedApp);
                                                                                                                                            if (txtfeeedApp != null) {
                                                                                                                                                id = R.id.txtpolicyApp;
                                                                                                                                                TextView txtpolicyApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtpolicyApp);
                                                                                                                                                if (txtpolicyApp != null) {
                                                                                                                                                    id = R.id.txtrateApp;
                                                                                                                                                    TextView txtrateApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtrateApp);
                                                                                                                                                    if (txtrateApp != null) {
                                                                                                                                                        id = R.id.txtupdateApp;
                                                                                                                                                        TextView txtupdateApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtupdateApp);
                                                                                                                                                        if (txtupdateApp != null) {
                                                                                                                                                            id = R.id.updateConstLayout;
                                                                                                                                                            ConstraintLayout updateConstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.updateConstLayout);
                                                                                                                                                            if (updateConstLayout != null) {
                                                                                                                                                                id = R.id.updateNextArrow;
                                                                                                                                                                ImageView updateNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.updateNextArrow);
                                                                                                                                                                if (updateNextArrow != null) {
                                                                                                                                                                    id = R.id.view1;
                                                                                                                                                                    // No cast here, because the field type is View. Only
                                                                                                                                                                    // absence can fail this lookup, never a class
                                                                                                                                                                    // mismatch.
                                                                                                                                                                    View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
                                                                                                                                                                    if (view1 != null) {
                                                                                                                                                                        id = R.id.view2;
                                                                                                                                                                        View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                                                                                                                                        if (view2 != null) {
                                                                                                                                                                            id = R.id.view3;
                                                                                                                                                                            View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
                                                                                                                                                                            if (view3 != null) {
                                                                                                                                                                                id = R.id.view4;
                                                                                                                                                                                View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
                                                                                                                                                                                if (view4 != null) {
                                                                                                                                                                                    id = R.id.viewLanguage;
                                                                                                                                                                                    // This is the last lookup, so a missing viewLanguage
                                                                                                                                                                                    // is reported only when all 43 earlier views exist.
                                                                                                                                                                                    View viewLanguage = ViewBindings.findChildViewById(rootView, R.id.viewLanguage);
                                                                                                                                                                                    if (viewLanguage != null) {
                                                                                                                                                                                        // Reached only when all 44 lookups returned
                                                                                                                                                                                        // non-null. Main is passed twice: first as rootView,
                                                                                                                                                                                        // then in the main position. The remaining arguments
                                                                                                                                                                                        // follow the constructor's parameter order one to
                                                                                                                                                                                        // one.
                                                                                                                                                                                        return new ActivitySettingsBinding(main, actionBar, adAnimation, adLayoutOnBoarding, cardView3, distanceCardView, distanceUnits, feedbackConstLayout, feedbackNextArrow, icBack, imageView, imageView33, imageViewF, imageViewP, imageViewU, intoNativead, ivLanguage, ivLanguageArrow, languageLayout, main, privacyConstLayout, privacyNextArrow, radioGroup, rateNextArrow, rateUsConstLayout, rdKilomters, rdMiles, shareAppConstLayout, shareAppNextArrow, textView8, title, tvKilometers, tvLanguage, tvMiles, txtShareApp, txtfeeedApp, txtpolicyApp, txtrateApp, txtupdateApp, updateConstLayout, updateNextArrow, view1, view2, view3, view4, viewLanguage);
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
        // Reaching this point means one lookup returned null, and id still holds that view's
        // resource ID. getResourceName turns it into a readable "package:type/entry" name for the
        // message. This only works because every id value is a real generated R.id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name. For a missing title view,
        // it ends in ":id/title". A missing view surfaces as NullPointerException, while a view of
        // the wrong class surfaces earlier as ClassCastException from the casts above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
