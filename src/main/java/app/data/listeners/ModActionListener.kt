package app.data.listeners

import app.ui.binding.ItemModBinding
import com.welreno.plasticmop.logic.data.ModData

/** What a row of the mods list asks for: a favourite toggled, or the mod opened. */
interface ModActionListener {
    fun onModAction(mod: ModData, binding: ItemModBinding)
    fun onModSelected(mod: ModData)
}
