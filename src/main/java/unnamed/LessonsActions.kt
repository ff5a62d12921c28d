package unnamed

/** A stage bubble's state on the lessons map. */
enum class StageState { LOCKED, AVAILABLE, DONE }

/**
 * A tap on an open stage (after BackgroundTask case 11): opens the lesson to play it; a premium
 * lesson opens the premium screen unless the user is premium.
 */
class StageClickAction(@JvmField val stages: List<LessonInfo>, @JvmField val nav: Navigator) : Function1<Any?, Unit> {
    override fun invoke(stage: Any?) {
        val lesson = stage as LessonInfo
        if (lesson.isPremium && !PremiumState.isPremium.value) {
            Navigator.navigate(nav, "premium")
        } else {
            Navigator.navigate(nav, "lesson/" + lesson.id)
        }
    }
}
