package app.mods.loader

import com.welreno.plasticmop.util.advert.AppsAdList
import app.data.ads.AdsHolder
import r.a.b.q_2

object AdsListCallback: q_2.b {

    override fun a(response: Any?) {
        val loadedList = response as AppsAdList?
        if(!loadedList.isNullOrEmpty())
            AdsHolder.ads =
                loadedList
    }
}
