/*
 * Adapts two Play Billing query callbacks onto a SubscriptionHelper, so one instance can be passed
 * both to a product details query and to a purchases query.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class BillingResponseListener implements ProductDetailsResponseListener, PurchasesResponseListener {
    public final SubscriptionHelper helper;

    public BillingResponseListener(SubscriptionHelper subscriptionHelper) {
        this.helper = subscriptionHelper;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // Product details results go to the helper unfiltered, including failures reported in
        // billingResult.
        this.helper.onQuerySubscriptionProductsResult(billingResult, list);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Purchase query results feed the helper's cancellation check.
        this.helper.onCancellationCheck(billingResult, list);
    }
}
