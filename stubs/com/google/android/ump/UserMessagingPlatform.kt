// Stand-in for the User Messaging Platform: consent needs no form here, every update succeeds and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = NoFormConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No form is required, so the listener hears a dismissal without error (null). */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    /** There are no privacy options to show; the listener hears a dismissal without error. */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }
}

/** Consent state of a place where no consent form applies. */
private class NoFormConsentInformation : ConsentInformation {
    @Volatile
    private var updated = false

    override fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post {
            updated = true
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
        }
    }

    override fun canRequestAds(): Boolean = true

    override fun isConsentFormAvailable(): Boolean = false

    override fun getConsentStatus(): Int =
        if (updated) ConsentInformation.ConsentStatus.NOT_REQUIRED else ConsentInformation.ConsentStatus.UNKNOWN

    override fun getPrivacyOptionsRequirementStatus(): Int =
        if (updated) ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
        else ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
}
