/*
 * Base tab of the kit center. A subclass supplies the kits, and this class inflates one text row
 * per kit, showing the empty-list message when there are none. A tap goes through openKit, which
 * either opens the kit through DrumKitCenterActivity or parks it in that activity's static fields
 * and shows the rewarded ad.
 */
package com.belnonia.megadrum.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.belnonia.drumkit.model.DrumKit
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.DrumKitCenterActivity
import com.belnonia.megadrum.listeners.SwitchCheckedListener

/**
 * A tab of the kit center: one row a kit. A picked kit opens at once, or, while ads are shown and
 * a rewarded ad is loaded, is queued behind that ad and opens when the ad is dismissed.
 */
abstract class KitListFragment : Fragment() {

    abstract fun kits(): List<DrumKit>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_kit_list, container, false)
        val list = view.findViewById<LinearLayout>(R.id.llKitList)!!
        // kits() is called once per view creation, so a changed list shows only after the view is
        // rebuilt.
        val kits = kits()
        view.findViewById<TextView>(R.id.tvNoKits)!!.visibility = if (kits.isEmpty()) View.VISIBLE else View.GONE
        for (kit in kits) {
            val row = inflater.inflate(R.layout.kit_list_item, list, false) as TextView
            row.text = kit.name
            row.setOnClickListener { openKit(kit) }
            list.addView(row)
        }
        return view
    }

    private fun openKit(kit: DrumKit) {
        val ad = DrumKitCenterActivity.rewardedAd
        // Both conditions must hold to take the ad path: with no loaded ad, or with the saved
        // show-ads choice off, the kit opens at once.
        if (ad != null && SwitchCheckedListener.showAds(requireActivity())) {
            DrumKitCenterActivity.kit = kit
            DrumKitCenterActivity.pendingKitOpen = true
            // The reward callback is empty, so on this path this method opens nothing itself; the
            // kit waits in kit and pendingKitOpen.
            ad.show(requireActivity()) { }
        } else {
            DrumKitCenterActivity.openDrumKit(kit)
        }
    }
}
