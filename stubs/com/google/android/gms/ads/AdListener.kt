// Stand-in for Google Mobile Ads' callback classes: AdListener, AdLoadCallback, FullScreenContentCallback.
package com.google.android.gms.ads

/**
 * Lacks the onAdOpened and onAdClosed callbacks of the real AdListener.
 */
abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}

abstract class AdLoadCallback<AdT : Any> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}
