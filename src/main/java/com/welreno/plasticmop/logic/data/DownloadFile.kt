/*
 * Immutable value of five strings plus getIt, true by default; equality compares all six fields.
 */
package com.welreno.plasticmop.logic.data

data class DownloadFile(
    val ID: String,
    val name: String,
    val path: String,
    val title: String,
    val url: String,
    val getIt: Boolean = true
)
