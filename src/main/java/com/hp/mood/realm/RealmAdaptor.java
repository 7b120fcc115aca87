/*
 * Opens the Realm file "Neto.realm" at schema version 0. When the stored schema does not match, it
 * deletes the file's data instead of migrating. Realm.init runs on every call.
 */
package com.hp.mood.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmAdaptor {
    public static Realm getInstance(Context context){
        Realm.init(context);
        return Realm.getInstance(new RealmConfiguration.Builder().name("Neto.realm").schemaVersion(0).deleteRealmIfMigrationNeeded().build());
    }
}
