/*
 * Counts from 1 to 100 on the download button, pausing sleep ms per step, then shows dialog 2 for
 * action 1 or dialog 3 for action 2. A sleep of 50 takes about five seconds.
 */
package app.ui2

import com.welreno.plasticmop.ui.ModFragment
import kotlinx.coroutines.delay

suspend fun ModFragment.runDownloadTask(
    prefix: String,
    sleep: Long,
    action: Int
) {

    var bytesRead = 0
    val totalSize = 100
    while(bytesRead < totalSize) {
        bytesRead++
        downloadButton?.text =
            "$prefix $bytesRead%"
        delay(sleep)
    }

    if(bytesRead == totalSize)
        when(action) {
            1 -> {
                showActionDialog(2, null)
            }
            2 -> {
                showActionDialog(3, null)
            }
        }
}
