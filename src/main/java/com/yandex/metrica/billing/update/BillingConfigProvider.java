/*
 * Empty interface; BillingConfigUpdater implements it and passes itself to
 * BillingConnectionListener.
 */
package com.yandex.metrica.billing.update;

public interface BillingConfigProvider {
}
