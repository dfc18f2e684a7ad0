/*
 * Reports every download failure to the callback as (false, ""), discarding the error itself.
 */
package app.download

class DownloadErrorHandler(
    private val callback: (Boolean, String) -> Unit
): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        callback(false, "")
    }
}
