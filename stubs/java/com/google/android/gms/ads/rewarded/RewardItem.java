// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.rewarded): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/**
 * This is empty, unlike Google's RewardItem, which carries getAmount() and getType().
 */
public final class RewardItem {
}
