/*
 * Manages twelve static MediaPlayer slots for the sounds listed by RealmHelper's play list, each
 * sound's play id picking its slot. initMediaPlayer must run before the other methods, since every
 * lookup indexes the list. startAllSelected and stopAllSelected walk the same Realm list. Stopping
 * pauses playing sounds and fills empty slots with prepared, unstarted players, so a later start
 * only has to call start() on them. PlaySound, startAllSelected and StopSound send the
 * android.intent.action.Counter broadcast after changing slots.
 */
package com.hp.mood.constant;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.hp.mood.helper.PlaySound;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public class ConstantMediaPlayer {

    static String TAG = "com.hp.mood.constant.ConstantMediaPlayer";

    /**
     * Upper end of the integer volume scale that setMediaPlayerVolume divides by.
     */
    public static final int MAX_VOLUME = 100;
    public static MediaPlayer mediaPlayer1;
    public static MediaPlayer mediaPlayer2;
    public static MediaPlayer mediaPlayer3;
    public static MediaPlayer mediaPlayer4;
    public static MediaPlayer mediaPlayer5;
    public static MediaPlayer mediaPlayer6;
    public static MediaPlayer mediaPlayer7;
    public static MediaPlayer mediaPlayer8;
    public static MediaPlayer mediaPlayer9;
    public static MediaPlayer mediaPlayer10;
    public static MediaPlayer mediaPlayer11;


    static ArrayList<MediaPlayer> mediaPlayersList = new ArrayList<>();

    /**
     * Fills twelve slots, 0 to 11, with the current values of the static fields, with mediaPlayer1
     * going into both slot 0 and slot 1.
     */
    public static void initMediaPlayer() {
        mediaPlayersList.clear();
        mediaPlayersList.add(mediaPlayer1);
        mediaPlayersList.add(mediaPlayer1);
        mediaPlayersList.add(mediaPlayer2);
        mediaPlayersList.add(mediaPlayer3);
        mediaPlayersList.add(mediaPlayer4);
        mediaPlayersList.add(mediaPlayer5);
        mediaPlayersList.add(mediaPlayer6);
        mediaPlayersList.add(mediaPlayer7);
        mediaPlayersList.add(mediaPlayer8);
        mediaPlayersList.add(mediaPlayer9);
        mediaPlayersList.add(mediaPlayer10);
        mediaPlayersList.add(mediaPlayer11);
    }

    public static boolean PlaySound(Context context, int playId, int resId) {
        MediaPlayer mediaPlayer = null;
        try {
            // A null from MediaPlayer.create makes setLooping throw and the catch logs it, leaving
            // the slot unchanged; the broadcast below is still sent and true still returned.
            mediaPlayer = MediaPlayer.create(context, resId);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "PlaySound: " + playId);
        }

        if (mediaPlayer != null) {

            mediaPlayersList.set(playId, mediaPlayer);
        }

        Intent intent = new Intent("android.intent.action.Counter");
        // startAllSelected sends these same two fixed extras, while StopSound sends this action
        // without extras.
        intent.putExtra("incomingSms", "hello");
        intent.putExtra("incomingPhoneNumber", "555010123");
        context.sendBroadcast(intent);

        return true;
    }

    /**
     * The int arguments on the 0 to MAX_VOLUME scale become MediaPlayer's 0.0 to 1.0 gain, e.g. 30
     * gives 0.3. An empty slot is skipped silently, and a playId outside 0 to 11 throws.
     */
    public static void setMediaPlayerVolume(Sound sound, int left, int right) {
        MediaPlayer mediaPlayer = mediaPlayersList.get(sound.getPlayId());
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume((float) left / MAX_VOLUME, (float) right / MAX_VOLUME);
            } catch (Exception e) {
                Log.e(TAG, "PlaySound: " + sound.getId());
            }
        }
    }

    /**
     * Returns the slot's player, or null when the slot is empty; a playId outside 0 to 11 throws.
     */
    public static MediaPlayer getMediaPlayer(Integer playId) {
        return mediaPlayersList.get(playId);
    }

    public static void startAllSelected(Context context, RealmHelper realmHelper, boolean isTimerPlay) {
        Realm realm = realmHelper.getRealmObject();
        MediaPlayer mediaPlayer = null;
        RealmList<Sound> sounds = realmHelper.getAllPlaySoundList();
        for (int i = 0; i < sounds.size(); i++) {
            Sound sound = null;

            try {
                sound = sounds.get(i);
                // The preference is written once per sound, before the slot lookup, so it is set
                // even if that sound then fails; with an empty play list it is never written.
                ConstantMethod.setBooleanPreference(context,true,"Pref_Is_Play");
                mediaPlayer = mediaPlayersList.get(sound.getPlayId());
                if (mediaPlayer != null) {
                    // An existing player, such as one left paused by stopAllSelected, is resumed
                    // rather than recreated.
                    mediaPlayer.start();
                } else {
                    mediaPlayer = MediaPlayer.create(context, PlaySound.getSoundResource(sound.getId().intValue()));
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // New players start at half gain on each channel, which is 50 on the
                    // MAX_VOLUME scale of setMediaPlayerVolume.
                    mediaPlayer.setVolume(0.5f,0.5f);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    // The change to sound must happen inside a Realm transaction, since managed
                    // Realm objects can only be modified within one.
                    realm.beginTransaction();
                    // store the default volume for the newly created player
                    sound.setVolume(5);
                    realm.commitTransaction();

                }
                if (mediaPlayer != null) {
                    mediaPlayersList.set(sound.getPlayId(), mediaPlayer);
                }
            } catch (Exception e) {
                Log.e(TAG, "startAllSelected: " + e);
            }

            // Sent once per sound, inside the loop, even when that sound failed.
            Intent intent = new Intent("android.intent.action.Counter");
            intent.putExtra("incomingSms", "hello");
            intent.putExtra("incomingPhoneNumber", "555010123");
            context.sendBroadcast(intent);
        }

    }

    public static void stopAllSelected(Context context, RealmHelper realmHelper, boolean isStopAll) {

        Realm realm = realmHelper.getRealmObject();
        MediaPlayer mediaPlayer = null;
        RealmList<Sound> sounds = realmHelper.getAllPlaySoundList();
        for (int i = 0; i < sounds.size(); i++) {
            Sound sound = null;
            try {
                sound = sounds.get(i);
                mediaPlayer = mediaPlayersList.get(sound.getPlayId());
                try {
                    if (mediaPlayer != null) {
                        // Only a playing player is paused; one already paused or stopped is left
                        // as is and keeps its slot.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    } else {
                        // An empty slot gets a prepared, looping player that is not started, so
                        // the next startAllSelected takes the start() branch for it.
                        mediaPlayer = MediaPlayer.create(context, PlaySound.getSoundResource(sound.getId().intValue()));
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setVolume(0.5f,0.5f);
                        mediaPlayer.setLooping(true);
                        realm.beginTransaction();
                        // store the default volume for the newly created player
                        sound.setVolume(5);
                        realm.commitTransaction();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "PlaySound: " + sound.getId());
                }

                if (mediaPlayer != null) {
                    mediaPlayersList.set(sound.getPlayId(), mediaPlayer);
                }
            } catch (Exception e) {
                Log.e(TAG, "stopAllSelected: " + e);
            }
        }
    }

    public static boolean StopSound(Context context, int playId) {
        MediaPlayer mediaPlayer = mediaPlayersList.get(playId);

        // Releasing and clearing the slot lets getAllocateMediaPlayId hand it out again, while an
        // empty slot stays empty. The method then broadcasts without extras and always returns
        // true.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayersList.set(playId, null);
        } else {

            mediaPlayersList.set(playId, mediaPlayer);
        }
        Intent intent = new Intent("android.intent.action.Counter");
        context.sendBroadcast(intent);

        return true;
    }

    /**
     * Scans slots 1 to 10 in order and returns the first empty one, e.g. 2 when only slot 1 is
     * taken. 100 means none is free and is outside the list, so using it as a play id throws.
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
        } else if (mediaPlayersList.get(6) == null) {
            return 6;
        } else if (mediaPlayersList.get(7) == null) {
            return 7;
        } else if (mediaPlayersList.get(8) == null) {
            return 8;
        } else if (mediaPlayersList.get(9) == null) {
            return 9;
        } else if (mediaPlayersList.get(10) == null) {
            return 10;
        }

        return 100;
    }

}
