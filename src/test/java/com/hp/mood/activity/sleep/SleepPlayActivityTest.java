package com.hp.mood.activity.sleep;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.sound.SelectTimeActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.fragment.sleep.SleepFragmentTest;
import com.hp.mood.realm.RealmHelper;
import com.hp.mood.service.AudioService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SleepPlayActivityTest {
    private static final String WAVES_URL =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/mp3%2Fsleep_gentle_waves.mp3?alt=media";
    private SleepPlayActivity player;
    private MediaPlayer mediaPlayer;

    @Before
    public void openGentleWaves() throws Exception {
        // The Water tab's second row, "Ondas Suaves" (id 4), tapped from the Sleep tab.
        Intent intent = SleepFragmentTest.tapSleepRow(4, 1);
        player = Robolectric.buildActivity(SleepPlayActivity.class, intent).setup().get();
        mediaPlayer = ReflectionHelpers.getField(player, "mediaPlayer");
        TestHost.idleFor(1000);
    }

    @Test
    public void playsLoopingPausesAndClosesAfterFifteenMinutes() throws Exception {
        assertEquals("Ondas Suaves", text(R.id.txt_title));
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return ((ImageView) player.findViewById(R.id.imageView)).getDrawable() != null;
            }
        }));
        assertEquals(AudioService.class.getName(), shadowOf(player).getNextStoppedService().getComponent().getClassName());
        assertFalse(ConstantMethod.getBooleanPreferenceWithDefaultVal(player, "Pref_Is_Play", true));
        assertEquals(DataSource.toDataSource(WAVES_URL), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
        assertTrue(mediaPlayer.isLooping());
        assertEquals(player.getString(R.string.lbl_left_time) + " : 14:58", text(R.id.txtTimer));

        player.findViewById(R.id.img_play_stop).performClick();
        assertFalse(mediaPlayer.isPlaying());
        player.findViewById(R.id.img_play_stop).performClick();
        assertTrue(mediaPlayer.isPlaying());

        TestHost.idleFor(14 * 60000);
        assertFalse(player.isFinishing());
        TestHost.idleFor(60000);
        assertTrue(player.isFinishing());
    }

    @Test
    public void offStopsNothingAndAnotherTimeRestartsTheCountdown() {
        pickTime(5);
        TestHost.idleFor(16 * 60000);
        assertEquals(player.getString(R.string.lbl_timer), text(R.id.txtTimer));
        assertFalse(player.isFinishing());
        assertTrue(mediaPlayer.isPlaying());

        pickTime(1);
        TestHost.idleFor(24 * 60000);
        assertFalse(player.isFinishing());
        TestHost.idleFor(60000);
        assertTrue(player.isFinishing());
    }

    @Test
    public void downloadSwitchesPlaybackToTheLocalFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ConnectivityManager manager = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        final View download = player.findViewById(R.id.imgDownload);
        download.performClick();
        assertEquals(player.getString(R.string.lbl_no_internect_connection), ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setActiveNetworkInfo(online);
        download.performClick();
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return download.getVisibility() == View.INVISIBLE;
            }
        }));
        File file = new File(ConstantMethod.getLocalDirectoryPath(player),
                ConstantMethod.getFileName(player, new RealmHelper(player).getSleepID(4)));
        assertTrue(file.isFile());
        TestHost.idleFor(100);
        assertNotEquals(DataSource.toDataSource(WAVES_URL), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
    }

    /** Taps the timer, picks the row in SelectTimeActivity and hands its result back as the app would. */
    private void pickTime(int row) {
        player.findViewById(R.id.txtTimer).performClick();
        Intent request = shadowOf(player).getNextStartedActivityForResult().intent;
        SelectTimeActivity selectTime = Robolectric.buildActivity(SelectTimeActivity.class, request).setup().get();
        RecyclerView list = selectTime.findViewById(R.id.recycler_view);
        list.scrollToPosition(row);
        TestHost.idleFor(100);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layoutMain).performClick();
        shadowOf(player).receiveResult(request, shadowOf(selectTime).getResultCode(), shadowOf(selectTime).getResultIntent());
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
