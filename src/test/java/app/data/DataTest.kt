/*
 * Checks LinkExtractor's image search on built HTML, and checks that ObjectRequest turns a body
 * that is not JSON into a ParseError, using the API server that TestApp starts under Robolectric.
 */
package app.data

import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.welreno.plasticmop.TestApp
import com.welreno.plasticmop.logic.data.ModData
import com.welreno.plasticmop.util.advert.AppsAdList
import mcpe.mod.guns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class DataTest {

    /**
     * toJson escapes the quotes in content, so any HTML becomes a valid JSON string for ModData.
     */
    private fun mod(content: String) = Gson().fromJson(
        """{"id": 1, "content": {"rendered": ${Gson().toJson(content)}}}""", ModData::class.java
    )

    @Test
    fun linkExtractorGivesTheImagesOfTheContentInOrder() {
        // The anchor's href must be skipped, while the images cover another attribute before src,
        // an upper-case tag and single quotes.
        val content = """<p><a href="http://a/page">page</a><img class="x" src="http://a/1.png" alt=""/></p>""" +
            """<IMG SRC='http://a/2.png'><p>text</p>"""
        assertEquals(listOf("http://a/1.png", "http://a/2.png"), LinkExtractor.extractLinks(mod(content)))
        assertEquals(emptyList<String>(), LinkExtractor.extractLinks(mod("<p>no pictures</p>")))
    }

    @Test
    fun objectRequestAnswersWhatIsNotItsJsonWithAParseError() {
        TestApp.startServer()
        val app = RuntimeEnvironment.getApplication()
        var error: VolleyError? = null
        Volley.newRequestQueue(app).add(
            ObjectRequest(
                URI(app.getString(R.string.api_ads)).resolve("/img/FF0000.png").toString(), AppsAdList::class.java, null,
                Response.Listener<Any?> {}, Response.ErrorListener { error = it }
            )
        )
        // Volley delivers results on the main looper, which idleUntil runs; the wait fails after
        // ten seconds.
        TestApp.idleUntil { error != null }
        assertTrue(error is ParseError)
    }
}
