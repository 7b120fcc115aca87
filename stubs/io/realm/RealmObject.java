// Stand-in for Realm's model base class (io.realm.RealmObject): models stay plain Java objects.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // Called only by the generated MixSoundRealmProxy; objects of this stand-in never become invalid.
    public static boolean isValid(RealmModel object) { return true; }
}
