/*
 * Keeps one app-wide SoundPool and a table from integer keys to raw audio resources, both in
 * static fields. intiObject must run first: it creates the pool with at most 5 streams and fills
 * tunesSoundMap. getSoundResource turns a key into a raw resource id, with a fallback for unknown
 * keys. playSound plays a sound by its pool id after a delay, but none of these methods load
 * anything into the pool, so that id must come from a load done elsewhere. Playing or looking up
 * before intiObject fails with a NullPointerException.
 */
package com.hp.mood.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import com.hp.mood.R;

import java.util.HashMap;
import java.util.Map;

public class PlaySound {
    /**
     * Null until intiObject runs; playSound's delayed Runnable calls play on it without a check.
     */
    public static SoundPool soundPool;
    /**
     * Keys are not contiguous: 29, 32 to 34, 103, 106 to 109, 122 and 148 to 199 have no entry,
     * nor does any key above 211.
     */
    public static Map<Integer, Integer> tunesSoundMap = new HashMap<>();

    public static int tunesAdd =  0;
    /**
     * playSound's parameter of the same name hides this field, so the delayed Runnable uses the
     * argument and never this field.
     */
    public static Context context = null;

    /**
     * Each call builds a new SoundPool and replaces the reference, so sounds loaded into an
     * earlier pool can no longer be reached through soundPool; the repeated puts only rewrite the
     * same pairs.
     */
    public static void intiObject(){
        // SoundPool.Builder needs API 21 (LOLLIPOP); older devices use the constructor with the
        // same limit of 5 streams on STREAM_MUSIC.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(5)
                    .build();
        } else
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);

        // Each key n maps to R.raw.soundN, so a key matches the number in its resource name.
        tunesSoundMap.put(1, R.raw.sound1);
        tunesSoundMap.put(2, R.raw.sound2);
        tunesSoundMap.put(3, R.raw.sound3);
        tunesSoundMap.put(4, R.raw.sound4);
        tunesSoundMap.put(5, R.raw.sound5);
        tunesSoundMap.put(6, R.raw.sound6);
        tunesSoundMap.put(7, R.raw.sound7);
        tunesSoundMap.put(8, R.raw.sound8);
        tunesSoundMap.put(9, R.raw.sound9);
        tunesSoundMap.put(10, R.raw.sound10);
        tunesSoundMap.put(11, R.raw.sound11);
        tunesSoundMap.put(12, R.raw.sound12);
        tunesSoundMap.put(13, R.raw.sound13);
        tunesSoundMap.put(14, R.raw.sound14);
        tunesSoundMap.put(15, R.raw.sound15);
        tunesSoundMap.put(16, R.raw.sound16);
        tunesSoundMap.put(17, R.raw.sound17);
        tunesSoundMap.put(18, R.raw.sound18);
        tunesSoundMap.put(19, R.raw.sound19);
        tunesSoundMap.put(20, R.raw.sound20);
        tunesSoundMap.put(21, R.raw.sound21);
        tunesSoundMap.put(22, R.raw.sound22);
        tunesSoundMap.put(23, R.raw.sound23);
        tunesSoundMap.put(24, R.raw.sound24);
        tunesSoundMap.put(25, R.raw.sound25);
        tunesSoundMap.put(26, R.raw.sound26);
        tunesSoundMap.put(27, R.raw.sound27);
        tunesSoundMap.put(28, R.raw.sound28);
        tunesSoundMap.put(30, R.raw.sound30);
        tunesSoundMap.put(31, R.raw.sound31);

        tunesSoundMap.put(35, R.raw.sound35);
        tunesSoundMap.put(36, R.raw.sound36);
        tunesSoundMap.put(37, R.raw.sound37);
        tunesSoundMap.put(38, R.raw.sound38);
        tunesSoundMap.put(39, R.raw.sound39);
        tunesSoundMap.put(40, R.raw.sound40);
        tunesSoundMap.put(41, R.raw.sound41);
        tunesSoundMap.put(42, R.raw.sound42);
        tunesSoundMap.put(43, R.raw.sound43);
        tunesSoundMap.put(44, R.raw.sound44);
        tunesSoundMap.put(45, R.raw.sound45);
        tunesSoundMap.put(46, R.raw.sound46);
        tunesSoundMap.put(47, R.raw.sound47);
        tunesSoundMap.put(48, R.raw.sound48);
        tunesSoundMap.put(49, R.raw.sound49);
        tunesSoundMap.put(50, R.raw.sound50);
        tunesSoundMap.put(51, R.raw.sound51);
        tunesSoundMap.put(52, R.raw.sound52);
        tunesSoundMap.put(53, R.raw.sound53);
        tunesSoundMap.put(54, R.raw.sound54);
        tunesSoundMap.put(55, R.raw.sound55);
        tunesSoundMap.put(56, R.raw.sound56);
        tunesSoundMap.put(57, R.raw.sound57);
        tunesSoundMap.put(58, R.raw.sound58);
        tunesSoundMap.put(59, R.raw.sound59);
        tunesSoundMap.put(60, R.raw.sound60);
        tunesSoundMap.put(61, R.raw.sound61);
        tunesSoundMap.put(62, R.raw.sound62);
        tunesSoundMap.put(63, R.raw.sound63);
        tunesSoundMap.put(64, R.raw.sound64);
        tunesSoundMap.put(65, R.raw.sound65);
        tunesSoundMap.put(66, R.raw.sound66);
        tunesSoundMap.put(67, R.raw.sound67);
        tunesSoundMap.put(68, R.raw.sound68);
        tunesSoundMap.put(69, R.raw.sound69);

        tunesSoundMap.put(70, R.raw.sound70);
        tunesSoundMap.put(71, R.raw.sound71);
        tunesSoundMap.put(72, R.raw.sound72);
        tunesSoundMap.put(73, R.raw.sound73);
        tunesSoundMap.put(74, R.raw.sound74);
        tunesSoundMap.put(75, R.raw.sound75);
        tunesSoundMap.put(76, R.raw.sound76);
        tunesSoundMap.put(77, R.raw.sound77);
        tunesSoundMap.put(78, R.raw.sound78);
        tunesSoundMap.put(79, R.raw.sound79);
        tunesSoundMap.put(80, R.raw.sound80);
        tunesSoundMap.put(81, R.raw.sound81);
        tunesSoundMap.put(82, R.raw.sound82);
        tunesSoundMap.put(83, R.raw.sound83);
        tunesSoundMap.put(84, R.raw.sound84);
        tunesSoundMap.put(85, R.raw.sound85);
        tunesSoundMap.put(86, R.raw.sound86);
        tunesSoundMap.put(87, R.raw.sound87);
        tunesSoundMap.put(88, R.raw.sound88);
        tunesSoundMap.put(89, R.raw.sound89);

        tunesSoundMap.put(90, R.raw.sound90);
        tunesSoundMap.put(91, R.raw.sound91);
        tunesSoundMap.put(92, R.raw.sound92);
        tunesSoundMap.put(93, R.raw.sound93);
        tunesSoundMap.put(94, R.raw.sound94);
        tunesSoundMap.put(95, R.raw.sound95);
        tunesSoundMap.put(96, R.raw.sound96);
        tunesSoundMap.put(97, R.raw.sound97);
        tunesSoundMap.put(98, R.raw.sound98);
        tunesSoundMap.put(99, R.raw.sound99);
        tunesSoundMap.put(100, R.raw.sound100);
        tunesSoundMap.put(101, R.raw.sound101);
        tunesSoundMap.put(102, R.raw.sound102);
        tunesSoundMap.put(104, R.raw.sound104);
        tunesSoundMap.put(105, R.raw.sound105);

        tunesSoundMap.put(110, R.raw.sound110);
        tunesSoundMap.put(111, R.raw.sound111);
        tunesSoundMap.put(112, R.raw.sound112);
        tunesSoundMap.put(113, R.raw.sound113);
        tunesSoundMap.put(114, R.raw.sound114);
        tunesSoundMap.put(115, R.raw.sound115);
        tunesSoundMap.put(116, R.raw.sound116);
        tunesSoundMap.put(117, R.raw.sound117);
        tunesSoundMap.put(118, R.raw.sound118);
        tunesSoundMap.put(119, R.raw.sound119);
        tunesSoundMap.put(120, R.raw.sound120);
        tunesSoundMap.put(121, R.raw.sound121);
        tunesSoundMap.put(123, R.raw.sound123);
        tunesSoundMap.put(124, R.raw.sound124);
        tunesSoundMap.put(125, R.raw.sound125);
        tunesSoundMap.put(126, R.raw.sound126);
        tunesSoundMap.put(127, R.raw.sound127);
        tunesSoundMap.put(128, R.raw.sound128);
        tunesSoundMap.put(129, R.raw.sound129);
        tunesSoundMap.put(130, R.raw.sound130);
        tunesSoundMap.put(131, R.raw.sound131);
        tunesSoundMap.put(132, R.raw.sound132);
        tunesSoundMap.put(133, R.raw.sound133);
        tunesSoundMap.put(134, R.raw.sound134);
        tunesSoundMap.put(135, R.raw.sound135);
        tunesSoundMap.put(136, R.raw.sound136);
        tunesSoundMap.put(137, R.raw.sound137);
        tunesSoundMap.put(138, R.raw.sound138);
        tunesSoundMap.put(139, R.raw.sound139);
        tunesSoundMap.put(140, R.raw.sound140);
        tunesSoundMap.put(141, R.raw.sound141);
        tunesSoundMap.put(142, R.raw.sound142);
        tunesSoundMap.put(143, R.raw.sound143);
        tunesSoundMap.put(144, R.raw.sound144);
        tunesSoundMap.put(145, R.raw.sound145);
        tunesSoundMap.put(146, R.raw.sound146);
        tunesSoundMap.put(147, R.raw.sound147);

        tunesSoundMap.put(200, R.raw.sound200);
        tunesSoundMap.put(201, R.raw.sound201);
        tunesSoundMap.put(202, R.raw.sound202);
        tunesSoundMap.put(203, R.raw.sound203);
        tunesSoundMap.put(204, R.raw.sound204);

        tunesSoundMap.put(205, R.raw.sound205);
        tunesSoundMap.put(206, R.raw.sound206);
        tunesSoundMap.put(207, R.raw.sound207);
        tunesSoundMap.put(208, R.raw.sound208);
        tunesSoundMap.put(209, R.raw.sound209);
        tunesSoundMap.put(210, R.raw.sound210);
        tunesSoundMap.put(211, R.raw.sound211);

    }

    /**
     * Looks up the key and falls back to the entry for key 1 when it is missing: 30 gives
     * R.raw.sound30, but 29 gives R.raw.sound1. Before intiObject both lookups return null, and
     * unboxing null to int throws a NullPointerException.
     */
    public static int getSoundResource(int id) {
        return tunesSoundMap.get(id) == null ? tunesSoundMap.get(1) : tunesSoundMap.get(id);
    }

    /**
     * soundId is passed directly as the SoundPool sound id, not as a key of tunesSoundMap. Playback
     * starts 1000 ms later on the looper of the calling thread. The return value is always false
     * and says nothing about playback.
     */
    public static boolean playSound(Context context, int soundId) {


        // new Handler() needs a Looper on the calling thread and throws a RuntimeException if that
        // thread has none.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The volume is read when the Runnable runs, not when playSound is called, so a
                // change during the 1000 ms delay is used.
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                // The stream's current volume index over its maximum, from 0.0 to 1.0, is used as
                // both the left and right volume.
                float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // The arguments are left and right volume, priority 1, loop -1 and rate 1f.
                // SoundPool treats loop -1 as repeating until stopped, and 1f as normal speed. For
                // example, at music volume 7 of 15 both channels play at about 0.467. The stream
                // id that play returns, which is needed to stop the sound, is not kept, and an id
                // that was never loaded makes play return 0 with no sound.
                soundPool.play(soundId, volume, volume, 1, -1, 1f);

            }
        },1000);


        return false;
    }
}
