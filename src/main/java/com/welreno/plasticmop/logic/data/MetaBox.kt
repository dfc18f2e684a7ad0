/*
 * Wraps the list of DownloadFile entries that ModData carries in meta_box.
 */
package com.welreno.plasticmop.logic.data

data class MetaBox(
    val download_files: List<DownloadFile>
)
