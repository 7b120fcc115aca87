/*
 * Checks that NotificationExtenderExample.onNotificationProcessing returns false for an empty
 * received result. With OneSignal's extender service, false leaves displaying the notification to
 * OneSignal.
 */
package com.hp.mood.notificaiton;

import com.onesignal.OSNotificationReceivedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NotificationExtenderExampleTest {

    @Test
    public void leavesTheNotificationToOneSignal() {
        NotificationExtenderExample service = Robolectric.buildService(NotificationExtenderExample.class).create().get();
        assertFalse(service.onNotificationProcessing(new OSNotificationReceivedResult()));
    }
}
