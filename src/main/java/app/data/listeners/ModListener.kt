package app.data.listeners

import com.welreno.plasticmop.logic.data.ModData

/** What a row of the favourites or downloads lists asks for: the mod opened, or removed. */
interface ModListener {
    fun onModTapped(mod: ModData)
    fun onModDelete(mod: ModData)
}
