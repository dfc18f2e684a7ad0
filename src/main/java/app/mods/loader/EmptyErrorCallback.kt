/*
 * Singleton Volley error listener with an empty body, so a failed request changes no state.
 */
package app.mods.loader

import com.android.volley.Response
import com.android.volley.VolleyError

object EmptyErrorCallback: Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // errors are ignored
    }
}
