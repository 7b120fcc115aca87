/*
 * Robolectric tests exercise the Mix tab, which starts with NativeFlute and Om playing on first
 * launch. They toggle one sound on each of eight category pages, fill the ten-sound limit, check
 * that the autoplay happens only on the first start, and check the play/stop button. Counters
 * follow from the two autoplayed sounds: adding one shows 3 and removing it shows 2. Interstitial
 * ad requests are counted from the log line written when none is loaded.
 */
package com.hp.mood.fragment.mix;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.helper.PlaySound;
import com.hp.mood.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.hp.mood.fragment.mix.MixTab.image;
import static com.hp.mood.fragment.mix.MixTab.player;
import static com.hp.mood.fragment.mix.MixTab.sound;
import static com.hp.mood.fragment.mix.MixTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tall enough that a page's rows show all three of their sounds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MixFragmentTest {

    @Test
    public void everyCategoryPageListsItsSoundsAndTogglesThem() throws Exception {
        MainActivity main = TestHost.launch();
        MixFragment mix = MixTab.of(main);
        TabLayout tabs = mix.getView().findViewById(R.id.tabs);
        // One sound per tab index from 0 to 7; Flute is used on both tab 0 and tab 4.
        String[] first = {"Flute", "Birds", "Humming", "UrbanRain", "Flute", "Winds", "River", "WhiteNoise"};
        for (int i = 0; i < first.length; i++) {
            tabs.getTabAt(i).select();
            // Idling lets the selected page finish laying out before its tile is looked up.
            TestHost.idleFor(300);
            Sound sound = sound(main, first[i]);
            ImageView image = image(MixTab.page(mix, i), first[i]);
            assertTrue(MixTab.shows(image, sound.getNormalImageResId()));

            tap(image);
            MediaPlayer player = player(main, first[i]);
            assertTrue(sound.isPlay());
            assertTrue(player.isPlaying() && player.isLooping());
            // The player is built from the raw resource PlaySound.getSoundResource gives for the
            // sound's id.
            assertEquals(PlaySound.getSoundResource(sound.getId()), shadowOf(player).getSourceResId());
            assertTrue(MixTab.shows(image, sound.getSelectedImageResId()));
            // A playing tile is animated; the animation is cleared when the sound stops.
            assertNotNull(image.getAnimation());
            assertEquals("3", MixTab.text(mix, R.id.txt_selected_sound_counter));

            tap(image);
            assertFalse(sound.isPlay());
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            assertTrue(MixTab.shows(image, sound.getNormalImageResId()));
            assertNull(image.getAnimation());
            assertEquals("2", MixTab.text(mix, R.id.txt_selected_sound_counter));
        }
    }

    @Test
    public void tenSoundsPlayAtOnceAndAnEleventhOnlyShowsTheLimit() throws Exception {
        MainActivity main = TestHost.launch();
        MixFragment mix = MixTab.of(main);
        RecyclerView all = MixTab.page(mix, 0);
        // The two autoplayed sounds are stopped first, so the counter reads 0 and all ten places
        // are free.
        tap(image(all, "Om"));
        tap(image(all, "NativeFlute"));
        assertEquals("0", MixTab.text(mix, R.id.txt_selected_sound_counter));

        String[] ten = {"Flute", "Lounge", "Cowbell", "Didgeridoo", "FluteChina", "Gong", "Guzheng", "Ritual", "Saxophone", "Violin"};
        for (String soundId : ten) {
            tap(image(all, soundId));
            assertTrue(player(main, soundId).isPlaying());
        }
        assertEquals("10", MixTab.text(mix, R.id.txt_selected_sound_counter));

        ImageView om = image(all, "Om");
        // An eleventh sound only shows the play_limit toast: Om stays off, keeps its snd_music
        // image, and the counter stays at 10.
        tap(om);
        assertEquals(main.getString(R.string.play_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(sound(main, "Om").isPlay());
        assertTrue(MixTab.shows(om, "snd_music"));
        assertEquals("10", MixTab.text(mix, R.id.txt_selected_sound_counter));
    }

    @Test
    public void firstStartAutoPlaysNativeFluteAndOmLaterStartsDoNot() throws Exception {
        MainActivity main = TestHost.launch();
        MixFragment mix = MixTab.of(main);
        assertTrue(player(main, "NativeFlute").isPlaying());
        assertTrue(player(main, "Om").isPlaying());
        assertEquals("2", MixTab.text(mix, R.id.txt_selected_sound_counter));
        assertEquals(R.drawable.icon_pause, MixTab.playIcon(mix));
        tap(image(MixTab.page(mix, 0), "Om"));
        tap(image(MixTab.page(mix, 0), "NativeFlute"));

        // A second MainActivity in the same test no longer autoplays: the counter is 0, both
        // sounds are off, slots 0 and 1 hold no player, and the play icon is unselected.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.idleFor(300);
        mix = MixTab.of(main);
        assertEquals("0", MixTab.text(mix, R.id.txt_selected_sound_counter));
        assertFalse(sound(main, "Om").isPlay() || sound(main, "NativeFlute").isPlay());
        assertNull(ConstantMediaPlayer.getMediaPlayer(0));
        assertNull(ConstantMediaPlayer.getMediaPlayer(1));
        assertEquals(R.drawable.icon_unselect_play, MixTab.playIcon(mix));
    }

    @Test
    public void playStopPausesAndResumesTheMixAndEveryFourthToggleAsksForAnAd() throws Exception {
        MainActivity main = TestHost.launch();
        MixFragment mix = MixTab.of(main);
        ImageView play = mix.getView().findViewById(R.id.img_play_stop);
        MediaPlayer flute = player(main, "NativeFlute");
        MediaPlayer om = player(main, "Om");

        tap(play);
        assertFalse(flute.isPlaying() || om.isPlaying());
        assertEquals(R.drawable.icon_unselect_play, MixTab.playIcon(mix));
        tap(play);
        assertTrue(flute.isPlaying() && om.isPlaying());
        // Resuming reuses the same MediaPlayer, so pausing does not release it.
        assertSame(flute, player(main, "NativeFlute"));
        assertEquals(R.drawable.icon_pause, MixTab.playIcon(mix));
        tap(play);
        // The third toggle logs no ad attempt and the fourth logs one.
        assertEquals(0, adAttempts());
        tap(play);
        assertEquals(1, adAttempts());
        assertTrue(flute.isPlaying() && om.isPlaying());

        // With both sounds removed, four more toggles leave the icon unselected and both slots
        // empty, and no further ad attempt is logged.
        tap(image(MixTab.page(mix, 0), "Om"));
        tap(image(MixTab.page(mix, 0), "NativeFlute"));
        for (int i = 0; i < 4; i++) {
            tap(play);
        }
        assertEquals(R.drawable.icon_unselect_play, MixTab.playIcon(mix));
        assertNull(ConstantMediaPlayer.getMediaPlayer(0));
        assertNull(ConstantMediaPlayer.getMediaPlayer(1));
        assertEquals(1, adAttempts());
    }

    /**
     * Counts log entries under the tag "TAG" whose message says the interstitial was not loaded
     * yet; each one marks an attempt to show an ad.
     */
    private static int adAttempts() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            count += item.msg.equals("The interstitial wasn't loaded yet.") ? 1 : 0;
        }
        return count;
    }
}
