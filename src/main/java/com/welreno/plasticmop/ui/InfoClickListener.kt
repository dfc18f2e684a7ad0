package com.welreno.plasticmop.ui

import android.view.View

/** Hides the info screen's hint panel; index 0 is the panel itself, 1 its button. */
class InfoClickListener(
    private val index: Int,
    private val fragment: InfoFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.binding.ifrit.visibility = View.GONE
    }
}
