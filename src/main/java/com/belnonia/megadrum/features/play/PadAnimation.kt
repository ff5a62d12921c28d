package com.belnonia.megadrum.features.play

/** How a user pad animates when hit; SHRINK is the default of a new pad. */
enum class PadAnimation { SHRINK }
