/*
 * Immutable value holding a rendered string and a getIt flag, true by default.
 */
package com.welreno.plasticmop.logic.data

data class Content(
    val rendered: String,
    val getIt: Boolean = true
)
