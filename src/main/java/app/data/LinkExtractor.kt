package app.data

import com.welreno.plasticmop.logic.data.ModData

/** Finds the images of a mod in its content HTML. */
object LinkExtractor {
    private val imageSource = Regex("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    /** The addresses of the images in [mod]'s content, in order. */
    fun extractLinks(mod: ModData): List<String> =
        imageSource.findAll(mod.content.rendered).map { it.groupValues[1] }.toList()
}
