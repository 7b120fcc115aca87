/*
 * Realm migration that stores a target version. getIndexForProperty scans a table's columns by
 * exact name and returns the first match's index, or -1 when no column matches.
 */
package com.hp.mood.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.internal.Table;

public class Migration implements RealmMigration {
    int newVersion;

    public Migration(int newVersion) {
        this.newVersion = newVersion;
    }

    @Override
    public void migrate( DynamicRealm realm, long oldVersion, long newVersion) {
    }


    private long getIndexForProperty( Table table,  String propertyName) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            if (table.getColumnName(i).equals(propertyName)) {
                return i;
            }
        }
        return -1;
    }

}
