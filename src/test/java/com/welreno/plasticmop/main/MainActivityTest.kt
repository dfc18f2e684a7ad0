/*
 * Checks that a freshly set-up MainActivity ends on the main fragment after its splash step, both
 * as the navigation destination and as the fragment actually shown.
 */
package com.welreno.plasticmop.main

import android.os.Looper
import com.welreno.plasticmop.TestApp.navController
import com.welreno.plasticmop.TestApp.shownFragment
import com.welreno.plasticmop.ui.MainFragment
import mcpe.mod.guns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnMainAfterSplash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the main looper so that navigation posted after the splash step has run before
        // the destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.shownFragment<Any>() is MainFragment)
    }
}
