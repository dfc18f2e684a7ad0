package com.welreno.plasticmop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welreno.plasticmop.TestApp.shownFragment
import com.welreno.plasticmop.ui.MainFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on this machine (README): the stand-in API server, then MainActivity as Android
 * starts it; prints what the main screen holds and saves a picture of it as target/main-screen.png.
 * Not a test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        TestApp.startServer()
        val activity = TestApp.launchLoaded().get()
        val main = activity.shownFragment<MainFragment>()
        // the pictures come from the server one by one
        val shown = System.currentTimeMillis() + 1000
        TestApp.idleUntil { main.binding.modOfDayImage.drawable != null && System.currentTimeMillis() > shown }
        println("Main screen, after the load (${activity.viewModel.loadState.value}):")
        describe(main.requireView())

        val screen = activity.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val file = File("target/main-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    private fun describe(view: View) {
        if (view.visibility != View.VISIBLE) return
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        when (view) {
            is TextView -> println("  $name: ${view.text.toString().trim().replace('\n', ' ')}")
            is RecyclerView -> println("  $name: ${view.adapter?.itemCount ?: 0} items")
        }
        if (view is ViewGroup && view !is RecyclerView) (0 until view.childCount).forEach { describe(view.getChildAt(it)) }
    }
}
