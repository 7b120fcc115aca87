/*
 * Wraps one private SharedPreferences file holding two flags, first-time launch and auto-play. It
 * reads them from pref and writes them through a single editor created in the constructor.
 */
package com.hp.mood.constant;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    Context _context;
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "PREF_WELCOME";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private static final String PREF_AUTO_PLAY = "PREF_AUTO_PLAY";


    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so the value is stored when the setter returns.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Both getters default to true for a key never written, so a fresh install counts as a
        // first launch with auto-play on.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }


    public boolean isAutoPlay() {
        return pref.getBoolean(PREF_AUTO_PLAY, true);
    }

    public void setAutoPlay(boolean value) {
        editor.putBoolean(PREF_AUTO_PLAY, value).commit();
    }
}
