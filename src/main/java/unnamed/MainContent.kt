/*
 * Builds the root UI. ThemeStore's mode and color states become dark or light colors, which are
 * provided, together with the billing manager, as composition locals. Every route is then
 * registered on one NavHost graph, whose single destination function picks the screen from the
 * route string. A launched effect keyed on Unit feeds deep links into the same navigator: first
 * the one cached by DeepLinkParser, then every later event.
 */
package unnamed

import android.content.res.Configuration
import com.belnonia.megadrum.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The app's root composable, as the lambda MainActivity hands to setContent (kind 0): the theme
 * from ThemeStore, the activity's BillingManager as LocalBillingManager, and the navigation host
 * with every route the app navigates to. The pending deep link is consumed on start and later
 * ones are collected.
 */
class MainContent(@JvmField val owner: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            // Any other kind draws nothing and still returns Unit.
            0 -> root(owner as MainActivity, c)
        }
        return Unit
    }

    private fun root(activity: MainActivity, c: Composer) {
        val mode = ComposeEffects.collectAsState(ThemeStore.modeState, ThemeMode.SYSTEM, c).value
        val colorTheme = ComposeEffects.collectAsState(ThemeStore.colorState, null, c).value
        // The uiMode bits masked with UI_MODE_NIGHT_MASK equal UI_MODE_NIGHT_YES only while the
        // device is in night mode.
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // Example: SYSTEM during night mode is dark. Any mode other than DARK or SYSTEM is never
        // dark.
        val dark = mode == ThemeMode.DARK || (mode == ThemeMode.SYSTEM && night)
        c.provide(AppTheme.LocalDarkTheme, dark) {
            c.provide(AppTheme.LocalColorTheme, colorTheme) {
                val colors = AppUtils.getColorScheme(colorTheme as ColorTheme?)
                // Dark uses the scheme as returned; light uses colors.light() of the same scheme.
                c.provide(AppTheme.LocalColors, if (dark) colors else colors.light()) {
                    // Nested inside the theme providers, so every route sees the theme values and
                    // the billing manager.
                    c.provide(LocalBillingManager.INSTANCE, activity.billingManager) {
                        navigation(c)
                    }
                }
            }
        }
    }

    private fun navigation(c: Composer) {
        val nav = NavHost.rememberNavController(c)
        val graph = NavHost()
        // Every route shares one lambda, and destination picks the screen from entry.route.
        for (route in ROUTES) graph.composable(route) { composer, entry -> destination(composer, nav, entry) }
        NavHost.host(c, nav, START_ROUTE, graph)
        // Keyed on Unit, so it starts once and keeps collecting for as long as navigation stays
        // composed.
        ComposeEffects.launchedEffect(c, DeepLinkEffect(nav), Unit)
    }

    /** The screen of a route; a route whose screen is not in the build shows nothing yet. */
    private fun destination(c: Composer, nav: Navigator, entry: Navigator.Entry) {
        // Each ROUTES entry has a branch here. A route added to ROUTES without one falls to else
        // and draws nothing.
        when (entry.route) {
            START_ROUTE -> PlayScreenKt.PlayScreen(nav, null, c, 0)
            "music", "preaccess_loop/{id}" -> MusicScreenKt.MusicScreen(nav, c, 0)
            "preaccess_lesson/{id}" -> ComposeEffects.launchedEffect(c, LessonLinkEffect(nav, entry.argument("id")), entry)
            "lessons" -> LessonsUi.LessonsScreen(nav, null, c, 0)
            "lesson/{id}" -> LessonScreens.LessonPlay(nav, entry, c)
            "achievements" -> LessonScreens.Achievements(nav, c)
            "lesson_ranks" -> LessonScreens.Ranks(nav, c)
            "lesson_store" -> LessonScreens.Store(nav, c)
            "settings" -> AppUtils.settingsScreen(nav, c, 0)
            "premium" -> PremiumUi.PremiumScreen(nav, c, 0)
            "kits" -> KitsUiKt.KitsScreen(nav, null, c, 0)
            "kit_editor" -> KitEditorScreen.show(nav, entry, c)
            "recording_done/{name}" -> LessonsUi.RecordingItem(nav, entry.argument("name") ?: "", c, 0)
            else -> {}
        }
    }

    /** Opens the deep link that the launch intent left, then each one a new intent brings. */
    class DeepLinkEffect(private val nav: Navigator) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val pending = DeepLinkParser.cachedValue
            if (pending != null) {
                // Cleared before navigating, so the cached link is opened only once even if the
                // effect starts again.
                DeepLinkParser.cachedValue = null
                nav.navigate(pending)
            }
            // collect suspends for as long as the effect runs, and each event must be a route
            // string.
            DeepLinkParser.events.collect { target -> nav.navigate(target as String) }
        }
    }

    companion object {
        const val START_ROUTE = "play"

        /** Every route the app navigates to. */
        @JvmField
        val ROUTES = listOf(
            START_ROUTE, "kits", "music", "lessons", "premium", "settings", "achievements", "lesson_ranks",
            "lesson_store", "lesson/{id}", "kit_editor", "recording_done/{name}", "preaccess_lesson/{id}",
            "preaccess_loop/{id}",
        )
    }
}
