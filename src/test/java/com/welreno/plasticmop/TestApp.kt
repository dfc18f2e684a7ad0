package com.welreno.plasticmop

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.squareup.picasso.PicassoProvider
import com.welreno.plasticmop.main.MainActivity
import mcpe.mod.guns.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URI
import java.time.Duration

/** The host's part in the tests: the stand-in API server, and the app started as Android starts it. */
object TestApp {
    private var server: ApiServer? = null

    fun startServer(data: File = File(System.getProperty("stub.data")!!)) {
        if (server != null) return
        val port = URI(RuntimeEnvironment.getApplication().getString(R.string.api_link)).port
        server = ApiServer(data, port)
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** Starts MainActivity, with the content providers Android would have made first. */
    fun launch(): ActivityController<MainActivity> {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "mcpe.mod.guns.com.squareup.picasso")
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Starts MainActivity and lets the mods list load. */
    fun launchLoaded(): ActivityController<MainActivity> =
        launch().also { controller -> idleUntil { controller.get().viewModel.loadState.value != null } }

    /** Runs the main looper, and lets the app's clock go on, until [condition] holds. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Waits until the app shows [destination]. */
    fun MainActivity.awaitScreen(destination: Int) = idleUntil { navController.currentDestination?.id == destination }

    /** Waits until the list has laid out the row at [position], and gives its holder. */
    inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.awaitRow(position: Int): T {
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position) as T
    }

    val MainActivity.navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val MainActivity.navController: NavController
        get() = navHost.navController

    inline fun <reified T> MainActivity.shownFragment(): T =
        navHost.childFragmentManager.primaryNavigationFragment as T
}
