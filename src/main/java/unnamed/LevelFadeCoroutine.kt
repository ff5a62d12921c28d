package unnamed

/**
 * Moves [viewModel] to [targetLevel]. With [fadeIn] off the level is set at once; otherwise it
 * animates with a spec picked from [effect] or, when there is none, from the effect that the
 * current level implies.
 */
class LevelFadeCoroutine(
    private val viewModel: LevelController,
    private val targetLevel: Float,
    private val fadeIn: Boolean,
    private val range: LevelRange,
    private val effect: LevelEffect?,
) {
    suspend fun run() {
        val current = viewModel.level.value
        // Already at the target, so neither a snap nor an animation is issued.
        if (current == DpValue(targetLevel)) return

        if (!fadeIn) {
            // Instant set when fade-in disabled.
            viewModel.snapLevel(DpValue(targetLevel))
            return
        }

        // Infer the effect that led to the current level.
        val currentFade = viewModel.level.value
        val newEffect: LevelEffect? = when {
            currentFade == DpValue(0f) -> EffectA(0L)
            currentFade == range.level -> EffectB()
            currentFade == DpValue(0f) -> EffectC()
            else -> null
        }

        // A given effect decides alone; only without one does the inferred effect count.
        val fadeContext = if (effect != null) {
            // Every listed effect kind given by the caller uses the first context, and any other
            // kind ends in a snap.
            when (effect) {
                is EffectA, is EffectD, is EffectB, is EffectC ->
                    EffectContexts.first
                else -> null
            }
        } else if (newEffect != null) {
            when (newEffect) {
                is EffectA, is EffectD -> EffectContexts.second
                is EffectB -> EffectContexts.third
                is EffectC -> EffectContexts.second
                else -> null
            }
        } else {
            null
        }

        // With no spec from either source, the level is set at once, the same as with fade-in off.
        if (fadeContext != null) {
            viewModel.animateLevel(DpValue(targetLevel), fadeContext)
        } else {
            viewModel.snapLevel(DpValue(targetLevel))
        }
    }
}
