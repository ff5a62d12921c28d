/*
 * Premium purchase screen. onCreate wires the close, continue, more-features and both plan buttons
 * to PlanButtonClickListener, using a distinct code for each. It then preselects the monthly plan
 * and fills a fixed three-row feature list. Choosing a plan stores its id in selectedPlanId and
 * shows a loading text in the price view. It then creates a fresh BillingHelper whose price query
 * reports to PriceLoadCallback, along with the plan id and the price, period and discount views.
 * Both plan button fields must be assigned before any plan is selected, because the colour reset
 * reads both of them.
 */
package com.belnonia.megadrum.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.ViewScaler;

import com.belnonia.megadrum.R;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import billing.BillingHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import common.FeatureAdapter;

import screens.PlanButtonClickListener;
import screens.PriceLoadCallback;

import models.FeatureItem;

public final class BuyPremiumActivity extends AppCompatActivity {
    public static final int DEFAULT_ID;

    public BillingHelper billingHelper;

    public TextView btnBuyPremiumYearlyPlan;

    public TextView btnBuyPremiumMonthlyPlan;

    public String selectedPlanId;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Paints both plan buttons in the plain primary colour, so that only the button applied
     * afterwards stands out. Both button fields must already be set.
     */
    public final void resetPlanButtonColors(Context context) {
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        TextView textView = this.btnBuyPremiumYearlyPlan;
        textView.setBackgroundColor(color);
        TextView textView2 = this.btnBuyPremiumMonthlyPlan;
        textView2.setBackgroundColor(color);
    }

    public final void selectMonthlyPlan() {
        TextView monthlyPlanButton = this.btnBuyPremiumMonthlyPlan;
        Context context = monthlyPlanButton.getContext();
        resetPlanButtonColors(context);
        // Runs after the reset, so the dark rounded background replaces the plain colour on the
        // monthly button only.
        this.btnBuyPremiumMonthlyPlan.setBackgroundResource(R.drawable.rounded_border_primary_dark_bg);
        selectPlan("megadrum-pro-plan-monthly");
    }

    /**
     * Each call replaces billingHelper with a new instance and reassigns the subscribe card's
     * listener. The price view shows the loading string until PriceLoadCallback receives the
     * queried prices.
     */
    public final void selectPlan(String planId) {
        this.selectedPlanId = planId;
        CardView cardView = (CardView) findViewById(R.id.doSubscriptionButton);
        ViewScaler.scaleOnPress(cardView, 0.98f);
        TextView textView = (TextView) findViewById(R.id.totalPricePerCycle);
        textView.setText(getString(R.string.loading));
        TextView textView2 = (TextView) findViewById(R.id.tvDiscount);
        // 4 is View.INVISIBLE, so the discount view keeps its layout space while the prices load.
        textView2.setVisibility(4);
        TextView textView3 = (TextView) findViewById(R.id.tvPeriodDesc);
        cardView.setOnClickListener(new PlanButtonClickListener(this, 5));
        BillingHelper helper = new BillingHelper(this);
        this.billingHelper = helper;
        helper.queryPrices(new PriceLoadCallback(this, planId, textView, textView3, textView2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_buy_premium);
        Window window = getWindow();
        // immersive sticky fullscreen: hide status and navigation bars
        window.getDecorView().setSystemUiVisibility(5894);
        ((ImageButton) findViewById(R.id.buyPremiumClose)).setOnClickListener(new PlanButtonClickListener(this, 0));
        ((CardView) findViewById(R.id.cvPremiumPaymentSuccessContinue)).setOnClickListener(new PlanButtonClickListener(this, 1));
        ((TextView) findViewById(R.id.morePremiumFeatures)).setOnClickListener(new PlanButtonClickListener(this, 2));
        View yearlyPlanView = findViewById(R.id.btnBuyPremiumYearlyPlan);
        this.btnBuyPremiumYearlyPlan = (TextView) yearlyPlanView;
        View monthlyPlanView = findViewById(R.id.btnBuyPremiumMonthlyPlan);
        this.btnBuyPremiumMonthlyPlan = (TextView) monthlyPlanView;
        TextView textView = this.btnBuyPremiumYearlyPlan;
        textView.setOnClickListener(new PlanButtonClickListener(this, 3));
        TextView textView2 = this.btnBuyPremiumMonthlyPlan;
        textView2.setOnClickListener(new PlanButtonClickListener(this, 4));
        // Must follow the two field assignments above, because the reset inside reads both
        // buttons.
        selectMonthlyPlan();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvPremiumFeatures);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        FeatureItem[] features = new FeatureItem[3];
        features[0] = new FeatureItem(getString(R.string.no_ads));
        features[1] = new FeatureItem(getString(R.string.all_new_premium_features));
        features[2] = new FeatureItem(getString(R.string.no_loading_screens));
        // The three feature captions come from string resources and are shown in this fixed order.
        List list = CollectionsKt.listOf(features);
        recyclerView.setAdapter(new FeatureAdapter(list, 2));
    }
}
