/*
 * Lists mods in the order of modIds, taking each one's data from modMap. A row shows one of two
 * favourite buttons depending on mod.fav. Either favourite button calls onModAction with the mod
 * and the row's binding. The image, the title and the add button call onModSelected.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.listeners.ModActionListener
import app.ui.binding.ItemModBinding
import com.squareup.picasso.Picasso
import com.welreno.plasticmop.logic.data.ModData

class ModsAdapter(
    private val modMap: Map<Int, ModData>,
    private val modIds: List<Int>,
    private val clickListener: ModActionListener
) : RecyclerView.Adapter<ModsAdapter.ModsViewHolder>() {

    override fun onBindViewHolder(holder: ModsViewHolder, position: Int) {
        // A row is bound only when its id has an entry in modMap.
        val mod = modMap[modIds[position]]
        if (mod != null) {
            holder.binding.apply {
                title.text = mod.title.rendered
                // no address: Picasso cancels the row's load and clears the picture a recycled row shows
                Picasso.get().load(mod.jetpack_featured_media_url.ifEmpty { null }).into(image, null)
                // Both buttons' visibility is set on every bind, so a recycled row never keeps the
                // other mod's favourite state. Exactly one of the two is shown.
                if (mod.fav) {
                    btnFav.visibility = View.GONE
                    btnFavAdded.visibility = View.VISIBLE
                } else {
                    btnFavAdded.visibility = View.GONE
                    btnFav.visibility = View.VISIBLE
                }
                // Passing holder.binding gives the listener this row's views along with the mod.
                btnFavAdded.setOnClickListener { clickListener.onModAction(mod, holder.binding) }
                btnFav.setOnClickListener { clickListener.onModAction(mod, holder.binding) }
                image.setOnClickListener { clickListener.onModSelected(mod) }
                title.setOnClickListener { clickListener.onModSelected(mod) }
                addBtn.setOnClickListener { clickListener.onModSelected(mod) }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ModsViewHolder {
        return ModsViewHolder(
            ItemModBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )
    }

    /**
     * Every id counts as a row, whether or not modMap holds it.
     */
    override fun getItemCount(): Int = modIds.size

    class ModsViewHolder(
        val binding: ItemModBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
