/*
 * Click listener tied to one mod that passes that mod to the fragment's navigateToMod when its
 * view is clicked.
 */
package app.ui2

import android.view.View
import com.welreno.plasticmop.logic.data.ModData
import com.welreno.plasticmop.ui.MainFragment

class ModClickListener(
    private val fragment: MainFragment,
    private val mod: ModData
): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.navigateToMod(mod)
    }
}
