/*
 * Mutable ArrayList of ModData; every override just calls the ArrayList version, so behavior is
 * unchanged.
 */
package com.welreno.plasticmop.logic.data

class ModsList : ArrayList<ModData>() {
    override val size: Int
        get() = super.size

    /**
     * Matching uses ModData's data-class equals, so items with equal fields count as the same.
     */
    override fun contains(element: ModData): Boolean {
        return super.contains(element)
    }

    /**
     * Removes only the first equal element and returns false when none matches.
     */
    override fun remove(element: ModData): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): ModData {
        return super.removeAt(index)
    }

    override fun indexOf(element: ModData): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ModData): Int {
        return super.lastIndexOf(element)
    }
}
