package com.yandex.metrica.impl.ob;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: gives the listeners of billing events.
 */
public interface BillingListenerProvider {
}
