/*
 * Shows a list of AppsAd entries, one picture per row, with the item's image loaded by Picasso
 * straight into the row's root view. A tap on a row hands that row's entry to the onItemClick
 * callback given to the constructor.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppsAdBinding
import com.squareup.picasso.Picasso
import com.welreno.plasticmop.util.advert.AppsAd

class AppsAdAdapter(
    private val apps: List<AppsAd>,
    private val onItemClick: (app: AppsAd) -> Unit
) : RecyclerView.Adapter<AppsAdAdapter.AppsAdViewHolder>() {

    override fun onBindViewHolder(holder: AppsAdViewHolder, position: Int) {
        // Picasso rejects an empty path, so an entry with no image address starts no load.
        if (apps[position].img.isNotEmpty()) {
            Picasso.get().load(apps[position].img).into(holder.binding.root, null)
        }
        // The lambda reads apps[position] at click time, using the position from this bind.
        holder.binding.root.setOnClickListener {
            onItemClick(apps[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AppsAdViewHolder {
        val binding = ItemAppsAdBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return AppsAdViewHolder(binding)
    }

    override fun getItemCount(): Int = apps.size

    class AppsAdViewHolder(
        val binding: ItemAppsAdBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
