// Stand-in for Realm's ColumnInfo (io.realm.internal.ColumnInfo): exists only so the generated MixSoundRealmProxy compiles.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int mapSize) { }
    protected ColumnInfo(ColumnInfo src, boolean mutable) { }
    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) { return 0; }
    protected abstract ColumnInfo copy(boolean mutable);
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
