/*
 * Tests the metrics SDK classes in this package one at a time: the debug logger, the exception and
 * data reporters, SafeRunnable, the billing config updater, the fragment lifecycle tracker and the
 * location listener. Each test builds the class directly, with lambdas or empty objects as its
 * collaborators. It then checks what reaches those collaborators, or what Robolectric's shadows
 * record as logs, started services and bound connections.
 */
package com.yandex.metrica

import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.location.Location
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.metrica.billing.SafeRunnable
import com.yandex.metrica.billing.update.BillingConfigUpdater
import com.yandex.metrica.impl.ob.BillingConfig
import com.yandex.metrica.impl.ob.BillingListenerProvider
import com.yandex.metrica.impl.ob.BillingStorage
import com.yandex.metrica.impl.ob.BillingUpdatesTracker
import com.yandex.metrica.lifecycle.FragmentLifecycleTracker
import com.yandex.metrica.location.LocationSuccessListener
import com.yandex.metrica.logger.DebugLogger
import com.yandex.metrica.reporting.DataSenderReporter
import com.yandex.metrica.reporting.ExceptionConfig
import com.yandex.metrica.reporting.ExceptionReporter
import com.yandex.metrica.reporting.ReporterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The intent action the billing updater binds with; the shadow package manager is given a service
 * that answers to it.
 */
private const val BILLING_BIND = "com.android.vending.billing.InAppBillingService.BIND"

@RunWith(RobolectricTestRunner::class)
class SdkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun debugLoggerNamesTheCallerAndLogsTheRestOnlyWhileEnabled() {
        val logger = DebugLogger(false)
        logger.logInfo("loaded %d mods", 3)
        logger.infoFormatted("hidden %s", "while disabled")
        logger.info("hidden too")
        logger.enable()
        logger.infoFormatted("shown %s", "now")
        logger.warn("plain")

        val thread = Thread.currentThread().id
        // Only this tag's entries are read, as pairs of log type and message.
        val logs = ShadowLog.getLogsForTag("AppMetricaDebug").map { it.type to it.msg }
        assertEquals(
            listOf(
                Log.INFO to "[$thread] SdkTest.debugLoggerNamesTheCallerAndLogsTheRestOnlyWhileEnabled: loaded 3 mods",
                Log.INFO to "[$thread] SdkTest.debugLoggerNamesTheCallerAndLogsTheRestOnlyWhileEnabled: shown now",
                Log.WARN to "plain"
            ), logs
        )
    }

    @Test
    fun reportersHandExceptionsOnAndSurviveTheirFailure() {
        val reported = mutableListOf<Pair<String, Throwable>>()
        val error = IllegalStateException("boom")
        // The config lambda receives the environment and the exception unchanged.
        ExceptionReporter(ExceptionConfig { environment, e -> reported += environment to e }, app).onException("ui", error)
        assertEquals(listOf("ui" to error), reported)

        // A config that throws must not let the exception out of onException, and building a
        // DataSenderReporter from just a key must not throw either.
        ExceptionReporter(ExceptionConfig { _, _ -> throw RuntimeException("reporting failed") }, app).onException("ui", error)
        DataSenderReporter(ReporterConfig("key"))
    }

    @Test
    fun safeRunnableSwallowsWhatItsWorkThrows() {
        var ran = false
        // run() calls execute(), and the exception thrown there is caught, so the test reaches its
        // check with ran set to true.
        object : SafeRunnable() {
            override fun execute() {
                ran = true
                throw Exception("failed")
            }
        }.run()
        assertTrue(ran)
    }

    @Test
    fun billingConfigIsKeptWhenChangedAndConnectsOnlyWithOne() {
        // a device with the store's billing service, which answers nothing here
        val billingService = ComponentName("com.android.vending", "BillingService")
        shadowOf(app.packageManager).addServiceIfNotPresent(billingService)
        shadowOf(app.packageManager).addIntentFilterForService(billingService, IntentFilter(BILLING_BIND))
        val tasks = mutableListOf<Runnable>()
        // The first executor runs work at once, while the second collects tasks so the test
        // decides when they run; storage, listener provider and updates tracker are empty
        // implementations.
        val updater = BillingConfigUpdater(
            app, { it.run() }, { tasks += it },
            object : BillingStorage {}, object : BillingListenerProvider {}, object : BillingUpdatesTracker {}
        )

        // With no config yet, connect queues nothing.
        updater.connect()
        assertTrue(tasks.isEmpty())

        val config = BillingConfig()
        // A changed config is kept as the same instance; connecting then queues one task, which
        // starts and binds the billing service.
        updater.onBillingConfigChanged(true, config)
        assertSame(config, updater.billingConfig)
        updater.connect()
        tasks.single().run()
        assertEquals(BILLING_BIND, shadowOf(app).nextStartedService.action)
        assertEquals(1, shadowOf(app).boundServiceConnections.size)

        // A false flag clears the kept config, whatever config is passed with it.
        updater.onBillingConfigChanged(false, BillingConfig())
        assertNull(updater.billingConfig)
    }

    @Test
    fun fragmentTrackerTellsOnceWhenAFragmentResumesUntilPaused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ready = mutableListOf<Activity>()
        // Resuming twice and then adding a fragment reports the activity once; after the pause,
        // adding another fragment reports nothing.
        val tracker = FragmentLifecycleTracker { ready += it }
        tracker.onActivityResumed(activity)
        tracker.onActivityResumed(activity)
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "first").commitNow()
        assertEquals(listOf<Activity>(activity), ready)

        tracker.onActivityPaused(activity)
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "second").commitNow()
        assertEquals(1, ready.size)
    }

    @Test
    fun locationSuccessListenerHandsTheLocationOn() {
        val got = mutableListOf<Location>()
        val location = Location("gps")
        // The lambda receives the same Location instance that was passed to onSuccess.
        LocationSuccessListener { got += it }.onSuccess(location)
        assertEquals(listOf(location), got)
    }
}
