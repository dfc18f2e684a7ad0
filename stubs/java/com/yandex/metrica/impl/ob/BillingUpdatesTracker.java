package com.yandex.metrica.impl.ob;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: tracks the purchases that were sent.
 */
public interface BillingUpdatesTracker {
}
