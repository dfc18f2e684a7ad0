/*
 * Connection state listener that BillingConfigUpdater.connect passes to
 * BillingClient.startConnection. The constructor receives the config, both executors, the client
 * and a BillingConfigProvider, and keeps the work and callback executors in public fields.
 */
package com.yandex.metrica.billing.update;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.BillingConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class BillingConnectionListener implements BillingClientStateListener {

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread; it is
     * created when the listener is built.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Set<String> billingConfigListeners = new HashSet<String>();

    public final Executor workExecutor;
    public final Executor callbackExecutor;

    public BillingConnectionListener(
            final BillingConfig billingConfig,
            Executor workExecutor,
            Executor callbackExecutor,
            final BillingClient billingClient,
            BillingConfigProvider billingConfigProvider) {
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
