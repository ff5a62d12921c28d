/*
 * Tests a mark's drawable, found by index in touchPointTypes' values, against the three drumstick
 * drawables.
 */
package com.belnonia.megadrum.views

import com.belnonia.megadrum.R

/** The app's predicates on MultitouchView's selected touch mark type (its index in touchPointTypes). */
object TouchMarks {
    /**
     * An index past the end gives null from getOrNull, which isn't in this set, so it counts as an
     * icon.
     */
    private val drumsticks = setOf(R.drawable.drumsticks, R.drawable.drumsticks2, R.drawable.drumsticks3)

    /** A drumstick mark: drawn in its own colours, and not over the pedal bands. */
    @JvmStatic
    fun isDrumstick(index: Int): Boolean =
        MultitouchView.touchPointTypes.values.toList().getOrNull(index) in drumsticks

    /** Any other mark, a small icon, is drawn with the padding. */
    @JvmStatic
    fun isIcon(index: Int): Boolean = !isDrumstick(index)
}
