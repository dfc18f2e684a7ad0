/*
 * Download result handler that stores the name on the fragment, empty on failure, and shows action
 * dialog 1 only on success.
 */
package app.ui2

import com.welreno.plasticmop.ui.ModFragment

class DownloadCallback(
    private val fragment: ModFragment
): (Boolean, String) -> Unit {

    override fun invoke(completed: Boolean, name: String) {
        fragment.run {

            fileName = name
            if(completed)
                showActionDialog(1, null)
        }
    }
}
