package com.yandex.metrica.impl.ob;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: the billing settings that the SDK's
 * server sends.
 */
public class BillingConfig {
}
