/*
 * Handles two Firebase Cloud Messaging callbacks. Each incoming message becomes a system
 * notification whose text is the message's "message" data entry, and tapping it opens MainActivity
 * in a fresh task. Each refreshed token is written to the Realtime Database under User/<token> as
 * a User object. The two paths share only the service's fields: mDatabase is used by the token
 * path and rand by the notification path.
 */
package com.hp.mood.notificaiton;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hp.mood.R;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.model.User;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";
    /**
     * Reassigned to the database root each time a token is stored.
     */
    DatabaseReference mDatabase;
    /**
     * Supplies notification ids from 0 to 99, so two notifications that draw the same id replace
     * each other rather than both showing.
     */
    Random rand = new Random();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Every message is shown with no check of its content. If the data has no "message" entry,
        // the channel name and the text are null.
        showNotification(message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Logs only the word "received", never the token value.
        Log.e("Refreshed token: ", "received");
        storeTokenInDatabase(token);
    }

    /**
     * Writes to the database node "User". Each token is kept under its own key there, so tokens of
     * other devices stay.
     */
    private void storeTokenInDatabase(String token) {
        Log.e("DEVICE_TOKEN", "storing");
        mDatabase = FirebaseDatabase.getInstance().getReference();
        User user = new User();
        user.setToken(token);
        // The same token stored again overwrites its existing entry instead of adding a second
        // one.
        mDatabase.child("User").child(token).getRef().setValue(user);
    }

    private void showNotification(RemoteMessage message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The app name serves as the channel id. The builder below uses the same id, so on Android
        // 8.0 and later the notification posts to the channel created here.
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for
        // MainActivity and replaces it. The NEW_TASK and CLEAR_TASK flags clear the app's existing
        // task before MainActivity starts.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android 8.0 (API 26). The channel's visible
            // name is the message text, and re-creating a channel with an existing id updates its
            // name and description but keeps its other settings.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, message.getData().get("message"), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(message.getData().get("message"));
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Vibrates with 0 ms delay, then 1000 ms on, 500 ms off and 1000 ms on.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_notificaiton)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message.getData().get("message"))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getData().get("message")))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);
        notificationManager.notify(rand.nextInt(100), notificationBuilder.build());
    }
}
