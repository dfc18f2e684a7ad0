/*
 * Holds image, name and URL strings plus a mutable position, default zero.
 */
package com.welreno.plasticmop.util.advert

data class AppsAd(
    val img: String, val name: String, val url: String, var position: Int = 0
)
