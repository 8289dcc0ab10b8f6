/*
 * Wraps the User Messaging Platform consent flow behind a lazily created singleton. gatherConsent
 * first requests a consent info update, and on success it loads the consent form and shows it if
 * required. Whether the update fails or the form is dismissed, the caller's
 * OnConsentGatheringCompleteListener receives the FormError, which is null when no error occurred.
 * The query methods read the singleton's ConsentInformation, so they reflect whatever state the
 * SDK last stored.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAdsID;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class GoogleConsentForm {
    /**
     * Created by the first getInstance call; later calls return it and ignore their Context
     * argument.
     */
    private static GoogleConsentForm instance;
    private ConsentRequestParameters params;
    private final ConsentInformation consentInformation;

    private GoogleConsentForm(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * These public static relays forward to the private handlers, and the lambdas in gatherConsent
     * and loadAndShowConsentForm route through them.
     */
    public static void notifyGatheringComplete(OnConsentGatheringCompleteListener listener, FormError error) {
        onGatheringComplete(listener, error);
    }

    public static void notifyGatheringCompleteFromForm(OnConsentGatheringCompleteListener listener, FormError error) {
        onGatheringCompleteFromForm(listener, error);
    }

    public static void requestConsentForm(Activity activity, OnConsentGatheringCompleteListener listener) {
        loadAndShowConsentForm(activity, listener);
    }

    public static GoogleConsentForm getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleConsentForm(context);
        }
        return instance;
    }

    private static void onGatheringComplete(OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    private static void loadAndShowConsentForm(Activity activity, OnConsentGatheringCompleteListener listener) {
        // The dismiss callback reports gathering complete to the caller's listener.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> notifyGatheringCompleteFromForm(listener, error));
    }

    private static void onGatheringCompleteFromForm(OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Tags the user as not under the age of consent. Per call, the listener is reached through one
     * path only: the update's error callback, or the form's dismiss callback after a successful
     * update.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        this.params = params;
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> requestConsentForm(activity, listener),
                error -> notifyGatheringComplete(listener, error)
        );
    }

    public boolean isConsentAvailable() {
        return consentInformation.isConsentFormAvailable();
    }

    /**
     * Only OBTAINED counts, so a user whose status is NOT_REQUIRED or UNKNOWN also reads as false.
     */
    public boolean isConsentObtained() {
        return consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;
    }

    /**
     * True only for REQUIRED; NOT_REQUIRED and UNKNOWN give false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Hands the caller's listener straight to the SDK, whereas gatherConsent wraps its own
     * listener.
     */
    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }
}
