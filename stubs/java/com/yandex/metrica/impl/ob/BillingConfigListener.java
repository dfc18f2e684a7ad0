package com.yandex.metrica.impl.ob;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: told when the billing settings
 * change, and asked to connect to the billing service.
 */
public interface BillingConfigListener {

    void connect() throws Throwable;

    void onBillingConfigChanged(boolean hasUpdatedFromLastTime, BillingConfig newBillingConfig);
}
