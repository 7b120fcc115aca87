/*
 * Drives the Music tab's player end to end on a new install. openPlayer launches the home screen
 * and taps the first Music row. It then binds a created AudioService, opens the player from the
 * started intent and delivers the service's start command by hand. The tests cover playback, the
 * foreground notification and its buttons, reopening from the notification, downloading with its
 * progress dialog and saved file, the rewarded video, the offline and no-permission cases, and a
 * finished download whose file has gone. The fields mediaPlayer, mRewardedVideoAd, listener and
 * downloadIdOne are read by reflection, so renaming any of them breaks these tests.
 */
package com.hp.mood.activity.mixing;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.fragment.sound.category.AllMixFragment;
import com.hp.mood.model.Music;
import com.hp.mood.service.AudioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayMixingActivityTest {

    /**
     * Its shadow records started services, bind targets and granted permissions for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<AudioService> service;
    private PlayMixingActivity player;
    /**
     * Title text of the tapped row, compared later with the titles in the player, notification and
     * dialog.
     */
    private String name;

    /** Taps the first row of the Music tab and opens the player it starts, bound to the service. */
    private void openPlayer() throws Exception {
        MainActivity main = TestHost.launch();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Gives the Music page's load, started by the tab change, time to fill the list before a
        // row is looked up.
        TestHost.idleFor(100);
        // Takes the fragment from the adapter, the same array that MainActivity's switchFragment
        // loads.
        AllMixFragment fragment = (AllMixFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Row 0 must already be laid out, or findViewHolderForAdapterPosition returns null.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        name = ((TextView) row.findViewById(R.id.row_item_txt_name)).getText().toString();
        row.findViewById(R.id.row_item_imageView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        // Only created; its start command is delivered below, once the activity has asked for it.
        service = Robolectric.buildService(AudioService.class).create();
        // Binding to AudioService now yields this service's binder, so the player and the test
        // share one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.get().onBind(null));
        player = Robolectric.buildActivity(PlayMixingActivity.class, intent).setup().get();
        // Robolectric lists the bind after the start.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        // Cleared so that later getNextStartedService calls see only services started after
        // opening.
        shadowOf(app).clearStartedServices();
        // The bar is still showing right after setup; the half second below lets the track get
        // ready.
        assertEquals(View.VISIBLE, player.findViewById(R.id.progressBar).getVisibility());
        TestHost.idleFor(500);
    }

    @Test
    public void playerPlaysThroughTheServiceWithNotificationAndControls() throws Exception {
        openPlayer();
        // This same player object is checked after pause, seek and close.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(service.get(), "mediaPlayer");
        assertTrue(mediaPlayer.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
        assertEquals(name, ((TextView) player.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(TestHost.shownInWindow(player.findViewById(R.id.txt_title)));
        assertTrue(TestHost.shownInWindow(player.findViewById(R.id.img_play_stop)));
        // Polls up to 500 times, ten milliseconds apart, for the cover image instead of idling
        // once.
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return ((ImageView) player.findViewById(R.id.imageView)).getDrawable() != null;
            }
        }));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The foreground notification id comes from the service's shadow. Its big view is inflated
        // into a spare FrameLayout so its texts can be read.
        Notification notification = shadowOf(manager).getNotification(shadowOf(service.get()).getLastForegroundNotificationId());
        View content = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals(name, ((TextView) content.findViewById(R.id.txt_title)).getText().toString());
        // The run time expected for the 120000 ms length that every source reports.
        assertEquals("01:59", ((TextView) content.findViewById(R.id.txt_run_time)).getText().toString());

        // A second player, opened from the notification's saved intent, shows the same title
        // without any tap on the list.
        PlayMixingActivity fromNotification = Robolectric.buildActivity(PlayMixingActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals(name, ((TextView) fromNotification.findViewById(R.id.txt_title)).getText().toString());
        fromNotification.findViewById(R.id.layoutMoreMusic).performClick();
        Intent home = shadowOf(fromNotification).getNextStartedActivity();
        // More Music leads home on page 1, which MainActivity opens only when the intent carries
        // its val extra.
        assertEquals(1, ((ViewPager) Robolectric.buildActivity(MainActivity.class, home).setup().get().findViewById(R.id.viewpager)).getCurrentItem());
        // Drops services started so far, so the close intent below is the next one found.
        shadowOf(app).clearStartedServices();

        // Play/stop pauses the player and switches the icon to the play drawable.
        player.findViewById(R.id.img_play_stop).performClick();
        assertFalse(mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shadowOf(((ImageView) player.findViewById(R.id.img_play_stop)).getDrawable()).getCreatedFromResId());
        // Seek-next resumes playback; ten milliseconds later the position is at least 30000 ms.
        player.findViewById(R.id.btn_seek_next).performClick();
        assertTrue(mediaPlayer.isPlaying());
        TestHost.idleFor(10);
        assertTrue(mediaPlayer.getCurrentPosition() >= 30000);

        // The notification's close button starts the service with ACTION_CLOSE, delivered here by
        // hand as start id 2.
        content.findViewById(R.id.btn_close).performClick();
        Intent close = shadowOf(app).getNextStartedService();
        assertEquals(AudioService.ACTION_CLOSE, close.getAction());
        service.withIntent(close).startCommand(0, 2);
        assertFalse(mediaPlayer.isPlaying());
        // Closing stops playback and removes every notification.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // After the close, More Music finishes this player.
        player.findViewById(R.id.layoutMoreMusic).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void downloadIconSavesTheTrackFromStorageWithProgressThenHides() throws Exception {
        openPlayer();
        // Both storage permissions are granted; without them a click shows no dialog, as the
        // offline test checks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final View download = player.findViewById(R.id.imgDownload);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(name, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        ProgressBar progress = dialog.findViewById(R.id.progressBar);
        // The dialog closes itself when the download ends; polling gives the downloader's thread
        // time to finish.
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return !dialog.isShowing();
            }
        }));
        // The bar reaches the full 100 before the dialog closes.
        assertEquals(100, progress.getProgress());

        Music music = AudioService.getContent();
        // Built from the same folder and name that DownloadFragment lists: the app name followed
        // by mp3_name.
        File file = new File(ConstantMethod.getLocalDirectoryPath(app), ConstantMethod.getFileName(app, music));
        // The saved bytes must equal the sample storage's mp3 with the same name.
        assertArrayEquals(Files.readAllBytes(new File("stubs/sample/storage/mp3/" + music.getMp3_name()).toPath()), Files.readAllBytes(file.toPath()));
        // After the download, a service is started with the track's sub_id as its id extra.
        assertEquals(music.getSub_id(), shadowOf(app).getNextStartedService().getStringExtra("id"));
        TestHost.idleFor(500);
        // Half a second later the icon is INVISIBLE, so it still keeps its place in the layout.
        assertEquals(View.INVISIBLE, download.getVisibility());
    }

    @Test
    public void rewardedVideoWatchedToTheEndThenClosedStartsOneDownload() throws Exception {
        openPlayer();
        // Reads the ad object's private listener field, then calls its callbacks as the ad would.
        RewardedVideoAdListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "mRewardedVideoAd"), "listener");
        // Completion comes without onRewarded, and then the close; exactly one dialog must be
        // shown, meaning one download.
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return !dialog.isShowing();
            }
        }));
    }

    @Test
    public void downloadOfflineOnlyToastsAndWithoutPermissionDoesNothing() throws Exception {
        openPlayer();
        View download = player.findViewById(R.id.imgDownload);
        // No storage permission is granted yet, so the click opens no dialog.
        download.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With permission granted but no network, the click only shows the no-internet toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        download.performClick();
        assertEquals(app.getString(R.string.lbl_no_internect_connection), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void finishedDownloadWithoutItsFileOffersRetryOrClose() throws Exception {
        openPlayer();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        player.findViewById(R.id.imgDownload).performClick();
        // The player keeps its download id in downloadIdOne; it is read by reflection so
        // PRDownloader can be polled.
        int id = ReflectionHelpers.getField(player, "downloadIdOne");
        // Polls up to 500 times, ten milliseconds apart, without idling the looper.
        for (int i = 0; i < 500 && PRDownloader.getStatus(id) != Status.COMPLETED; i++) {
            Thread.sleep(10);
        }
        Music music = AudioService.getContent();
        // The file is deleted before the looper is idled on the next line, so the completion
        // handling finds it missing.
        assertTrue(new File(ConstantMethod.getLocalDirectoryPath(app), ConstantMethod.getFileName(app, music)).delete());
        TestHost.idleFor(10);

        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert offers btnDownlaod to retry and btnCancel to close.
        assertTrue(alert.isShowing() && alert.findViewById(R.id.btnDownlaod) != null);
        // Cancel finishes the player.
        alert.findViewById(R.id.btnCancel).performClick();
        assertTrue(player.isFinishing());
    }
}
