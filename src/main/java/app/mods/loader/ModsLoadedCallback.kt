/*
 * Handles a successful mods response. It indexes mods by id in the view model, flags favourites,
 * chooses or restores the mod of the day, then posts LoadState.SUCCESS.
 */
package app.mods.loader

import com.welreno.plasticmop.logic.data.ModsList
import com.welreno.plasticmop.main.MainActivity
import app.data.LoadState
import com.android.volley.Response
import java.util.Calendar
import kotlin.random.Random

class ModsLoadedCallback(
    private val activity: MainActivity
): Response.Listener<Any?> {

    override fun onResponse(response: Any?) {
        val mods = response as ModsList?
        if(!mods.isNullOrEmpty()) {
            // associateBy keeps the last mod for a repeated id. A null or empty response leaves
            // the previous map and ids in place.
            val modsById = mods.associateBy { it.id }
            activity.viewModel.apply {
                this.modsById = modsById
                this.modIds = modsById.keys.toList()
            }
        }

        for(id in activity.viewModel.favIds) {
            val data = activity.viewModel
                .modsById[id] ?: continue
            data.fav = true
        }

        activity.apply {
            val lastStart = lastStart
            // A new pick is made when lastStart is -1, when it differs from today's DAY_OF_WEEK,
            // or when the saved index falls outside modIds. With lastStart 3 on a Tuesday and
            // saved index 5 of 10 ids, 5 is reused.
            if(lastStart == -1 || lastStart != Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                || sharedPref.getInt("modOfDay", -1) !in viewModel.modIds.indices) {
                // coerceAtLeast(1) keeps nextInt from throwing on an empty list, in which case
                // index 0 is stored.
                viewModel.modOfDayIndex = Random.nextInt(
                    viewModel
                        .modIds
                        .size
                        .coerceAtLeast(1)
                )
                viewModel.modOfDayIndex.apply {
                    sharedPref
                        .edit()
                        .putInt("modOfDay", this)
                        .apply()
                }
            } else
                viewModel.modOfDayIndex = sharedPref
                    .getInt("modOfDay", -1)
        }

        activity.viewModel
            .loadState
            .postValue(LoadState.SUCCESS)
    }
}
