// Stand-in for the Firebase Auth client's FirebaseUser: the signed-in (anonymous) user.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
