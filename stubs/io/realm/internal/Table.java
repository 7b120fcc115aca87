// Stand-in for Realm's native table (io.realm.internal.Table): exists only so the generated
// MixSoundRealmProxy and Migration compile; there is no engine behind it.
package io.realm.internal;

public class Table {
    public static final long NO_MATCH = -1;

    /**
     * Always 0, while Realm's table reports its real number of columns.
     */
    public long getColumnCount() { return 0; }
    public String getColumnName(long columnIndex) { throw new UnsupportedOperationException(); }
    public String getName() { return null; }
    public long getNativePtr() { return 0; }
    public Row getUncheckedRow(long index) { throw new UnsupportedOperationException(); }
    /**
     * Always NO_MATCH here, unlike Realm's search of the column, so callers never find an existing
     * row.
     */
    public long findFirstNull(long columnIndex) { return NO_MATCH; }
    public long findFirstLong(long columnIndex, long value) { return NO_MATCH; }
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) { throw new UnsupportedOperationException(); }
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) { return NO_MATCH; }
    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) { return NO_MATCH; }
    /**
     * Throws UnsupportedOperationException, not Realm's RealmPrimaryKeyConstraintException.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) { throw new UnsupportedOperationException(); }
    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) { throw new UnsupportedOperationException(); }
    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) { throw new UnsupportedOperationException(); }
}
