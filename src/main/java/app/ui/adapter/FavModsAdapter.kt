package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.data.listeners.ModListener
import app.ui.binding.ItemFavBinding
import com.squareup.picasso.Picasso
import com.welreno.plasticmop.logic.data.ModData

class FavModsAdapter(
    private val modMap: Map<Int, ModData>,
    private val favIds: List<Int>,
    private val clickListener: ModListener
) :
    RecyclerView.Adapter<FavModsAdapter.FavModsViewHolder>() {

    override fun onBindViewHolder(holder: FavModsViewHolder, i: Int) {
        val mod = modMap[favIds[i]]
        // an id that the loaded list lacks: hide the row, so a recycled one shows and acts on no other mod
        holder.itemView.isVisible = mod != null
        if (mod != null) {
            holder.binding.apply {
                title.text = mod.title.rendered
                // no address: Picasso cancels the row's load and clears the picture a recycled row shows
                Picasso.get().load(mod.jetpack_featured_media_url.ifEmpty { null }).into(image, null)
                btnFavAdded.setOnClickListener {
                    clickListener.onModDelete(mod)
                }
                image.setOnClickListener {
                    clickListener.onModTapped(mod)
                }
                holder.binding.title.setOnClickListener { clickListener.onModTapped(mod) }
                holder.binding.addBtn.setOnClickListener { clickListener.onModTapped(mod) }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FavModsViewHolder {
        return FavModsViewHolder(
            ItemFavBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )
    }

    override fun getItemCount(): Int = favIds.size

    class FavModsViewHolder(
        val binding: ItemFavBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
