/*
 * Volley error listener that posts LoadState.ERROR to the activity's view model on any failure;
 * postValue lets it run from any thread.
 */
package app.mods.loader

import com.welreno.plasticmop.main.MainActivity
import app.data.LoadState
import com.android.volley.Response
import com.android.volley.VolleyError

class ModsLoadFailedCallback(
    private val activity: MainActivity
): Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {
        activity.viewModel
            .loadState
            .postValue(LoadState.ERROR)
    }
}
