/*
 * Used as a no-argument block, it reports success and the file's name to callback.
 */
package app.download

import com.welreno.plasticmop.logic.data.DownloadFile

class DownloadCompletionHandler(
    private val callback: (Boolean, String) -> Unit,
    private val file: DownloadFile
): () -> Unit {

    override fun invoke() {
        callback(true, file.name)
    }
}
