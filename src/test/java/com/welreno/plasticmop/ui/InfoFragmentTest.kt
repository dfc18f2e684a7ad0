/*
 * Checks the help screen reached from other screens, and the one-time hint panels on the main and
 * help screens, using a loaded activity against the test server. The go helper clicks a button
 * found through the activity's view tree and then waits until navigation reaches the given
 * destination.
 */
package com.welreno.plasticmop.ui

import android.text.method.ScrollingMovementMethod
import android.view.View
import com.welreno.plasticmop.TestApp
import com.welreno.plasticmop.TestApp.awaitScreen
import com.welreno.plasticmop.TestApp.shownFragment
import com.welreno.plasticmop.main.MainActivity
import mcpe.mod.guns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoFragmentTest {

    @Before
    fun startServer() = TestApp.startServer()

    /**
     * Searching from the activity also reaches the shown fragment's views, so the same id finds
     * the button on whichever screen is up.
     */
    private fun MainActivity.go(button: Int, destination: Int) {
        findViewById<View>(button).performClick()
        awaitScreen(destination)
    }

    @Test
    fun helpFromTheFavouritesShowsTheHelpTextAndGoesBack() {
        val activity = TestApp.launchLoaded().get()
        activity.go(R.id.btnFav, R.id.favFragment)
        activity.go(R.id.btnHelp, R.id.infoFragment)

        val help = activity.shownFragment<InfoFragment>().binding.helpText
        assertTrue(help.text.startsWith("How to install a mod"))
        assertTrue(help.movementMethod is ScrollingMovementMethod)
        // btnToMain on the help screen returns to the screen the help was opened from, here the
        // favourites, rather than to the main screen.
        activity.go(R.id.btnToMain, R.id.favFragment)
    }

    @Test
    fun eachHintPanelShowsOnceAcrossRestarts() {
        val first = TestApp.launchLoaded()
        val main = first.get().shownFragment<MainFragment>().binding
        assertEquals(View.VISIBLE, main.ifrit.visibility)
        main.ifrit.performClick()
        assertEquals(View.GONE, main.ifrit.visibility)
        first.pause().stop().destroy()

        val second = TestApp.launchLoaded().get()
        assertEquals(View.GONE, second.shownFragment<MainFragment>().binding.ifrit.visibility)
        second.go(R.id.btnHelp, R.id.infoFragment)
        val info = second.shownFragment<InfoFragment>().binding
        assertEquals(View.VISIBLE, info.ifrit.visibility)
        info.ifritBtn.performClick()
        assertEquals(View.GONE, info.ifrit.visibility)

        second.go(R.id.btnToMain, R.id.mainFragment)
        second.go(R.id.btnHelp, R.id.infoFragment)
        assertEquals(View.GONE, second.shownFragment<InfoFragment>().binding.ifrit.visibility)
    }
}
