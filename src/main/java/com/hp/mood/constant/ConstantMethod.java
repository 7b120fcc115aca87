package com.hp.mood.constant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.hp.mood.R;
import com.hp.mood.model.Music;
import com.hp.mood.model.Sleep;
import com.hp.mood.realm.RealmHelper;

/**
 * Small static helpers shared by the screens, adapters and the audio service.
 */
public class ConstantMethod {

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The download folder, the one DownloadFragment lists.
     */
    public static String getLocalDirectoryPath(Context context) {
        return Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name);
    }

    /**
     * DownloadFragment removes the app name from a file name and looks the rest up as mp3_name.
     */
    public static String getFileName(Context context, Music music) {
        return context.getString(R.string.app_name) + music.getMp3_name();
    }

    public static String getFileName(Context context, Sleep sleep) {
        return context.getString(R.string.app_name) + "sleep_" + sleep.getId() + ".mp3";
    }

    /**
     * Pauses the playing mix sounds and marks the mix stopped. Without a helper nothing is done.
     */
    public static void stopAllSounds(Context context, RealmHelper realmHelper) {
        if (realmHelper == null) {
            return;
        }
        ConstantMediaPlayer.stopAllSelected(context, realmHelper, true);
        setBooleanPreference(context, false, "Pref_Is_Play");
    }

    public static boolean getBooleanPreferenceWithDefaultVal(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanPreference(Context context, boolean value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The drawable resource id for a drawable name, 0 when there is none.
     */
    public static int getDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void startShakeAnimation(Context context, View view) {
        Animation animation = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        startRepeating(view, animation);
    }

    public static void startShakeAnimation2(Context context, View view) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.02f, Animation.RELATIVE_TO_SELF, 0.02f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        startRepeating(view, animation);
    }

    private static void startRepeating(View view, Animation animation) {
        animation.setDuration(150);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * Top spacer of a home row's first child, in percent of the device height: the rows step
     * 20, 15, 12 and then repeat.
     */
    public static int mod(int position) {
        int[] heights = {20, 15, 12};
        return heights[position % 3];
    }

    /**
     * Top spacer of a Deep row, in percent of the device height: 5 on even rows, 10 on odd ones.
     */
    public static int mod2(int position) {
        return position % 2 == 0 ? 5 : 10;
    }
}
