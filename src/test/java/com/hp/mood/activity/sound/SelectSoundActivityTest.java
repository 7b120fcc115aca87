/*
 * A Robolectric test opens the screen listing the sounds now in the mix, reached from the Mix tab,
 * starting from the first-run state where Om and NativeFlute play. It checks that a row's seek bar
 * sets the sound's volume and its player, that a row's close button removes that sound and
 * releases only its player, and that the Mix tab shows the change once the screen's result is
 * handed back.
 */
package com.hp.mood.activity.sound;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.fragment.mix.MixFragment;
import com.hp.mood.fragment.mix.MixTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.hp.mood.fragment.mix.MixTab.player;
import static com.hp.mood.fragment.mix.MixTab.sound;
import static com.hp.mood.fragment.mix.MixTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tall enough that every row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SelectSoundActivityTest {

    @Test
    public void volumeBarSetsThePlayerAndCloseRemovesTheSoundThenTheMixTabRefreshes() throws Exception {
        MainActivity main = TestHost.launch();
        MixFragment mix = MixTab.of(main);
        MediaPlayer om = player(main, "Om");
        MediaPlayer flute = player(main, "NativeFlute");
        tap(mix.getView().findViewById(R.id.layoutSelectSound));
        SelectSoundActivity screen = MixTab.started(main, SelectSoundActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Two rows, one for each sound that started playing on first run.
        assertEquals(2, list.getChildCount());

        // Rows are found by their Portuguese name text; two getParent calls climb from that text
        // view to the row root, so a change in the row's nesting breaks this.
        View omRow = (View) MixTab.find(list, sound(main, "Om").getPortugal()).getParent().getParent();
        SeekBar bar = omRow.findViewById(R.id.row_item_seekbar);
        assertEquals(5, bar.getProgress());
        // One DPAD-right press moves the bar a single step, 5 to 6. The sound stores 6 and the
        // player's volume becomes 0.6, so each bar step is 0.1.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(6, sound(main, "Om").getVolume());
        assertEquals(0.6f, shadowOf(om).getLeftVolume(), 0.001f);
        // Called directly with 30, it sets 0.3, so this method takes a 0 to 100 scale.
        ConstantMediaPlayer.setMediaPlayerVolume(sound(main, "Om"), 30, 30);
        assertEquals(0.3f, shadowOf(om).getLeftVolume(), 0.001f);

        View fluteRow = (View) MixTab.find(list, sound(main, "NativeFlute").getPortugal()).getParent().getParent();
        tap(fluteRow.findViewById(R.id.row_item_img_close));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(sound(main, "NativeFlute").isPlay());
        // END means the flute's player was released, and its slot now holds no player, while Om
        // keeps playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(flute).getState());
        assertNull(player(main, "NativeFlute"));
        assertTrue(om.isPlaying());

        tap(screen.findViewById(R.id.layoutClose));
        assertTrue(screen.isFinishing());
        // The result has to be delivered by hand, as Robolectric does not pass it back to the Mix
        // tab.
        MixTab.handBack(main, screen);
        assertEquals("1", MixTab.text(mix, R.id.txt_selected_sound_counter));
        // The counter drops to 1 and NativeFlute's tile shows the unselected snd_music image.
        assertTrue(MixTab.shows(MixTab.image(MixTab.page(mix, 0), "NativeFlute"), "snd_music"));
    }
}
