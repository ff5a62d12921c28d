/*
 * Parts of the premium screen: a clock and purchase flags, the plan offer record, an entry effect,
 * and click handlers for purchase, restore, back, plan choice and details. It also holds the plan
 * card's content, a details dialog and restart lambdas. Purchase and restore both go through
 * BillingManager and both accept a null manager. The plan card shares selectedPlan between the
 * plan options, which write it, and the purchase button, which reads it when tapped.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.belnonia.megadrum.R
import kotlinx.coroutines.CoroutineScope

/** The recent-purchase window of the premium screen: the time of the last purchase, if any. */
object Clock {
    /**
     * Returns the current wall-clock time in milliseconds each time it is called.
     */
    @JvmField
    val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Mutable global in milliseconds, 0 until something assigns it.
     */
    @JvmField
    var lastTime = 0L

    @JvmField
    var restored = false
}

/** The plan the paywall offers first: its base plan, whether it is marked, and its button text. */
class PlanOffer(@JvmField val productId: String, @JvmField val highlight: Boolean, @JvmField val ctaRes: Int)

/** The premium screen's entry effect (keyed on the A/B variant): a purchase just made closes the paywall. */
class PremiumEntryEffect(
    @JvmField val context: Context,
    @JvmField val restored: Boolean,
    @JvmField val nav: Navigator,
    @JvmField val variant: ComposeState,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the restored flag captured at construction decides. context and variant are not
        // read, and the effect does nothing when restored is false.
        if (restored) nav.popBackStack()
    }
}

/** onPlanSelected of the paywall (kind 6): Play's purchase of the chosen base plan. */
class PlanPurchaseLambda(@JvmField val kind: Int, @JvmField val billingManager: BillingManager?) : Function1<Any?, Any?> {
    override fun invoke(planId: Any?): Any? {
        // The plan id must be a String; with no manager the tap does nothing.
        billingManager?.launchPurchase(planId as String)
        return Unit
    }
}

/** The restore button: checks the purchases again and tells what it found. */
class RestoreAction(
    @JvmField val billingManager: BillingManager?,
    @JvmField val activity: Activity?,
    @JvmField val restoredText: String,
    @JvmField val noneText: String,
    @JvmField val unavailableText: String,
) : Function0<Any?> {
    /**
     * With no manager, the unavailable text is toasted at once. Otherwise the result is judged
     * inside runWhenConnected's callback, so the toast can come later.
     */
    override fun invoke(): Any? {
        val manager = billingManager
        if (manager == null) {
            toast(unavailableText)
            return Unit
        }
        manager.runWhenConnected { result ->
            toast(
                when {
                    // An unavailable result wins over the premium flag; otherwise premium being on
                    // counts as a successful restore.
                    result == BillingUnavailable -> unavailableText
                    PremiumState.isPremium.value -> restoredText
                    else -> noneText
                }
            )
        }
        return Unit
    }

    /**
     * Without an activity no toast is shown.
     */
    private fun toast(text: String) {
        activity?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }
}

/** The premium screen's back button (kind 1). */
class AnalyticsClickLambda(@JvmField val nav: Navigator, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // kind is not read; every instance pops the back stack.
        nav.popBackStack()
        return Unit
    }
}

/** A plan option's click: 0 picks the yearly plan, 1 the monthly one. */
class PlanSelectLambda(@JvmField val onSelect: Function1<Any?, Any?>, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 0 maps to the yearly id and any other kind to the monthly one.
        onSelect.invoke(if (kind == 0) "megadrum-pro-plan-yearly" else "megadrum-pro-plan-monthly")
        return Unit
    }
}

/** Clears a remembered flag (kind 3: closes the plan details). */
class FlagLambda(@JvmField val flag: ComposeState, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Always writes false, whatever the kind.
        flag.value = false
        return Unit
    }
}

/** The root's semantics block (kind 23): test tags as resource ids, which the node tree doesn't keep. */
class SemanticsLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Adds nothing to the receiver and always returns Unit.
     */
    override fun invoke(receiver: Any?): Any? = Unit
}

/**
 * The plan card: what premium gives, the two plans, the chosen plan's price, the purchase button,
 * restore and the plan details.
 */
class PlanCardContent(
    @JvmField val detailsVisible: ComposeState,
    @JvmField val priceState: PriceState,
    @JvmField val planOffer: PlanOffer,
    @JvmField val selectedPlan: ComposeState,
    @JvmField val onPlanSelected: Function1<Any?, Any?>,
    @JvmField val onRestore: Function0<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Emits in a fixed order: three feature lines, the plan options, the price, then three
     * buttons.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        for (feature in intArrayOf(R.string.premium_feature_kits, R.string.premium_feature_loops, R.string.premium_feature_ads)) {
            PremiumUi.FeatureLine(UiResources.string(feature, c), c, 0)
        }
        // The cast fails if selectedPlan holds null or a non-String.
        val plan = selectedPlan.value as String
        PremiumUi.PlanOptions(plan, planOffer.highlight, { id: Any? -> selectedPlan.value = id }, c, 0)
        PremiumUi.PlanPrice(priceState, plan, c, 0)
        // The button reads selectedPlan again at tap time, so it buys the plan chosen last, not
        // the one read during composition.
        button(UiResources.string(planOffer.ctaRes, c), c) { onPlanSelected.invoke(selectedPlan.value) }
        button(UiResources.string(R.string.premium_restore, c), c) { onRestore.invoke() }
        // Only sets the flag; showing the dialog is left to whoever reads detailsVisible.
        button(UiResources.string(R.string.premium_details, c), c) { detailsVisible.value = true }
        return Unit
    }

    /**
     * All three buttons share one style: bold 16sp text in the blue colour, made clickable through
     * withSemanticsModifier.
     */
    private fun button(label: String, c: Composer, onClick: () -> Unit) {
        TextComposables.Text(label, AppUiUtils.withSemanticsModifier(Modifier.INSTANCE, false, null, onClick, 15), PremiumUi.COLOR_BLUE,
            ComposerUtils.sp(16), FontWeight.BOLD, 0L, null, TextFormatter(3), 0L, 0, false, 0, 0, null, c, 0, 0, 0)
    }
}

