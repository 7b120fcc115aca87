// Stand-in for Realm's OsObjectSchemaInfo (io.realm.internal.OsObjectSchemaInfo): exists only so the
// generated MixSoundRealmProxy compiles.
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static class Builder {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) { }
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) { return this; }
        public OsObjectSchemaInfo build() { return new OsObjectSchemaInfo(); }
    }
}
