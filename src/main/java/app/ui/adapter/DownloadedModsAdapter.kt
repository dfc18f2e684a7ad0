/*
 * Lists downloaded mods in the order of downloadedIds, looking each id up in modMap to get the mod
 * shown in that row. Rows whose id has no entry in the map are hidden, but they still count toward
 * the item total. The image, the title and the add button all report the same mod to
 * ModListener.onModTapped.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.data.listeners.ModListener
import app.ui.binding.ItemDownloadedBinding
import com.squareup.picasso.Picasso
import com.welreno.plasticmop.logic.data.ModData

class DownloadedModsAdapter(
    private val modMap: Map<Int, ModData>,
    private val downloadedIds: List<Int>,
    private val clickListener: ModListener
) :
    RecyclerView.Adapter<DownloadedModsAdapter.DownloadedModsViewHolder>() {

    override fun onBindViewHolder(holder: DownloadedModsViewHolder, i: Int) {
        // Looking up an id that is absent from the map yields null, and that null drives the
        // hiding below.
        val mod = modMap[downloadedIds[i]]
        // an id that the loaded list lacks: hide the row, so a recycled one shows and acts on no other mod
        holder.itemView.isVisible = mod != null

        if (mod != null) {
            holder.binding.apply {
                title.text = mod.title.rendered
                // no address: Picasso cancels the row's load and clears the picture a recycled row shows
                Picasso.get().load(mod.jetpack_featured_media_url.ifEmpty { null }).into(image, null)
                // The three click targets are set again on every bind, so a recycled row always
                // reports its current mod.
                image.setOnClickListener { clickListener.onModTapped(mod) }
                holder.binding.title.setOnClickListener { clickListener.onModTapped(mod) }
                holder.binding.addBtn.setOnClickListener {
                    clickListener.onModTapped(mod)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DownloadedModsViewHolder {
        return DownloadedModsViewHolder(
            ItemDownloadedBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * The count covers every id, including ids with no mod, so hidden rows still hold positions.
     */
    override fun getItemCount(): Int = downloadedIds.size

    class DownloadedModsViewHolder(
        val binding: ItemDownloadedBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
