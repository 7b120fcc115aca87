// Stand-in for the Google Mobile Ads reward item (a parameter type only; no reward is ever given).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
