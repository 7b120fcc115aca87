// Stand-in for OneSignal's received-notification result (a parameter type only).
package com.onesignal;

public class OSNotificationReceivedResult {
}
