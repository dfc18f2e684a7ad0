/*
 * Same shape as Content: a rendered string and a getIt flag defaulting to true.
 */
package com.welreno.plasticmop.logic.data

data class Excerpt(
    val rendered: String,
    val getIt: Boolean = true
)
