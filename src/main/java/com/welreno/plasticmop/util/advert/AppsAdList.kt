/*
 * ArrayList of AppsAd whose overrides all delegate to ArrayList, so lookups and removals match by
 * data-class equality, which also compares the mutable position.
 */
package com.welreno.plasticmop.util.advert

class AppsAdList : ArrayList<AppsAd>() {
    override fun contains(element: AppsAd): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AppsAd): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AppsAd): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal element.
     */
    override fun remove(element: AppsAd): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AppsAd {
        return super.removeAt(index)
    }
}