/** The plan details dialog (kind 0) and its restart (kind 1). */
class PremiumContainerContent(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val onDismiss: Function0<Any?>) :
    Function2<Any?, Any?, Any?> {
    /**
     * Secondary constructor for the dialog content, with changed fixed at 0.
     */
    constructor(kind: Int, onDismiss: Function0<Any?>) : this(0, kind, onDismiss)

    override fun invoke(composer: Any?, unused: Any?): Any? {
        val c = composer as Composer
        // Any kind other than 0 restarts PremiumContainer with the captured dismiss handler.
        when (kind) {
            0 -> {
                TextComposables.Text(UiResources.string(R.string.premium_details_text, c), null, PremiumUi.COLOR_TEAL, ComposerUtils.sp(14),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
                // The close label calls onDismiss when tapped.
                TextComposables.Text(UiResources.string(R.string.close, c), AppUiUtils.withSemanticsModifier(Modifier.INSTANCE, false, null, onDismiss, 15),
                    PremiumUi.COLOR_BLUE, ComposerUtils.sp(16), FontWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            }
            else -> PremiumUi.PremiumContainer(onDismiss, c, changed or 1)
        }
        return Unit
    }
}

/** The premium screen's composable pieces: the back button's arrow and the premium member's card. */
object PremiumComposables {
    @JvmField
    val iconButtonContent = ComposableLambda(-1394410021, false, { composer: Any?, _: Any? ->
        val c = composer as Composer
        Icon.draw(VectorIcon("AutoMirrored.Filled.ArrowBack"), UiResources.string(R.string.common_back, c), Modifier.INSTANCE, ThemeColors.PrimaryText, c, 0, 0)
        Unit
    })

    /**
     * This lambda takes three parameters, a scope first, while iconButtonContent takes two.
     */
    @JvmField
    val loadingCardContent = ComposableLambda(1523108337, false, { _: Any?, composer: Any?, _: Any? ->
        val c = composer as Composer
        PremiumUi.FeatureLine(UiResources.string(R.string.premium_active, c), c, 0)
        Unit
    })
}

/** Restarts of the premium screen's composables. */
class TextRestartLambda(@JvmField val changed: Int, @JvmField val text: String, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * kind is not read; every instance restarts FeatureLine with its text.
     */
    override fun invoke(composer: Any?, unused: Any?): Any? {
        PremiumUi.FeatureLine(text, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * Restarts PlanCard with the captured arguments; kind is not read.
 */
class PlanCardRestart(
    @JvmField val variant: String?,
    @JvmField val priceState: PriceState,
    @JvmField val onPlanSelected: Function1<*, *>,
    @JvmField val onRestore: Function0<*>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        PremiumUi.PlanCard(variant, priceState, onPlanSelected, onRestore, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * Restarts PlanOption and passes defaults unchanged; only changed gets its lowest bit forced.
 */
class PlanOptionRestart(
    @JvmField val label: String,
    @JvmField val selected: Boolean,
    @JvmField val onClick: Function0<*>,
    @JvmField val modifier: Modifier,
    @JvmField val check: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        PremiumUi.PlanOption(label, selected, onClick, modifier, check, composer as Composer, changed or 1, defaults)
        return Unit
    }
}

class PlanOptionsRestart(
    @JvmField val plan: String,
    @JvmField val highlight: Boolean,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        PremiumUi.PlanOptions(plan, highlight, onSelect, composer as Composer, changed or 1)
        return Unit
    }
}

class PriceRestartLambda(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val priceState: PriceState, @JvmField val plan: String) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        PremiumUi.PlanPrice(priceState, plan, composer as Composer, changed or 1)
        return Unit
    }
}

/** Kind 1: the start alignment of a spaced row (no layout here); kind 2: PriceLoadingIndicator's restart. */
class SharedLambda(@JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Single-argument form, with changed 0.
     */
    constructor(kind: Int) : this(0, kind)

    override fun invoke(composer: Any?, unused: Any?): Any? {
        // Kind 1 and any other kind do nothing. Kind 2 passes changed before the composer, the
        // reverse of the other restarts.
        if (kind == 2) PremiumUi.PriceLoadingIndicator(changed or 1, composer as Composer)
        return Unit
    }
}
