/*
 * Names an asset either by local file path or by URL, as one sealed, serializable type.
 */
package com.belnonia.megadrum.features.create

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
sealed interface AssetRef {
    /**
     * The serial names "file" and "url" tag each variant in encoded data, so renaming them changes
     * the encoded form.
     */
    @Serializable
    @SerialName("file")
    data class Local(@JvmField val path: String) : AssetRef

    @Serializable
    @SerialName("url")
    data class Url(@JvmField val url: String) : AssetRef
}
