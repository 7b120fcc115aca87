// Stand-in for Realm's OsObject (io.realm.internal.OsObject): exists only so the generated MixSoundRealmProxy compiles.
package io.realm.internal;

public class OsObject {
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) { throw new UnsupportedOperationException(); }
}
