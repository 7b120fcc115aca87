package com.hp.mood.adapter.sound;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterAllChildMixingTest {

    @Test
    public void tapStartsTheSoundAndSecondTapStopsIt() throws Exception {
        MainActivity activity = TestHost.launch();
        MixSound rain = new MixSound();
        rain.setId(120);
        rain.setSoundId("Rain");
        rain.setNormalImageResId("snd_water");
        rain.setSelectedImageResId("snd_water_on");
        rain.setPlay(false);
        RealmList<MixSound> mixSounds = new RealmList<>();
        mixSounds.add(rain);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new AdapterAllChildMixing(activity, mixSounds));
        activity.addContentView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TestHost.idleFor(100);
        final List<MediaPlayer> created = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                created.add(player);
            }
        });

        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_item_imageView).performClick();
        assertEquals(1, created.size());
        MediaPlayer player = created.get(0);
        assertEquals(R.raw.sound120, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(rain.isPlay());

        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_item_imageView).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(rain.isPlay());
    }
}
