/*
 * Single-method callback receiving whether a reward was earned.
 */
package com.hp.mood.interfaces;

public interface OnRewardedListener {
    void onRewardedResponse(boolean isEarnedReward);
}
