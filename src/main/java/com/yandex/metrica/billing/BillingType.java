package com.yandex.metrica.billing;

/**
 * The kind of a Play Billing product: a one-time in-app purchase or a subscription.
 */
public enum BillingType {
    INAPP,
    SUBS
}
