/*
 * Shows each percent as "prefix N%" on the download button, skipping the update when the button is
 * null.
 */
package app.ui2

import com.welreno.plasticmop.ui.ModFragment
import androidx.lifecycle.Observer

class DownloadProgressObserver(
    private val fragment: ModFragment,
    private val prefix: String
): Observer<Int> {

    override fun onChanged(percent: Int?) {
        fragment.downloadButton?.text =
            "$prefix $percent%"
    }
}
