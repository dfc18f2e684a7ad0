/*
 * Runs DownloadProgress against the TestApp server. A download of a served file is checked by its
 * bytes and its last percent, and failing downloads are checked to reach the callback with false
 * and an empty name.
 */
package app.download

import com.welreno.plasticmop.TestApp
import com.welreno.plasticmop.logic.data.DownloadFile
import mcpe.mod.guns.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class DownloadProgressTest {
    private val app = RuntimeEnvironment.getApplication()
    private val progress = DownloadProgress(app)
    private val percents = mutableListOf<Int>()
    private var result: Pair<Boolean, String>? = null

    @Before
    fun startServer() {
        TestApp.startServer()
        // Every percent value is recorded, so the last one can be checked after the download.
        progress.percent.observeForever { percents += it }
    }

    private fun download(url: String, name: String) {
        progress.startDownload(DownloadFile("1", name, "files/$name", name, url)) { done, fileName -> result = done to fileName }
        // Waits until the callback has set result, for at most idleUntil's ten seconds.
        TestApp.idleUntil { result != null }
    }

    @Test
    fun downloadsTheFileIntoDownloadsWithItsPercent() {
        download(URI(app.getString(R.string.api_link)).resolve("/files/sniper_resources.mcpack").toString(), "sniper.mcpack")

        assertEquals(true to "sniper.mcpack", result)
        val saved = File(app.getExternalFilesDir("Download"), "sniper.mcpack")
        // stub.data is the directory that TestApp.startServer serves by default, so the saved
        // bytes must equal the served file.
        assertArrayEquals(File(System.getProperty("stub.data"), "files/sniper_resources.mcpack").readBytes(), saved.readBytes())
        assertEquals(100, percents.last())
    }

    @Test
    fun aFailedDownloadReachesTheErrorHandler() {
        download(URI(app.getString(R.string.api_link)).resolve("/files/missing.mcpack").toString(), "missing.mcpack")
        assertEquals(false to "", result)

        // result is cleared first, or the next wait would end at once on the previous result.
        result = null
        download("not an address", "bad.mcpack")
        assertEquals(false to "", result)
    }
}
