/*
 * Describes one serializable row that pairs a catalog string with a version number.
 */
package com.belnonia.megadrum.core.supabase

import kotlinx.serialization.Serializable

class CatalogVersions {
    @Serializable
    data class Row(
        val catalog: String,
        val version: Long,
    )
}
