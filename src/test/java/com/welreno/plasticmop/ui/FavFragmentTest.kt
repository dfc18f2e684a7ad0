/*
 * Drives the favourites screen through a loaded activity, with the test server started before each
 * test, and checks its two lists, the rating dialog and what they write to preferences. Values are
 * seeded with commit before launch into the preferences file named after MainActivity's class,
 * under the keys "fav", "downloaded" and "showFavRate". Helpers open the screen from the main
 * fragment's favourites button, tap a star in the latest dialog, and find a list or the dialog's
 * OK button. The rating tests rely on the dialog coming up on opening the screen while
 * "showFavRate" has not been set to false.
 */
package com.welreno.plasticmop.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.DownloadedModsAdapter
import app.ui.adapter.FavModsAdapter
import com.welreno.plasticmop.TestApp
import com.welreno.plasticmop.TestApp.awaitRow
import com.welreno.plasticmop.TestApp.awaitScreen
import com.welreno.plasticmop.TestApp.shownFragment
import com.welreno.plasticmop.main.MainActivity
import mcpe.mod.guns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavFragmentTest {
    /**
     * A getter rather than a stored value, so each use asks the current test's application for the
     * file named after MainActivity's full class name.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity::class.java.name, Context.MODE_PRIVATE)

    /**
     * Star buttons in rating order, so index stars - 1 picks the star for a rating: a rating of 3
     * picks alert_BTN_star_3.
     */
    private val starIds = listOf(R.id.alert_BTN_star_1, R.id.alert_BTN_star_2, R.id.alert_BTN_star_3, R.id.alert_BTN_star_4, R.id.alert_BTN_star_5)

    @Before
    fun startServer() = TestApp.startServer()

    /**
     * Must be called while the main fragment is shown; it waits until navigation reaches the
     * favourites screen before returning the fragment shown there.
     */
    private fun MainActivity.openFav(): FavFragment {
        shownFragment<MainFragment>().binding.btnFav.performClick()
        awaitScreen(R.id.favFragment)
        return shownFragment()
    }

    /**
     * Launches with the rating flag left unset, so the rate dialog is the latest dialog once the
     * favourites screen opens, then taps the 1-based star given.
     */
    private fun rateDialogAfterStars(stars: Int): Dialog {
        TestApp.launchLoaded().get().openFav()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(starIds[stars - 1]).performClick()
        return dialog
    }

    /**
     * Looks up a list inside the fragment's view by id: recentRv holds favourites and allTimeRv
     * holds downloads.
     */
    private fun FavFragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    private fun Dialog.ok() = findViewById<Button>(R.id.alert_BTN_ok)

    @Test
    fun listsTheFavouritesAndDownloadsAndRemovesAFavourite() {
        // Setting showFavRate to false keeps the rate dialog from opening over the lists.
        prefs.edit().putString("fav", "[101,103]").putString("downloaded", "[102]").putBoolean("showFavRate", false).commit()
        val activity = TestApp.launchLoaded().get()
        var fav = activity.openFav()
        // Two favourite ids give two rows in the favourites list, and one downloaded id gives one
        // row in the downloads list.
        assertEquals(2, fav.list(R.id.recentRv).adapter!!.itemCount)
        assertEquals(1, fav.list(R.id.allTimeRv).adapter!!.itemCount)
        assertEquals(View.GONE, fav.requireView().findViewById<View>(R.id.recentEmpty).visibility)

        // Tapping a downloaded row's title opens that mod's page, with its id passed as the modId
        // argument.
        fav.list(R.id.allTimeRv).awaitRow<DownloadedModsAdapter.DownloadedModsViewHolder>(0).binding.title.performClick()
        activity.awaitScreen(R.id.modFragment)
        assertEquals(102, activity.shownFragment<ModFragment>().requireArguments().getInt("modId"))
        activity.onBackPressed()
        activity.awaitScreen(R.id.favFragment)
        // The fragment is fetched again after going back rather than reusing the earlier
        // reference.
        fav = activity.shownFragment()

        // Removing the row at position 0 twice empties the list: after the first removal the
        // former row 1 moves to position 0, so the same position is hit again.
        repeat(2) {
            fav.list(R.id.recentRv).awaitRow<FavModsAdapter.FavModsViewHolder>(0).binding.btnFavAdded.performClick()
            assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(0, fav.list(R.id.recentRv).adapter!!.itemCount)
        assertEquals(View.VISIBLE, fav.requireView().findViewById<View>(R.id.recentEmpty).visibility)
        // The removal is written back as an empty JSON array.
        assertEquals("[]", prefs.getString("fav", null))
    }

    @Test
    fun highRatingThanksThenOpensTheStorePage() {
        val dialog = rateDialogAfterStars(5)
        // Five stars enable OK and set its label to the score out of five followed by Continue.
        assertTrue(dialog.ok().isEnabled)
        assertEquals("5/5\nContinue", dialog.ok().text.toString())

        // A high rating takes two OK taps: the first keeps the dialog open, hides the stars and
        // shows the store prompt; the second closes the dialog and starts a VIEW intent for the
        // app's store page.
        dialog.ok().performClick()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.alert_LAY_stars).visibility)
        assertEquals("Please take a moment and rate us on Google Play", dialog.findViewById<TextView>(R.id.alert_LBL_google).text.toString())

        dialog.ok().performClick()
        assertFalse(dialog.isShowing)
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=mcpe.mod.guns", store.dataString)
    }

    @Test
    fun lowRatingOrCancelCloseTheDialog() {
        val low = rateDialogAfterStars(3)
        // Reads the drawable resource each star was created from; a rating of 3 should fill the
        // first three and leave the last two empty.
        val stars = starIds.map { shadowOf(low.findViewById<ImageButton>(it).drawable).createdFromResId }
        val (fill, empty) = R.drawable.ic_rating_fill to R.drawable.ic_rating_not_fill
        assertEquals(listOf(fill, fill, fill, empty, empty), stars)
        // A rating of 3 closes the dialog on OK, shows a thanks toast and starts no activity.
        low.ok().performClick()
        assertFalse(low.isShowing)
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // Sets the flag back to true so that the dialog shows again for the cancel case.
        prefs.edit().putBoolean("showFavRate", true).commit()
        val cancelled = rateDialogAfterStars(4)
        cancelled.findViewById<View>(R.id.alert_BTN_later).performClick()
        assertFalse(cancelled.isShowing)
    }

    @Test
    fun theRateDialogShowsOnlyOnceAcrossRestarts() {
        val controller = TestApp.launchLoaded()
        val activity = controller.get()
        val fav = activity.openFav()
        assertEquals(View.VISIBLE, fav.requireView().findViewById<View>(R.id.recentEmpty).visibility)
        assertEquals(View.VISIBLE, fav.requireView().findViewById<View>(R.id.allTimeEmpty).visibility)

        fav.requireView().findViewById<View>(R.id.btnToMain).performClick()
        activity.awaitScreen(R.id.mainFragment)
        activity.openFav()
        // Destroying this activity and launching a new one shows that the once-only state outlives
        // the activity instance.
        controller.pause().stop().destroy()
        TestApp.launchLoaded().get().openFav()
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().size)
    }
}
