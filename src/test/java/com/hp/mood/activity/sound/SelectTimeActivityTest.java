/*
 * Robolectric tests set the Mix tab's sleep timer through SelectTimeActivity. The 15-minute row
 * counts down on the tab label. Row 5, Off, resets the label and leaves both first-run sounds
 * playing. A full countdown stops both sounds and shows the play icon. Destroying the main
 * activity while a countdown runs must not throw.
 */
package com.hp.mood.activity.sound;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.fragment.mix.MixFragment;
import com.hp.mood.fragment.mix.MixTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.hp.mood.fragment.mix.MixTab.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tall enough that every row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SelectTimeActivityTest {

    @Test
    public void aChosenTimeCountsDownThenStopsTheMixAndOffCancelsIt() throws Exception {
        MainActivity main = TestHost.launch();
        MixFragment mix = MixTab.of(main);
        String label = main.getString(R.string.lbl_timer);

        choose(main, mix, 0, "15 " + main.getString(R.string.lbl_minute));
        TestHost.idleFor(60 * 1000);
        // After one minute the label reads 14:00, so it shows the remaining minutes and seconds.
        assertEquals("14:00", MixTab.text(mix, R.id.txtTimer));

        // Choosing Off partway through cancels the countdown, so two more seconds leave the label
        // at lbl_timer and the sounds keep playing.
        choose(main, mix, 5, main.getString(R.string.lbl_off));
        TestHost.idleFor(2000);
        assertEquals(label, MixTab.text(mix, R.id.txtTimer));
        assertTrue(player(main, "NativeFlute").isPlaying() && player(main, "Om").isPlaying());

        choose(main, mix, 0, "15 " + main.getString(R.string.lbl_minute));
        // A fresh 15-minute countdown running to the end stops both players, returns the label to
        // lbl_timer and shows the unselected play icon.
        TestHost.idleFor(15 * 60 * 1000);
        assertEquals(label, MixTab.text(mix, R.id.txtTimer));
        assertFalse(player(main, "NativeFlute").isPlaying() || player(main, "Om").isPlaying());
        assertEquals(R.drawable.icon_unselect_play, MixTab.playIcon(mix));
    }

    @Test
    public void leavingTheAppEndsTheRunningCountdown() throws Exception {
        // A controller is kept so the activity's lifecycle can be driven down to destroy, using
        // the same intent as the launched activity.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, TestHost.launch().getIntent()).setup();
        MixFragment mix = MixTab.of(home.get());
        MixTab.tap(mix.getView().findViewById(R.id.img_play_stop));
        choose(home.get(), mix, 0, "15 " + home.get().getString(R.string.lbl_minute));
        // Pausing, stopping and destroying the activity mirrors the user leaving the app while the
        // timer runs.
        home.pause().stop().destroy();
        // A countdown still running would end on the detached Mix tab and throw here.
        TestHost.idleFor(15 * 60 * 1000);
    }

    /** Opens the timer from the Mix tab, picks the row showing the given text, and returns. */
    private static void choose(MainActivity main, MixFragment mix, int row, String text) {
        MixTab.tap(mix.getView().findViewById(R.id.layoutTime));
        SelectTimeActivity screen = MixTab.started(main, SelectTimeActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The row's text is checked before tapping, so a reordered list fails here instead of
        // silently choosing another time.
        assertEquals(text, ((TextView) list.getChildAt(row).findViewById(R.id.row_item_txt_name)).getText().toString());
        MixTab.tap(list.getChildAt(row).findViewById(R.id.layoutMain));
        // Picking a row finishes the screen, and handBack then delivers its result to the main
        // activity.
        assertTrue(screen.isFinishing());
        MixTab.handBack(main, screen);
    }
}
