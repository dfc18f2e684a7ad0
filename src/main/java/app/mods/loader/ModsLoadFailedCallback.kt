package app.mods.loader

import com.welreno.plasticmop.main.MainActivity
import app.data.LoadState
import r.a.b.q_2
import r.a.b.u_2

class ModsLoadFailedCallback(
    private val activity: MainActivity
): q_2.a {

    override fun a(error: u_2?) {
        activity.viewModel
            .loadState
            .i(LoadState.DATA_FAILED)
    }
}
