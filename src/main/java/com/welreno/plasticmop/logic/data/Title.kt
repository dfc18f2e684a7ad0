/*
 * Holds one rendered string and, unlike Content and Excerpt, has no getIt flag.
 */
package com.welreno.plasticmop.logic.data

data class Title(
    val rendered: String
)
