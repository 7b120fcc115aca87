/*
 * Checks the splash screen's sync from the database file into Realm, starting each test from a new
 * install. The first test expects every data set stored after one second of looper time, but
 * MainActivity started only after two more. The second removes the network and expects the retry
 * snackbar, with nothing stored. The third points the database at a missing file, then restores it
 * and taps the snackbar action, so the sync completes.
 */
package com.hp.mood.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.realm.RealmHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Resets Realm, sign-in, the audio service statics and the database copy, so every count
        // starts from zero.
        TestHost.newInstall();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void syncsEveryNodeIntoRealmThenOpensMainActivity() {
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        TestHost.idleFor(1000);
        RealmHelper realmHelper = new RealmHelper(context);
        // These counts are the row counts of the sample database that newInstall copies; changing
        // that data means changing them.
        assertEquals(143, realmHelper.getSoundList().size());
        assertEquals(4, realmHelper.getMusicList().size());
        assertEquals(6, realmHelper.getSleepList().size());
        assertNotNull(realmHelper.getAppConfig());
        // After one second the data is stored, but the splash has not moved on yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Two more seconds, three in all, and the splash has started MainActivity and is
        // finishing.
        TestHost.idleFor(2000);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsRetrySnackbarAndStoresNothing() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the device reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        TestHost.idleFor(3000);

        TextView text = splash.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(context.getString(R.string.lbl_please_connect_internet), text.getText().toString());
        assertEquals(0, new RealmHelper(context).getSoundList().size());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreadableDatabaseShowsTheErrorAndRetryResumesTheSync() {
        String database = System.getProperty("firebase.database");
        // A path that does not exist makes the first attempt fail to read the database.
        System.setProperty("firebase.database", database + ".missing");
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        TestHost.idleFor(3000);
        // Only the snackbar's presence is checked here, not its text.
        assertNotNull(splash.findViewById(android.support.design.R.id.snackbar_text));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Restored before the tap, so the retry reads the real copy.
        System.setProperty("firebase.database", database);
        // The snackbar's action button starts the retry.
        splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
        TestHost.idleFor(3000);
        assertEquals(143, new RealmHelper(context).getSoundList().size());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
