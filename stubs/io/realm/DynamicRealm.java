// Stand-in for Realm's DynamicRealm (io.realm.DynamicRealm): only named as RealmMigration's parameter type.
package io.realm;

public class DynamicRealm {
}
