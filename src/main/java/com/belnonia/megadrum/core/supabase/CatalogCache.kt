/*
 * Wraps a generic list of items with a version number, for serialization.
 */
package com.belnonia.megadrum.core.supabase

import kotlinx.serialization.Serializable

class CatalogCache {

    @Serializable
    data class Entry<T>(val version: Long, val items: List<T>)
}
