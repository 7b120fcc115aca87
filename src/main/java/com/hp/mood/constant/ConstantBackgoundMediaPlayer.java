/*
 * Keeps a static list of looping MediaPlayer slots for a background sound mix, indexed by play id,
 * and every method reads and replaces those slots in place. initMediaPlayer must run first,
 * because until then the list is empty and any slot lookup throws IndexOutOfBoundsException.
 * startAllSelected pairs the i-th mix sound with slot i, and stopAllSelected frees the playing
 * ones by the same index. PlaySound, StopSound and getAllocateMediaPlayId each work on single
 * slots. All state is static, so every caller in the process shares the same players.
 */
package com.hp.mood.constant;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.hp.mood.helper.PlaySound;
import com.hp.mood.model.MixSound;

import io.realm.RealmList;

import java.util.ArrayList;

public class ConstantBackgoundMediaPlayer {
    static String TAG = "com.hp.mood.constant.ConstantBackgoundMediaPlayer";
    public static MediaPlayer mediaPlayer1;
    public static MediaPlayer mediaPlayer2;
    public static MediaPlayer mediaPlayer3;
    public static MediaPlayer mediaPlayer4;
    public static MediaPlayer mediaPlayer5;
    static ArrayList<MediaPlayer> mediaPlayersList = new ArrayList<>();


    /**
     * Rebuilds the list as six slots, 0 to 5, from the current values of the static fields, with
     * mediaPlayer1 going into both slot 0 and slot 1.
     */
    public static void initMediaPlayer() {
        mediaPlayersList.clear();
        mediaPlayersList.add(mediaPlayer1);
        mediaPlayersList.add(mediaPlayer1);
        mediaPlayersList.add(mediaPlayer2);
        mediaPlayersList.add(mediaPlayer3);
        mediaPlayersList.add(mediaPlayer4);
        mediaPlayersList.add(mediaPlayer5);
    }

    public static boolean PlaySound(Context context, int playId, int resId) {
        MediaPlayer mediaPlayer = null;
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared; setLooping
            // then throws, the catch logs it, and the slot stays as it was.
            mediaPlayer = MediaPlayer.create(context, resId);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "PlaySound: " + playId);
        }

        if (mediaPlayer != null) {

            mediaPlayersList.set(playId, mediaPlayer);
        }

        // Returns true in every case, even when no player was created.
        return true;
    }

    public static void startAllSelected(Context context, RealmList<MixSound> mixSounds) {

        for (int i = 0; i < mixSounds.size(); i++){
        MixSound sound = null;
        MediaPlayer mediaPlayer = null;

        try {
            sound = mixSounds.get(i);
            // Slot i is paired with the i-th mix sound by position, so a mix longer than six
            // sounds throws here, and the outer catch logs it and moves on.
            mediaPlayer = mediaPlayersList.get(i);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            try {
                mediaPlayer = MediaPlayer.create(context, PlaySound.getSoundResource(sound.getId().intValue()));
                mediaPlayer.setLooping(true);
                mediaPlayer.start();

            } catch (Exception e) {
                Log.e(TAG, "PlaySound: " + sound.getId());
            }

            if (mediaPlayer != null) {
                mediaPlayersList.set(i, mediaPlayer);
            }
        } catch (Exception e) {
            Log.e(TAG, "startAllSelected: " + e);
        }
            // Sent once per mix sound, inside the loop, whether or not that sound started.
            Intent intent = new Intent("android.intent.action.TimerBackgound");
            context.sendBroadcast(intent);
    }
    }

    /**
     * Stops and releases only players that are currently playing, and frees their slots; idle
     * players are left in their slots.
     */
    public static void stopAllSelected(Context context, RealmList<MixSound> mixSounds) {

        for (int i = 0; i < mixSounds.size(); i++) {
            MixSound sound = mixSounds.get(i);
            // This lookup is outside any try, so a mix longer than the six slots throws out of the
            // method.
            MediaPlayer mediaPlayer = mediaPlayersList.get(i);

            if (mediaPlayer != null ) {

                try {

                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayersList.set(i, null);
                        mediaPlayer = null;
                    }

                    // An idle player reaches here unchanged and is written back to its own slot.
                    if (mediaPlayer != null) {
                        mediaPlayersList.set(i, mediaPlayer);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "PlaySound: " + sound.getId());
                }



            }
        }

    }

    public static boolean StopSound(Context context, int playId) {
        MediaPlayer mediaPlayer = mediaPlayersList.get(playId);

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayersList.set(playId, null);
        } else {

            mediaPlayersList.set(playId, mediaPlayer);
        }

        return true;
    }

    /**
     * Returns the first empty slot from 1 to 5, e.g. 3 when slots 1 and 2 hold players. 100 means
     * no slot is free and lies outside the list, so passing it to PlaySound or StopSound throws.
     */
    public static int getAllocateMediaPlayId() {
        // we are always starting new sound from id 1. assuming id 0 is occupied.
        if (mediaPlayersList.get(1) == null) {
            return 1;
        } else if (mediaPlayersList.get(2) == null) {
            return 2;
        } else if (mediaPlayersList.get(3) == null) {
            return 3;
        } else if (mediaPlayersList.get(4) == null) {
            return 4;
        } else if (mediaPlayersList.get(5) == null) {
            return 5;
        }


        return 100;
    }

}
