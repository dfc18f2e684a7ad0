/*
 * Volley listener that stores a downloaded ad list in AdsHolder.ads, keeping the previous list
 * when the response is null or empty.
 */
package app.mods.loader

import com.welreno.plasticmop.util.advert.AppsAdList
import app.data.ads.AdsHolder
import com.android.volley.Response

object AdsListCallback: Response.Listener<Any?> {

    override fun onResponse(response: Any?) {
        val loadedList = response as AppsAdList?
        if(!loadedList.isNullOrEmpty())
            AdsHolder.ads =
                loadedList
    }
}
