/*
 * Robolectric tests cover AdapterAllChildMixing, shown in a bare RecyclerView, and
 * ConstantBackgoundMediaPlayer. Each tapped sound gets its own MediaPlayer, built from the raw
 * resource named after its id, and its own play id. A second tap releases only that sound's
 * player. Starting and then stopping every selected sound leaves the slot allocator reporting 1.
 */
package com.hp.mood.adapter.sound;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.constant.ConstantBackgoundMediaPlayer;
import com.hp.mood.model.MixSound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterAllChildMixingTest {

    @Test
    public void eachSoundPlaysInItsOwnSlotAndSecondTapStopsOnlyIt() throws Exception {
        MainActivity activity = TestHost.launch();
        MixSound rain = sound(120, "Rain");
        MixSound birds = sound(40, "Birds");
        RealmList<MixSound> mixSounds = new RealmList<>();
        mixSounds.add(rain);
        mixSounds.add(birds);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new AdapterAllChildMixing(activity, mixSounds));
        // The list is added to the activity's content so it gets laid out and view holders exist
        // for the taps.
        activity.addContentView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TestHost.idleFor(100);
        final List<MediaPlayer> created = new ArrayList<>();
        // The listener is registered after layout, so it records only the players created by the
        // taps, in creation order.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                created.add(player);
            }
        });

        tap(recyclerView, 0);
        tap(recyclerView, 1);
        assertEquals(2, created.size());
        MediaPlayer rainPlayer = created.get(0);
        MediaPlayer birdsPlayer = created.get(1);
        // Sound id 120 plays R.raw.sound120 and id 40 plays R.raw.sound40: the raw resource
        // follows the id.
        assertEquals(R.raw.sound120, shadowOf(rainPlayer).getSourceResId());
        assertEquals(R.raw.sound40, shadowOf(birdsPlayer).getSourceResId());
        assertTrue(rainPlayer.isPlaying());
        assertTrue(birdsPlayer.isPlaying());
        // Different play ids show the two sounds hold separate slots, so stopping one cannot touch
        // the other.
        assertNotEquals(rain.getPlayId(), birds.getPlayId());

        tap(recyclerView, 0);
        // The second tap on Rain releases its player (END) and clears its flag, while Birds keeps
        // playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rainPlayer).getState());
        assertFalse(rain.isPlay());
        assertTrue(birdsPlayer.isPlaying());
        assertTrue(birds.isPlay());
    }

    @Test
    public void stopAllFreesTheSlotsOfThePlayingSounds() throws Exception {
        MainActivity activity = TestHost.launch();
        RealmList<MixSound> mixSounds = new RealmList<>();
        mixSounds.add(sound(120, "Rain"));
        mixSounds.add(sound(40, "Birds"));
        ConstantBackgoundMediaPlayer.startAllSelected(activity, mixSounds);
        ConstantBackgoundMediaPlayer.stopAllSelected(activity, mixSounds);
        // After both sounds are stopped, the next slot the allocator reports is 1.
        assertEquals(1, ConstantBackgoundMediaPlayer.getAllocateMediaPlayId());
    }

    /**
     * Builds an unmanaged MixSound that starts not playing, with the image names the row binds to
     * its tile.
     */
    private static MixSound sound(int id, String name) {
        MixSound sound = new MixSound();
        sound.setId(id);
        sound.setSoundId(name);
        sound.setNormalImageResId("snd_water");
        sound.setSelectedImageResId("snd_water_on");
        sound.setPlay(false);
        return sound;
    }

    private static void tap(RecyclerView recyclerView, int position) {
        // Taps the image inside the row at the given position; the row must already be laid out,
        // or the holder lookup returns null.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_item_imageView).performClick();
    }
}
