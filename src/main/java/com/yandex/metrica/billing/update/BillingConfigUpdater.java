/*
 * Keeps the latest billing config and, on connect, uses it to start a BillingClient connection.
 * onBillingConfigChanged stores the new config only when hasUpdatedFromLastTime is true and clears
 * it otherwise, so connect does nothing while the field is null. When a config is set, a
 * SafeRunnable on callbackExecutor builds a client with pending purchases enabled and a
 * PurchasesUpdatedListenerImpl. It then starts the connection with a BillingConnectionListener
 * given the config, both executors, the client and this updater as provider.
 */
package com.yandex.metrica.billing.update;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.billing.SafeRunnable;
import com.yandex.metrica.impl.ob.BillingConfig;
import com.yandex.metrica.impl.ob.BillingConfigListener;
import com.yandex.metrica.impl.ob.BillingListenerProvider;
import com.yandex.metrica.impl.ob.BillingStorage;
import com.yandex.metrica.impl.ob.BillingUpdatesTracker;

import java.util.concurrent.Executor;

public class BillingConfigUpdater implements BillingConfigListener, BillingConfigProvider {

    public final Context context;
    public final Executor workExecutor;
    public final Executor callbackExecutor;
    public final BillingStorage storage;
    public final BillingListenerProvider listenerProvider;
    public final BillingUpdatesTracker updatesTracker;

    public BillingConfig billingConfig;

    public BillingConfigUpdater(
            final Context context,
            Executor workExecutor,
            Executor callbackExecutor,
            BillingStorage storage,
            BillingListenerProvider listenerProvider,
            BillingUpdatesTracker updatesTracker) {
        this.context = context;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.storage = storage;
        this.listenerProvider = listenerProvider;
        this.updatesTracker = updatesTracker;
    }

    @Override
    public void connect() throws Throwable {
        // Reading the field once lets the runnable use the config seen at call time, even if
        // onBillingConfigChanged replaces it before the task runs.
        final BillingConfig config = this.billingConfig;
        if (config != null) {
            // Errors from building or connecting the client are swallowed by SafeRunnable and
            // never reach connect's caller.
            callbackExecutor.execute(new SafeRunnable() {
                @Override
                public void execute() {
                    final BillingClient billingClient =
                            BillingClient
                                    .newBuilder(context)
                                    .setListener(new PurchasesUpdatedListenerImpl())
                                    .enablePendingPurchases()
                                    .build();
                    billingClient.startConnection(new BillingConnectionListener(
                            config,
                            workExecutor,
                            callbackExecutor,
                            billingClient,
                            BillingConfigUpdater.this
                    ));
                }
            });
        }
    }

    @Override
    public synchronized void onBillingConfigChanged(
            boolean hasUpdatedFromLastTime, BillingConfig newBillingConfig) {
        if (hasUpdatedFromLastTime) {
            billingConfig = newBillingConfig;
        } else {
            billingConfig = null;
        }
    }
}
