package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.LoadState
import com.welreno.plasticmop.logic.data.ModData

/**
 * The activity's state, shared by its fragments: the loaded mods, the mod of the day's index in
 * [modIds], the favourite and downloaded mod ids, and the one-time flags that MainActivity loads
 * from its preferences.
 */
class ModListViewModel : ViewModel() {
    val loadState = MutableLiveData<LoadState>()
    var modsById: Map<Int, ModData> = emptyMap()
    var modIds: List<Int> = emptyList()
    var modOfDayIndex = 0
    var favIds = ArrayList<Int>()
    var downloadedIds = ArrayList<Int>()
    var showIfritInfo = true
    var showIfritMain = true
    var showFavRate = true
}
