// Stand-in for Realm's migration callback (io.realm.RealmMigration); the in-memory store never migrates.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
