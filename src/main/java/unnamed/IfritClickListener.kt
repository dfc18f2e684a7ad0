package unnamed

import android.view.View
import com.welreno.plasticmop.ui.MainFragment

/** Hides the main screen's hint panel; index 0 is the panel itself, 1 its button. */
class IfritClickListener(
    private val index: Int,
    private val fragment: MainFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.binding.ifrit.visibility = View.GONE
    }
}
