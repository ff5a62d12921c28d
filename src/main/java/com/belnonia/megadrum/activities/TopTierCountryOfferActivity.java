/*
 * Shows the top-tier country offer screen in immersive fullscreen, stores a preference flag saying
 * an offer was already shown, then attaches a click listener to the close button and to the accept
 * card, both of one listener class.
 */
package com.belnonia.megadrum.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import base.BaseActivity;

import com.belnonia.megadrum.R;

import listeners.TopTierCountryClickListener;

public final class TopTierCountryOfferActivity extends BaseActivity {
   public static final int defaultIndex = 0;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.top_tier_country_offer);
      Window window = this.getWindow();
      // Immersive sticky fullscreen: hide status and navigation bars with a stable layout
      window.getDecorView().setSystemUiVisibility(5894);
      // Mode 0 is private mode, so the preferences file belongs to this app alone.
      SharedPreferences.Editor editor = this.getSharedPreferences("global_preferences_key", 0).edit();
      editor.putBoolean("already_showed_invite_challenge_offer", true);
      // apply saves in the background rather than blocking onCreate as commit would.
      editor.apply();
      ((ImageButton)this.findViewById(R.id.topTierCountryClose)).setOnClickListener(new TopTierCountryClickListener(this, 0));
      ((CardView)this.findViewById(R.id.topTierCountryAccept)).setOnClickListener(new TopTierCountryClickListener(this, 1));
   }
}
