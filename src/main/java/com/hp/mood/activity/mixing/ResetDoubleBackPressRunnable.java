/*
 * Runnable that clears the activity's doubleBackToExitPressedOnce flag when run, holding a strong
 * reference to that activity.
 */
package com.hp.mood.activity.mixing;

class ResetDoubleBackPressRunnable implements Runnable {
    final PlayMixingActivity activity;

    ResetDoubleBackPressRunnable(PlayMixingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.doubleBackToExitPressedOnce = false;
    }
}
