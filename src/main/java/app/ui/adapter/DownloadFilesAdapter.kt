/*
 * Builds one row per DownloadFile, showing the file's title beside a picture loaded from the
 * single imageUrl that every row shares. Each row's download button passes its file and the button
 * view to the DownloadListener. The downloading flag is applied only while a row is bound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.listeners.DownloadListener
import app.ui.binding.ItemDownloadFilesBinding
import com.squareup.picasso.Picasso
import com.welreno.plasticmop.logic.data.DownloadFile

class DownloadFilesAdapter(
    private val imageUrl: String,
    private val files: List<DownloadFile>,
    private val clickListener: DownloadListener
) : RecyclerView.Adapter<DownloadFilesAdapter.DownloadFilesViewHolder>() {

    // While true, the download buttons are bound disabled.
    var downloading: Boolean = false

    override fun onBindViewHolder(holder: DownloadFilesViewHolder, position: Int) {
        holder.binding.apply {
            title.text = files[position].title
            // Picasso rejects an empty path, so an empty imageUrl leaves the picture unloaded.
            if (imageUrl.isNotEmpty()) {
                Picasso.get().load(imageUrl).into(image, null)
            }
            // Rows already on screen keep their button state until they are bound again, for
            // example after a notify call.
            downloadBtn.isEnabled = !downloading
            downloadBtn.setOnClickListener {
                // The listener receives the tapped button along with the file, so it can act on
                // that row's button.
                clickListener.onDownloadClick(files[position], holder.binding.downloadBtn)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DownloadFilesViewHolder {
        return DownloadFilesViewHolder(
            ItemDownloadFilesBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int = files.size

    class DownloadFilesViewHolder(
        val binding: ItemDownloadFilesBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
