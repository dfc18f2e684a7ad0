package com.yandex.metrica.impl.ob;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: keeps what billing has seen.
 */
public interface BillingStorage {
}
