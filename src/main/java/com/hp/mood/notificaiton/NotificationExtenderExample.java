/*
 * OneSignal notification extender whose onNotificationProcessing returns false, so OneSignal goes
 * on to display each received notification itself.
 */
package com.hp.mood.notificaiton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.util.Random;

public class NotificationExtenderExample extends NotificationExtenderService {
    private static final String TAG = "NotificationExtender";
    private FirebaseAnalytics mFirebaseAnalytics;
    Random rand = new Random();
    @Override
    protected  boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        return false;
    }
    int icon;
}
