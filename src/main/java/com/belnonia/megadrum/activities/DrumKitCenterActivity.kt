/*
 * Lets the user choose a drum kit. Two menu items swap a default-kit list and a user-kit list into
 * one content area. Choosing a kit hands its path back to the caller as the result and finishes
 * the activity. The companion object holds static state that RewardedAdCallback reads, so
 * openDrumKit needs onCreate to have assigned activity first. Unless ads are turned off, a
 * rewarded ad loads in the background, and its callbacks hide the progress view whether or not an
 * ad arrives.
 */
package com.belnonia.megadrum.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.belnonia.drumkit.model.DrumKit
import com.belnonia.megadrum.listeners.BackClickListener
import com.belnonia.megadrum.listeners.SwitchCheckedListener
import com.belnonia.megadrum.fragments.DefaultKitsFragment
import com.belnonia.megadrum.fragments.UserKitsFragment
import com.belnonia.megadrum.config.AppFlags

import com.google.firebase.analytics.FirebaseAnalytics
import com.belnonia.megadrum.R

import ads.BannerAds

class DrumKitCenterActivity : FragmentActivity() {

    /**
     * Read once when the instance is built, and every fragment swap here goes through it.
     */
    val fm: FragmentManager = supportFragmentManager

    companion object {
        /**
         * RewardedAdCallback reads this when a dismissed ad should open a kit, and reading it
         * before anything assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var kit: DrumKit
        lateinit var activity: DrumKitCenterActivity
        /**
         * When true, dismissing the rewarded ad opens kit, and each successful ad load resets it
         * to false.
         */
        var pendingKitOpen: Boolean = false
        var rewardedAd: RewardedAd? = null
        /**
         * Logs a select_drumkit analytics event, then returns the kit's path under the extra
         * drumKitPath with RESULT_OK and finishes the stored instance. The intent names
         * DrumActivity, but it is only handed back as a result and is never started here.
         */
        fun openDrumKit(drumKit: DrumKit) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "drumkit")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, drumKit.name)
            mFirebaseAnalytics.logEvent("select_drumkit", bundle)
            val drumActivityIntent = Intent(activity, DrumActivity::class.java)
            drumActivityIntent.putExtra("drumKitPath", drumKit.path)
            activity.setResult(Activity.RESULT_OK, drumActivityIntent)
            activity.finish()
        }
    }

    /**
     * The tapped view's tag picks the fragment: user shows user kits, and default or any other tag
     * shows default kits. Below API 23 the permission check counts as missing.
     */
    fun handleMenuClick(view: View) {
        val fragTran = fm.beginTransaction()
        val frag: Fragment = when (view.tag) {
            "default" -> DefaultKitsFragment()
            "user" -> {
                val hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                if (!hasPermission) {
                    try {
                        // Without read-storage permission it asks for it with request code 123 and
                        // returns, leaving the content and the highlight unchanged.
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 123)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The failure is printed and then rethrown, not swallowed.
                        throw e
                    }
                }
                UserKitsFragment()
            }
            else ->  DefaultKitsFragment()
        }
        // replace drops whatever fragment the container held before adding the new one.
        fragTran.replace(R.id.drumKitCenterContent, frag)
        fragTran.commit()
        val menuContainer = findViewById<LinearLayout>(R.id.llDrumKitCenterMenuContainer)
        val currentlySelectedMenuItem = menuContainer.getChildAt(0)
        updateMenuItem(currentlySelectedMenuItem, false)
        // The other items are cleared too, so only the tapped one stays highlighted.
        menuContainer.forEach { updateMenuItem(it, false) }
        updateMenuItem(view, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drum_kit_center)

        // Only on first creation, because after recreation the fragment manager restores the shown
        // fragment and adding again would stack a second one. The first menu item is highlighted
        // to match.
        if (savedInstanceState == null) {
            val fragTran = fm.beginTransaction()
            fragTran.add(R.id.drumKitCenterContent, DefaultKitsFragment(), null)
            fragTran.commit()
            val menuContainer = findViewById<LinearLayout>(R.id.llDrumKitCenterMenuContainer)
            val currentlySelectedMenuItem = menuContainer.getChildAt(0)
            updateMenuItem(currentlySelectedMenuItem, true)
        }

        // Gives a normal, colored status bar: the translucent and fullscreen flags are cleared and
        // the bar is painted colorPrimaryDark.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val toolbarTitle = findViewById<TextView>(R.id.fakeToolbarTitle)
        toolbarTitle.text = title

        val backButton = findViewById<ImageButton>(R.id.fakeToolbarBack)
        val backClickListener = BackClickListener(this)
        backButton.setOnClickListener(backClickListener)

        BannerAds.load(R.string.admob_banner_drumkit_center_activity, this, R.id.fakeToolbarAdviewContainer)

        val showAdsSwitch = findViewById<SwitchCompat>(R.id.swShowAdsDrumkitCenter)
        val switchListener = SwitchCheckedListener(this, showAdsSwitch)
        showAdsSwitch.setOnCheckedChangeListener(switchListener)
        // With ads off, the show-ads toggle is hidden entirely.
        if(AppFlags.adsDisabled) {
            val showAdsContainer = findViewById<LinearLayout>(R.id.llShowAdsContainer)
            showAdsContainer.visibility = View.GONE
        }

        // This static reference must be set before openDrumKit or RewardedAdCallback runs.
        activity = this

        // With ads off nothing is loading, so progress is hidden at once. Otherwise it stays until
        // a load callback hides it.
        if(AppFlags.adsDisabled) {
            showProgress(false)
        }
        else {
            loadRewardedAd()
        }

        // Permission is also asked on every start, with the same request code 123 as the menu
        // path.
        val hasReadExternalPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val shouldRequestPermission = !hasReadExternalPermission
        if (shouldRequestPermission) {
            try {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 123)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * The progress view and the master container are never visible together.
     */
    fun showProgress(show: Boolean) {
        val llProgress = findViewById<LinearLayout>(R.id.progressDrumKitCenter)
        val llMasterContainer = findViewById<LinearLayout>(R.id.drumKitCenterMasterContainer)
        llProgress.visibility = if(show) View.VISIBLE else View.GONE
        llMasterContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Starts an asynchronous load. On success the ad is stored statically, wired to
     * RewardedAdCallback, and pendingKitOpen is reset.
     */
    fun loadRewardedAd() {
        val rewardedAdRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        RewardedAd.load(this, getString(R.string.admob_rewarded_drumkit), rewardedAdRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("megadrum-logs", adError.message)
                rewardedAd = null
                showProgress(false)
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d("megadrum-logs", "Ad was loaded.")
                rewardedAd = ad
                ad.fullScreenContentCallback = RewardedAdCallback()
                pendingKitOpen = false
                showProgress(false)
            }
        })
        // This runs as soon as load is called, not when it finishes, so it only re-wires an ad
        // already stored earlier.
        if (rewardedAd != null) {
            rewardedAd!!.fullScreenContentCallback = RewardedAdCallback()
        }
    }

    /**
     * Expects container to be a ViewGroup whose first child is an ImageView and second a TextView,
     * and other layouts throw ClassCastException. Selected items get a colorPrimary background
     * with white icon and text; unselected items get a transparent background with default_text.
     */
    fun updateMenuItem(container: View, isSelected: Boolean) {
        if(isSelected) {
            container.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        } else {
            container.setBackgroundColor(Color.TRANSPARENT)
        }
        val color = if(isSelected) R.color.white else R.color.default_text

        val cGroup = container as ViewGroup
        val iv = cGroup.getChildAt(0) as ImageView
        // MULTIPLY multiplies icon pixels by the tint, so white leaves the icon unchanged and
        // default_text darkens it.
        iv.setColorFilter(ContextCompat.getColor(this, color),  PorterDuff.Mode.MULTIPLY)
        val tv = cGroup.getChildAt(1) as TextView
        tv.setTextColor(resources.getColor(color))
    }
}
