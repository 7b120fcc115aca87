// Stand-in for Realm's schema (io.realm.RealmSchema): exists only so the generated MixSoundRealmProxy compiles.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) { throw new UnsupportedOperationException(); }
}
