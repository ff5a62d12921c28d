package com.belnonia.drumkit.model

/**
 * A kit the kit center offers: its name, and its path as DrumActivity reads it (the asset folder
 * number of a bundled kit, or the folder of a user kit).
 */
data class DrumKit(val name: String, val path: String)
