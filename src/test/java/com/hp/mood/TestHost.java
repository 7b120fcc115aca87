package com.hp.mood;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.hp.mood.activity.home.FullscreenActivity;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.service.AudioService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests and the start: a new install (empty Realm, signed out) served by a
 * fresh copy of the sample database and the sample storage folder, and media info for Robolectric's
 * MediaPlayer (every source lasts two minutes, the length the sample Music rows state).
 */
public final class TestHost {
    public static final int MEDIA_LENGTH = 120000;

    public static void newInstall() throws IOException {
        File database = new File(Files.createTempDirectory("mood").toFile(), "database.json");
        Files.copy(new File("stubs/sample/database.json").toPath(), database.toPath());
        System.setProperty("firebase.database", database.getPath());
        System.setProperty("firebase.storage", new File("stubs/sample/storage").getAbsolutePath());
        Realm.deleteRealm(new RealmConfiguration.Builder().name("Neto.realm").build());
        FirebaseAuth.getInstance().signOut();
        // The music service keeps its track in statics: no track loaded.
        AudioService.temp_content_id = "0";
        AudioService.lengthOfAudio = 0;
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(MEDIA_LENGTH, 0);
            }
        });
    }

    /**
     * A new install opened from the launcher: the splash signs in and syncs, then the activity it
     * starts (MainActivity) is created with the splash's intent.
     */
    public static MainActivity launch() throws IOException {
        newInstall();
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        idleFor(2500);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper's tasks due within the given time, moving the clock on. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, for work done on other threads. */
    public static boolean idleUntil(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.holds();
    }

    /** After layout the view has a height and lies inside its window, where a user sees it. */
    public static boolean shownInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    public interface Condition {
        boolean holds();
    }
}
