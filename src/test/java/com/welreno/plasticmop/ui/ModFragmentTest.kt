/*
 * Tests the mod page: its pictures and file list, and a download flow that passes through alert
 * dialogs titled Download, Unpack, Install and Open before handing a chooser to the game's
 * package. Before each test the io scheduler is replaced by a TestScheduler, so a download runs
 * only when triggerActions is called, and the hook is reset after each test. Pages are opened by
 * navigating straight to the mod destination with a modId. The next helper taps the latest alert's
 * positive button and runs the main looper so the answer takes effect. Storage permissions are
 * granted only in the tests whose flow should get past the request.
 */
package com.welreno.plasticmop.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import app.ui.adapter.DownloadFilesAdapter
import com.welreno.plasticmop.TestApp
import com.welreno.plasticmop.TestApp.awaitRow
import com.welreno.plasticmop.TestApp.awaitScreen
import com.welreno.plasticmop.TestApp.navController
import com.welreno.plasticmop.TestApp.shownFragment
import com.welreno.plasticmop.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import mcpe.mod.guns.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModFragmentTest {

    /** Holds each download until the test lets it run, after the dialog that started it is gone. */
    private val downloads = TestScheduler()

    @Before
    fun startServerAndHoldDownloads() {
        TestApp.startServer()
        // Every lookup of the io scheduler returns the held scheduler, so work placed on io waits
        // for triggerActions.
        RxJavaPlugins.setIoSchedulerHandler { downloads }
    }

    /**
     * Removes the scheduler hook so that other test classes get the usual schedulers.
     */
    @After
    fun resetScheduler() = RxJavaPlugins.reset()

    private fun MainActivity.openMod(id: Int): ModFragment {
        // Navigates by action id with the mod id as the argument, skipping the list screens.
        navController.navigate(R.id.to_modFragment, bundleOf("modId" to id))
        awaitScreen(R.id.modFragment)
        return shownFragment()
    }

    /**
     * Waits for the file row's view holder before reading its button, since rows are laid out some
     * time after the adapter is set.
     */
    private fun ModFragment.downloadButton(position: Int) =
        binding.downloadRv.awaitRow<DownloadFilesAdapter.DownloadFilesViewHolder>(position).binding.downloadBtn

    private fun MainActivity.grantStorage() = shadowOf(application).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Returns null when there is no alert dialog or when the latest one has closed, so callers can
     * wait for a title or check that none is up.
     */
    private fun shownDialogTitle(): String? {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        return if (dialog != null && dialog.isShowing) shadowOf(dialog).title.toString() else null
    }

    /** The dialog's button: its answer runs on the main looper. */
    private fun next() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheModWithUpToTwoPicturesAndItsFiles() {
        val activity = TestApp.launchLoaded().get()
        // Mod 101 has two pictures and one file, 102 one picture and two files, and 103 none;
        // isShown also returns false when a parent is hidden.
        val twoPictures = activity.openMod(101).binding
        assertEquals("Laser Rifle", twoPictures.title.text.toString())
        assertEquals("A rifle that fires red beams through three blocks", twoPictures.description.text.toString().trim())
        assertTrue(twoPictures.galleryOne.isShown && twoPictures.galleryTwo.isShown)
        assertEquals(1, twoPictures.downloadRv.adapter!!.itemCount)

        activity.onBackPressed()
        val onePicture = activity.openMod(102).binding
        assertTrue(onePicture.galleryOne.isShown)
        assertFalse(onePicture.galleryTwo.isShown)
        assertEquals(2, onePicture.downloadRv.adapter!!.itemCount)

        activity.onBackPressed()
        val noPicture = activity.openMod(103).binding
        assertFalse(noPicture.galleryOne.isShown || noPicture.galleryTwo.isShown)

        // The page's help and main buttons go to the help screen and, after going back, to the
        // main screen.
        noPicture.btnHelp.performClick()
        activity.awaitScreen(R.id.infoFragment)
        activity.onBackPressed()
        activity.awaitScreen(R.id.modFragment)
        noPicture.btnToMain.performClick()
        activity.awaitScreen(R.id.mainFragment)
    }

    @Test
    fun withoutStorageAccessTheDownloadAsksForItAndDoesNothingElse() {
        val activity = TestApp.launchLoaded().get()
        activity.openMod(101).downloadButton(0).performClick()

        // Without granted permissions, the tap only requests both storage permissions: no dialog
        // opens and nothing is recorded as downloaded.
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions)
        assertNull(shownDialogTitle())
        assertTrue(activity.viewModel.downloadedIds.isEmpty())
    }

    @Test
    fun theDialogsChainFromTheDownloadToTheOpenIntent() {
        val activity = TestApp.launchLoaded().get()
        activity.grantStorage()
        val page = activity.openMod(101)
        val button = page.downloadButton(0)
        button.performClick()
        assertEquals("Download", shownDialogTitle())

        // OK on Download queues the download on the held scheduler; triggerActions runs it, and
        // the looper is then run until the Unpack dialog appears.
        next()
        downloads.triggerActions()
        TestApp.idleUntil { shownDialogTitle() == "Unpack" }
        // While the chain goes on, the button shows the finished percentage and stays disabled,
        // and the file has been written under the app's external Download directory.
        assertEquals("Downloading 100%", button.text.toString())
        assertFalse(button.isEnabled)
        assertTrue(File(activity.getExternalFilesDir("Download"), "laser_rifle.mcpack").isFile)
        next()
        TestApp.idleUntil { shownDialogTitle() == "Install" }
        next()
        TestApp.idleUntil { shownDialogTitle() == "Open" }
        next()

        // The last OK starts a chooser wrapping a VIEW intent aimed at the game's package,
        // carrying the file's content URI from the app's provider.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val open = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.mojang.minecraftpe", open.`package`)
        assertEquals("content://mcpe.mod.guns.provider/downloads/laser_rifle.mcpack", open.dataString)
    }

    @Test
    fun cancellingResetsTheButtonsAndTheDownloadIsRememberedOnce() {
        val controller = TestApp.launchLoaded()
        val activity = controller.get()
        activity.grantStorage()
        val button = activity.openMod(102).downloadButton(1)
        button.performClick()
        // The first dialog is cancelled, then the download runs and is cancelled at Unpack; this
        // re-enables the button with its Download label, and after a restart downloadedIds holds
        // 102 only once.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        button.performClick()
        next()
        downloads.triggerActions()
        TestApp.idleUntil { shownDialogTitle() == "Unpack" }
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        TestApp.idleUntil { button.isEnabled }
        assertEquals("Download", button.text.toString())

        controller.pause().stop().destroy()
        assertEquals(listOf(102), TestApp.launchLoaded().get().viewModel.downloadedIds)
    }

    @Test
    fun leavingThePageStopsItsUnpackStep() {
        val activity = TestApp.launchLoaded().get()
        activity.grantStorage()
        val button = activity.openMod(101).downloadButton(0)
        button.performClick()
        next()
        downloads.triggerActions()
        TestApp.idleUntil { shownDialogTitle() == "Unpack" }
        next()
        // Leaving after OK on Unpack must stop what follows: ten seconds of looper time neither
        // change the button text nor leave a dialog showing.
        activity.onBackPressed()
        activity.awaitScreen(R.id.mainFragment)
        val left = button.text.toString()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(left, button.text.toString())
        assertNull(shownDialogTitle())
    }

    @Test
    fun leavingThePageStopsItsDownload() {
        val activity = TestApp.launchLoaded().get()
        activity.grantStorage()
        activity.openMod(101).downloadButton(0).performClick()
        next()
        // Going back after OK on Download but before the scheduler runs means the released task
        // must not write the file, and the latest dialog is still the Download one.
        activity.onBackPressed()
        activity.awaitScreen(R.id.mainFragment)

        downloads.triggerActions()
        TestApp.idleUntil { true }
        assertFalse(File(activity.getExternalFilesDir("Download"), "laser_rifle.mcpack").exists())
        assertEquals("Download", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }
}
