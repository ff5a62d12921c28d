package androidx.lifecycle

import com.belnonia.megadrum.R
import com.belnonia.megadrum.views.MultitouchView

/** The app's predicates on MultitouchView's selected touch mark type (its index in touchPointTypes). */
object n0_2 {
    private val drumsticks = setOf(R.drawable.drumsticks, R.drawable.drumsticks2, R.drawable.drumsticks3)

    /** A drumstick mark: drawn in its own colours, and not over the pedal bands. */
    @JvmStatic
    fun s(index: Int): Boolean =
        MultitouchView.touchPointTypes.values.toList().getOrNull(index) in drumsticks

    /** Any other mark, a small icon, is drawn with the padding. */
    @JvmStatic
    fun n(index: Int): Boolean = !s(index)
}
