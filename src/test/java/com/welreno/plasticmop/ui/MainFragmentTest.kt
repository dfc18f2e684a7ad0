/*
 * Exercises the main screen from end to end: the loading dialog, the mod of the day, the top list,
 * the ads, favourites and opening a mod page. Each test starts the test server, launches an
 * activity that has finished loading, and reads state from the view bindings and from the
 * activity's viewModel (modIds, modsById, modOfDayIndex, loadState). Tests that stop or replace
 * the server put the default one back in a finally block, so later tests still find it. A restart
 * destroys the controller and launches again, which shows what survives in the activity's
 * preferences.
 */
package com.welreno.plasticmop.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.LoadState
import app.data.ads.AdsHolder
import app.ui.adapter.ModsAdapter
import com.welreno.plasticmop.TestApp
import com.welreno.plasticmop.TestApp.awaitRow
import com.welreno.plasticmop.TestApp.awaitScreen
import com.welreno.plasticmop.TestApp.shownFragment
import com.welreno.plasticmop.main.MainActivity
import mcpe.mod.guns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    @Before
    fun startServer() = TestApp.startServer()

    /**
     * A getter, so each read fetches the fragment shown now; after navigating back this is a
     * different instance.
     */
    private val MainActivity.main get() = shownFragment<MainFragment>()

    /**
     * The binding of the top list's row at a position, read once that row's view holder exists.
     */
    private fun MainActivity.row(position: Int) = main.binding.modTopsRv.awaitRow<ModsAdapter.ModsViewHolder>(position).binding

    @Test
    fun loadingDialogShowsUntilTheModsAreLoaded() {
        TestApp.launchLoaded()

        // single() requires the loading dialog to be the only dialog shown so far in this launch.
        val dialog = ShadowDialog.getShownDialogs().single()
        // The content's first child holds the spinner and the two labels; children that are not
        // text views are dropped, leaving the label texts in order.
        val content = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val texts = (0 until content.childCount).mapNotNull { (content.getChildAt(it) as? TextView)?.text?.toString() }
        assertEquals(listOf("Loading", "Getting the mods list…"), texts)
        // By the time loading has finished, the dialog is no longer showing.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun showsTheModOfTheDayAndTheLists() {
        val activity = TestApp.launchLoaded().get()
        val binding = activity.main.binding
        // The mod of the day is found by indexing modIds with modOfDayIndex and then looking up
        // that id in modsById.
        val mod = activity.viewModel.modsById.getValue(activity.viewModel.modIds[activity.viewModel.modOfDayIndex])

        assertEquals(mod.title.rendered, binding.modOfDayTitle.text.toString())
        val description = binding.modOfDayDesription.text.toString()
        // The shown description carries no ellipsis or read-more trailer, and its trimmed text
        // must appear within the rendered excerpt.
        assertFalse(description.contains("…") || description.contains("Read more"))
        assertTrue(mod.excerpt.rendered.contains(description.trim()))
        assertEquals(3, binding.modTopsRv.adapter!!.itemCount)
        // The picture loads asynchronously, so the looper is run until a drawable is set.
        TestApp.idleUntil { binding.modOfDayImage.drawable != null }
    }

    @Test
    fun adsShowAndOpenTheirPage() {
        val activity = TestApp.launchLoaded().get()
        // Waits until ads have been stored in the shared AdsHolder.
        TestApp.idleUntil { AdsHolder.ads != null }
        // the ads may come after the mods: they show when the main screen is made again
        activity.main.binding.btnHelp.performClick()
        activity.awaitScreen(R.id.infoFragment)
        activity.onBackPressed()
        activity.awaitScreen(R.id.mainFragment)

        val ads = activity.main.binding.appsAdRv
        // Two ads are served; a click on the second row opens its store page URL with a VIEW
        // intent.
        assertEquals(2, ads.adapter!!.itemCount)
        ads.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", opened.dataString)
    }

    @Test
    fun modOfTheDayStaysForTheDayAndChangesOnANewOne() {
        val first = TestApp.launchLoaded()
        first.pause().stop().destroy()
        val prefs = first.get().getPreferences(Context.MODE_PRIVATE)
        // Stores an index different from the one drawn: with three mods, a drawn index of 2
        // becomes (2 + 1) % 3 = 0, so a same-day launch that shows 0 proves the stored value was
        // read back.
        val stored = (first.get().viewModel.modOfDayIndex + 1) % 3
        prefs.edit().putInt("modOfDay", stored).commit()

        val sameDay = TestApp.launchLoaded()
        assertEquals(stored, sameDay.get().viewModel.modOfDayIndex)
        sameDay.pause().stop().destroy()

        // on a new day the stored one is not read back: a new one is drawn and stored
        val yesterday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1
        // DAY_OF_WEEK runs from 1 to 7, so % 7 + 1 always gives a different day (7 gives 1, 3
        // gives 4); stored as lastStart, it makes the next launch count as a new day, and the
        // stored modOfDay of 99 must then be ignored.
        prefs.edit().putInt("lastStart", yesterday).putInt("modOfDay", 99).commit()
        val newDay = TestApp.launchLoaded().get()
        // A new index is drawn within the three loaded mods and stored back under modOfDay.
        assertTrue(newDay.viewModel.modOfDayIndex in 0..2)
        assertEquals(newDay.viewModel.modOfDayIndex, prefs.getInt("modOfDay", -1))
    }

    @Test
    fun idsThatTheLoadedListNoLongerHoldsArePassedOver() {
        val first = TestApp.launchLoaded()
        first.pause().stop().destroy()
        // a favourite gone from the server, and a same-day mod of the day past the list's end
        first.get().getPreferences(Context.MODE_PRIVATE).edit().putString("fav", "[999,101]").putInt("modOfDay", 99).commit()

        // Loading still succeeds even though the stored favourite 999 is absent and the stored
        // index 99 is out of range; a valid mod of the day is shown, and the first row still shows
        // as a favourite.
        val activity = TestApp.launchLoaded().get()
        assertEquals(LoadState.SUCCESS, activity.viewModel.loadState.value)
        assertTrue(activity.viewModel.modOfDayIndex in 0..2)
        assertTrue(activity.main.binding.modOfDayTitle.text.isNotEmpty())
        assertEquals(View.VISIBLE, activity.row(0).btnFavAdded.visibility)
    }

    @Test
    fun anEmptyModsListShowsTheScreenWithoutAModOfTheDay() {
        // Serves a posts list that is an empty JSON array from a temporary directory laid out like
        // the server's paths.
        val data = Files.createTempDirectory("empty").toFile()
        File(data, "wp-json/wp/v2").mkdirs()
        File(data, "wp-json/wp/v2/posts.json").writeText("[]")
        TestApp.stopServer()
        TestApp.startServer(data)
        try {
            val activity = TestApp.launchLoaded().get()
            assertEquals(LoadState.SUCCESS, activity.viewModel.loadState.value)
            // With no mods, loading still succeeds, the mod-of-day title stays empty and the top
            // list gets no adapter.
            assertEquals("", activity.main.binding.modOfDayTitle.text.toString())
            assertEquals(null, activity.main.binding.modTopsRv.adapter)
        } finally {
            TestApp.stopServer()
            TestApp.startServer()
        }
    }

    @Test
    fun failedLoadTellsTheUserAndHidesTheModOfTheDay() {
        TestApp.stopServer()
        // Clears ads left over from earlier tests, so that the ad labels are seen with no ads at
        // all.
        AdsHolder.ads = null
        try {
            val activity = TestApp.launchLoaded().get()
            val binding = activity.main.binding

            // An error shows a toast, hides the mod-of-day button, keeps the ad badge and title
            // invisible, and closes the loading dialog.
            assertEquals(LoadState.ERROR, activity.viewModel.loadState.value)
            assertEquals("Could not load the mods, check the connection", ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, binding.modOfDayAddBtn.visibility)
            assertEquals(View.INVISIBLE, binding.appsAdBadge.visibility)
            assertEquals(View.INVISIBLE, binding.appsAdTitle.visibility)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            TestApp.startServer()
        }
    }

    @Test
    fun favouritesAreToggledKeptAndMarkedAfterARestart() {
        val controller = TestApp.launchLoaded()
        val activity = controller.get()
        // row and id both refer to the first mod in modIds; the clicks that follow toggle its
        // favourite state in place.
        val row = activity.row(0)
        val id = activity.viewModel.modIds[0]

        row.btnFav.performClick()
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, row.btnFav.visibility)
        assertEquals(View.VISIBLE, row.btnFavAdded.visibility)
        // Favourites are stored in the activity's preferences as a JSON array of ids.
        assertEquals("[$id]", activity.getPreferences(Context.MODE_PRIVATE).getString("fav", null))

        row.btnFavAdded.performClick()
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, row.btnFav.visibility)
        assertEquals(View.GONE, row.btnFavAdded.visibility)
        assertEquals("[]", activity.getPreferences(Context.MODE_PRIVATE).getString("fav", null))

        // Leaves the mod as a favourite before restarting, so the new activity has to mark it from
        // the stored list.
        row.btnFav.performClick()
        controller.pause().stop().destroy()
        val restarted = TestApp.launchLoaded().get()
        assertTrue(restarted.viewModel.modsById.getValue(id).fav)
        assertEquals(View.VISIBLE, restarted.row(0).btnFavAdded.visibility)
    }

    @Test
    fun aTapOnAModOrTheModOfTheDayOpensItsPage() {
        val activity = TestApp.launchLoaded().get()
        // Row 1's title opens its mod page with that mod's id as the modId argument; the
        // mod-of-day button then does the same for the mod at modOfDayIndex.
        activity.row(1).title.performClick()
        activity.awaitScreen(R.id.modFragment)
        assertEquals(activity.viewModel.modIds[1], activity.shownFragment<ModFragment>().requireArguments().getInt("modId"))

        activity.onBackPressed()
        activity.awaitScreen(R.id.mainFragment)
        activity.main.binding.modOfDayAddBtn.performClick()
        activity.awaitScreen(R.id.modFragment)
        val modOfDay = activity.viewModel.modIds[activity.viewModel.modOfDayIndex]
        assertEquals(modOfDay, activity.shownFragment<ModFragment>().requireArguments().getInt("modId"))
    }
}
