/*
 * Routes the paywall's buttons by id to the activity. Ids other than 0 to 5 do nothing.
 */
package screens

import android.view.View
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.BuyPremiumActivity

/**
 * The paywall's buttons: 0 close, 1 continue after a purchase, 2 more features (shows or hides
 * the list), 3 the yearly plan, 4 the monthly plan, 5 subscribe to the selected plan.
 */
class PlanButtonClickListener(private val activity: BuyPremiumActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0, 1 -> activity.finish()
            // Toggles between visible and gone, so a list that is invisible becomes visible.
            2 -> activity.findViewById<View>(R.id.rvPremiumFeatures)!!.let {
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            3 -> {
                // All plan buttons are reset before the yearly one is highlighted, so only one
                // looks selected.
                activity.resetPlanButtonColors(v.context)
                activity.btnBuyPremiumYearlyPlan.setBackgroundResource(R.drawable.rounded_border_primary_dark_bg)
                activity.selectPlan("megadrum-pro-plan-yearly")
            }
            4 -> activity.selectMonthlyPlan()
            // Subscribes to whichever plan selectedPlanId holds when the button is pressed.
            5 -> activity.billingHelper.subscribe(activity.selectedPlanId)
        }
    }
}
