package app.data.listeners

import android.widget.Button
import com.welreno.plasticmop.logic.data.DownloadFile

/** A tap on the download button of one of a mod's files. */
interface DownloadListener {
    fun onDownloadClick(file: DownloadFile, downloadBtn: Button)
}
