package com.yandex.metrica.billing.update;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The listener that a billing client needs; purchases are read through BillingConnectionListener,
 * so updates are not acted on here.
 */
public class PurchasesUpdatedListenerImpl implements PurchasesUpdatedListener {

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
