// Stand-in for Realm's column types (io.realm.RealmFieldType): exists only so the generated MixSoundRealmProxy compiles.
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, BOOLEAN
}
