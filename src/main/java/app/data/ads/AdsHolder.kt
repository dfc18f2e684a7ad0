package app.data.ads

import com.welreno.plasticmop.util.advert.AppsAdList

/** The apps ads, once loaded. */
object AdsHolder {
    var ads: AppsAdList? = null
}
