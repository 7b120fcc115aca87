// Stand-in for the Firebase Analytics client: only its type is named (an unused field).
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
    private FirebaseAnalytics() {
    }
}
