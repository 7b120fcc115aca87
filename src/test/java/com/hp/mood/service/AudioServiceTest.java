/*
 * Tests AudioService.onStartCommand with the extras "isPlay" and "id". For music "1", whose mp3 is
 * copied into the local directory first, the player's source is not the remote storage URL. For
 * music "2", which has no local file, the source is the config's sound URL plus
 * "ocean_dreams.mp3?alt=media". A second test pauses and plays twice, then expects exactly one
 * broadcast in the next 500 ms.
 */
package com.hp.mood.service;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import com.hp.mood.TestHost;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Music;
import com.hp.mood.realm.RealmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {

    @Test
    public void playsTheDownloadedFileWhenPresentElseTheStorageAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.launch();
        RealmHelper realmHelper = new RealmHelper(app);
        AppConfig config = realmHelper.getAppConfig();
        Music downloaded = realmHelper.getMusicRealmListBySubID("1");
        // The local path is built from ConstantMethod.getLocalDirectoryPath and getFileName, so
        // the copy lands where the service looks for a downloaded file.
        File file = new File(ConstantMethod.getLocalDirectoryPath(app), ConstantMethod.getFileName(app, downloaded));
        file.getParentFile().mkdirs();
        // Files.copy throws if the target already exists, so each run needs a clean local
        // directory.
        Files.copy(new File("stubs/sample/storage/mp3/" + downloaded.getMp3_name()).toPath(), file.toPath());

        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        // The private mediaPlayer field is read by reflection once and checked after both starts,
        // so the service must reuse the same player.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(service, "mediaPlayer");
        // The extras select play mode and music "1". The flags are 0 and the start ids rise, 1
        // then 2.
        service.onStartCommand(new Intent(app, AudioService.class).putExtra("isPlay", true).putExtra("id", "1"), 0, 1);
        TestHost.idleFor(10);
        assertTrue(mediaPlayer.isPlaying());
        // A source that differs from the remote URL means the local file was used.
        assertNotEquals(DataSource.toDataSource(config.getSoundUrl() + downloaded.getMp3_name() + "?alt=media"), shadowOf(mediaPlayer).getDataSource());

        service.onStartCommand(new Intent(app, AudioService.class).putExtra("isPlay", true).putExtra("id", "2"), 0, 2);
        TestHost.idleFor(10);
        assertTrue(mediaPlayer.isPlaying());
        // With no local copy of music "2", the source is built as sound URL, file name and
        // "?alt=media".
        assertEquals(DataSource.toDataSource(config.getSoundUrl() + "ocean_dreams.mp3?alt=media"), shadowOf(mediaPlayer).getDataSource());
    }

    @Test
    public void pauseAndPlayAgainKeepOneProgressTick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.launch();
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        service.onStartCommand(new Intent(app, AudioService.class).putExtra("isPlay", true).putExtra("id", "1"), 0, 1);
        TestHost.idleFor(10);
        service.pauseAudio();
        service.playAudio();
        service.pauseAudio();
        service.playAudio();
        // Broadcasts are cleared just before the idle, so only those sent during the 500 ms are
        // counted.
        shadowOf(app).clearBroadcastIntents();
        TestHost.idleFor(500);
        // Exactly one broadcast is expected, so the repeated play calls must not add extra
        // progress updates.
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }
}
