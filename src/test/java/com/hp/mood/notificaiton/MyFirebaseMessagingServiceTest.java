/*
 * Tests MyFirebaseMessagingService in two cases. A data message with the key "message" posts one
 * notification whose text is that message and whose content intent opens MainActivity. Two
 * new-token calls both store their token under "User", keyed by the token itself, in the JSON file
 * named by the firebase.database system property.
 */
package com.hp.mood.notificaiton;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageShowsNotificationOpeningMainActivity() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The message carries only the "message" data key and no notification payload.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "Hora de relaxar").build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager returns every posted notification, so the count of 1
        // rules out duplicates.
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Hora de relaxar", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokensOfTwoDevicesAreBothWrittenUnderUser() throws Exception {
        TestHost.newInstall();
        // Two separate service instances stand for two devices, and the later write must not
        // replace the earlier one.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-41");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-42");

        // The whole database file is read as UTF-8 and parsed as JSON.
        String database = new String(Files.readAllBytes(new File(System.getProperty("firebase.database")).toPath()), StandardCharsets.UTF_8);
        JSONObject users = new JSONObject(database).getJSONObject("User");
        // Each token serves both as its entry's key and as the value of its "token" field.
        assertEquals("token-41", users.getJSONObject("token-41").getString("token"));
        assertEquals("token-42", users.getJSONObject("token-42").getString("token"));
    }
}
