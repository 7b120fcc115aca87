/*
 * Adds a DeepFragment straight to MainActivity's content view and checks that its list holds
 * twelve sounds. Tapping the "Binaural 20Hz" image should start its player, switch to the "on"
 * art, animate the row and raise the Mix tab's selected counter. A second tap should undo each of
 * these.
 */
package com.hp.mood.fragment.mix.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.fragment.mix.MixTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.hp.mood.fragment.mix.MixTab.player;
import static com.hp.mood.fragment.mix.MixTab.sound;
import static com.hp.mood.fragment.mix.MixTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeepFragmentTest {

    @Test
    public void listsItsTwelveSoundsAndTogglesThemInTheMix() throws Exception {
        MainActivity main = TestHost.launch();
        DeepFragment deep = DeepFragment.newInstance();
        // commitNow attaches the fragment synchronously, and the 300 ms idle lets its list fill.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, deep).commitNow();
        TestHost.idleFor(300);
        RecyclerView list = (RecyclerView) deep.getView();
        assertEquals(12, list.getAdapter().getItemCount());

        ImageView image = MixTab.image(list, "Binaural 20Hz");
        // The image's grandparent is the row whose animation is checked.
        View row = (View) image.getParent().getParent();
        assertTrue(MixTab.shows(image, "snd_deep"));
        tap(image);
        assertTrue(player(main, "Binaural 20Hz").isPlaying());
        assertTrue(MixTab.shows(image, "snd_deep_on"));
        assertNotNull(row.getAnimation());
        // The counter expectations of 3 after the first tap and 2 after the second assume two
        // sounds are already selected at launch.
        assertEquals("3", MixTab.text(MixTab.of(main), R.id.txt_selected_sound_counter));

        tap(image);
        // After the second tap the play state is read from the Realm record, not from the player.
        assertFalse(sound(main, "Binaural 20Hz").isPlay());
        assertTrue(MixTab.shows(image, "snd_deep"));
        assertNull(row.getAnimation());
        assertEquals("2", MixTab.text(MixTab.of(main), R.id.txt_selected_sound_counter));
    }
}
