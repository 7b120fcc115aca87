// Stand-in for Realm's OsSchemaInfo (io.realm.internal.OsSchemaInfo): exists only so the generated MixSoundRealmProxy compiles.
package io.realm.internal;

public class OsSchemaInfo {
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) { return null; }
}
