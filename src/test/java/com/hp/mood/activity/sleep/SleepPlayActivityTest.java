/*
 * Robolectric tests drive SleepPlayActivity as opened from the Sleep tab's gentle waves row. They
 * cover streaming playback with looping, the play/stop toggle, the sleep timer chosen through
 * SelectTimeActivity, and downloading the track: with no connection, after a rewarded video, and
 * paused and resumed against a local HTTP server. Each test starts from the activity built in the
 * @Before method, whose MediaPlayer is read by reflection. The tests then move the main looper
 * forward with TestHost.idleFor or idleUntil so countdowns, image loading and background downloads
 * can finish. The Realm record returned by getSleepID(4) is assumed to be the same row the intent
 * opens.
 */
package com.hp.mood.activity.sleep;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SleepPlayActivityTest {
    /**
     * Remote address the player is expected to stream from before any local copy exists; it is
     * wrapped with DataSource.toDataSource so it compares equal to what the MediaPlayer shadow
     * stores.
     */
    private static final String WAVES_URL =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/mp3%2Fsleep_gentle_waves.mp3?alt=media";
    /**
     * Kept as a field so the paused-download test can build a second activity with the same extras
     * after changing the stored URL.
     */
    private Intent intent;
    private SleepPlayActivity player;
    /**
     * Taken from the activity's private field "mediaPlayer", so assertions see the exact instance
     * the activity controls; renaming that field breaks every test here.
     */
    private MediaPlayer mediaPlayer;

    @Before
    public void openGentleWaves() throws Exception {
        // The Water tab's second row, "Ondas Suaves" (id 4), tapped from the Sleep tab.
        intent = SleepFragmentTest.tapSleepRow(4, 1);
        player = Robolectric.buildActivity(SleepPlayActivity.class, intent).setup().get();
        mediaPlayer = ReflectionHelpers.getField(player, "mediaPlayer");
        // One second of idling lets the asynchronous start-up work settle before any test asserts
        // on it.
        TestHost.idleFor(1000);
    }

    @Test
    public void playsLoopingPausesAndClosesAfterFifteenMinutes() throws Exception {
        assertEquals("Ondas Suaves", text(R.id.txt_title));
        assertTrue(TestHost.shownInWindow(player.findViewById(R.id.txt_title)));
        assertTrue(TestHost.shownInWindow(player.findViewById(R.id.img_play_stop)));
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return ((ImageView) player.findViewById(R.id.imageView)).getDrawable() != null;
            }
        }));
        // Opening this screen stops AudioService, and the Pref_Is_Play preference is written as
        // false. The lookup defaults to true, so reading false proves the preference was stored.
        assertEquals(AudioService.class.getName(), shadowOf(player).getNextStoppedService().getComponent().getClassName());
        assertFalse(ConstantMethod.getBooleanPreferenceWithDefaultVal(player, "Pref_Is_Play", true));
        assertEquals(DataSource.toDataSource(WAVES_URL), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
        assertTrue(mediaPlayer.isLooping());
        // The default countdown is fifteen minutes. The time idled in setup and while waiting for
        // the image has brought it to 14:58, so extra idling before this line would change the
        // expected text.
        assertEquals(player.getString(R.string.lbl_left_time) + " : 14:58", text(R.id.txtTimer));

        // Each click toggles playback on the same MediaPlayer, so the second click resumes it
        // rather than creating a new one.
        player.findViewById(R.id.img_play_stop).performClick();
        assertFalse(mediaPlayer.isPlaying());
        player.findViewById(R.id.img_play_stop).performClick();
        assertTrue(mediaPlayer.isPlaying());

        // The activity closes itself when the countdown ends: it is still open after 14 more
        // minutes and finishing once the next minute crosses the fifteen-minute mark.
        TestHost.idleFor(14 * 60000);
        assertFalse(player.isFinishing());
        TestHost.idleFor(60000);
        assertTrue(player.isFinishing());
    }

    @Test
    public void offStopsNothingAndAnotherTimeRestartsTheCountdown() {
        // Row 5 turns the timer off. After 16 minutes, which is past the default 15, the label is
        // back to lbl_timer, the activity is open and the sound still plays, so the default
        // countdown was cancelled.
        pickTime(5);
        TestHost.idleFor(16 * 60000);
        assertEquals(player.getString(R.string.lbl_timer), text(R.id.txtTimer));
        assertFalse(player.isFinishing());
        assertTrue(mediaPlayer.isPlaying());

        // Row 1 starts a new countdown from the moment it is picked: the activity is open after 24
        // minutes and finishing one minute later.
        pickTime(1);
        TestHost.idleFor(24 * 60000);
        assertFalse(player.isFinishing());
        TestHost.idleFor(60000);
        assertTrue(player.isFinishing());
    }

    @Test
    public void downloadSwitchesPlaybackToTheLocalFile() throws Exception {
        // Storage permissions are granted first, as the download writes its file to local storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ConnectivityManager manager = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's default active network is saved here so it can be restored after going
        // offline.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network is what the activity treats as offline, so the click only shows
        // the no-connection toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        final View download = player.findViewById(R.id.imgDownload);
        download.performClick();
        assertEquals(player.getString(R.string.lbl_no_internect_connection), ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setActiveNetworkInfo(online);
        download.performClick();
        // The download icon hides once the download completes; only then is the file checked.
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return download.getVisibility() == View.INVISIBLE;
            }
        }));
        // The path is built the way the app names its downloads, from the local directory and the
        // Realm record for id 4.
        File file = new File(ConstantMethod.getLocalDirectoryPath(player),
                ConstantMethod.getFileName(player, new RealmHelper(player).getSleepID(4)));
        assertTrue(file.isFile());
        // After a short idle the player no longer uses the remote address, yet it is still
        // playing, so the switch to the local file kept playback going.
        TestHost.idleFor(100);
        assertNotEquals(DataSource.toDataSource(WAVES_URL), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
    }

    @Test
    public void rewardedVideoWatchedToTheEndThenClosedStartsOneDownload() throws Exception {
        // No real ad is shown in tests, so the listener is read by reflection from the rewarded ad
        // object and its callbacks are called directly, in the order an ad watched to the end
        // would produce.
        RewardedVideoAdListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "mRewardedVideoAd"), "listener");
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
        // Exactly one dialog has been shown in this test, so the two callbacks together start a
        // single download rather than one each.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        final View download = player.findViewById(R.id.imgDownload);
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return download.getVisibility() == View.INVISIBLE;
            }
        }));
    }

    @Test
    public void pausedDownloadOffersContinueUntilResumedThenCompletes() throws Exception {
        // A server that sends the first half of the file, then the rest once released.
        final CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back when the URL is stored.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/waves.mp3", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The declared length is 16384 bytes, so the download can only reach full progress
                // once both halves have arrived.
                exchange.sendResponseHeaders(200, 16384);
                try (OutputStream body = exchange.getResponseBody()) {
                    // The first 8192 bytes are flushed, then the handler thread blocks on the
                    // latch until the test releases the second half.
                    body.write(new byte[8192]);
                    body.flush();
                    release.await();
                    body.write(new byte[8192]);
                } catch (InterruptedException e) {
                    // handle may only throw IOException, so an interrupt while waiting is wrapped
                    // in one.
                    throw new IOException(e);
                }
            }
        });
        server.start();
        try {
            RealmHelper realmHelper = new RealmHelper(player);
            // Realm writes must happen inside a transaction; this points record 4 at the local
            // server.
            realmHelper.getRealmObject().beginTransaction();
            realmHelper.getSleepID(4).setAudioUrl("http://localhost:" + server.getAddress().getPort() + "/waves.mp3");
            realmHelper.getRealmObject().commitTransaction();
            // A new activity is built because the one from setup already read the old URL.
            player = Robolectric.buildActivity(SleepPlayActivity.class, intent).setup().get();
            TestHost.idleFor(1000);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            player.findViewById(R.id.imgDownload).performClick();
            final Dialog dialog = ShadowDialog.getLatestDialog();
            final Button status = dialog.findViewById(R.id.btnStatus);
            final ProgressBar progress = dialog.findViewById(R.id.progressBar);
            // Progress above zero means part of the first 8192 bytes has been counted while the
            // server is still holding back the rest.
            assertTrue(TestHost.idleUntil(new TestHost.Condition() {
                @Override
                public boolean holds() {
                    return progress.getProgress() > 0;
                }
            }));

            // The download is paused before the latch is released, so the server is free to send
            // the rest while the download should stay paused.
            status.performClick();
            release.countDown();
            assertTrue(TestHost.idleUntil(new TestHost.Condition() {
                @Override
                public boolean holds() {
                    return status.getText().toString().equals(player.getString(R.string.lbl_resume));
                }
            }));
            // A real sleep gives the background download thread time to act before the main looper
            // is idled. The label still reading lbl_resume and the open dialog then show the pause
            // held even though the data was available.
            Thread.sleep(200);
            TestHost.idleFor(100);
            assertEquals(player.getString(R.string.lbl_resume), status.getText().toString());
            assertTrue(dialog.isShowing());

            // Resuming fetches the rest; the dialog closes when done, with progress at 100 and a
            // file of all 16384 bytes.
            status.performClick();
            assertTrue(TestHost.idleUntil(new TestHost.Condition() {
                @Override
                public boolean holds() {
                    return !dialog.isShowing();
                }
            }));
            assertEquals(100, progress.getProgress());
            assertEquals(16384, new File(ConstantMethod.getLocalDirectoryPath(player),
                    ConstantMethod.getFileName(player, realmHelper.getSleepID(4))).length());
        } finally {
            // The latch is counted down again so the handler thread never stays blocked if an
            // assertion failed earlier; a second count-down on a zero latch has no effect. stop(0)
            // shuts the server down without waiting.
            release.countDown();
            server.stop(0);
        }
    }

    /** Taps the timer, picks the row in SelectTimeActivity and hands its result back as the app would. */
    private void pickTime(int row) {
        player.findViewById(R.id.txtTimer).performClick();
        // The activity starts SelectTimeActivity for a result, and that request intent is used to
        // build the picker.
        Intent request = shadowOf(player).getNextStartedActivityForResult().intent;
        SelectTimeActivity selectTime = Robolectric.buildActivity(SelectTimeActivity.class, request).setup().get();
        RecyclerView list = selectTime.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled to and a layout pass is idled first.
        list.scrollToPosition(row);
        TestHost.idleFor(100);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layoutMain).performClick();
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result code and intent are passed back by hand.
        shadowOf(player).receiveResult(request, shadowOf(selectTime).getResultCode(), shadowOf(selectTime).getResultIntent());
    }

    private String text(int id) {
        // Reads a TextView's current text from the player activity by view id.
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
