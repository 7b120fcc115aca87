// Stand-in for Realm's row interface (io.realm.internal.Row): exists only so the generated MixSoundRealmProxy compiles.
package io.realm.internal;

public interface Row {
    Table getTable();
    long getIndex();
    boolean isNull(long columnIndex);
    long getLong(long columnIndex);
    String getString(long columnIndex);
    boolean getBoolean(long columnIndex);
    void setNull(long columnIndex);
    void setString(long columnIndex, String value);
    void setBoolean(long columnIndex, boolean value);
    void setLong(long columnIndex, long value);
}
