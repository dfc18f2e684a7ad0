package com.welreno.plasticmop.ui

import android.content.DialogInterface

/**
 * Closes the dialog by cancelling it.
 */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) = di!!.cancel()
}
