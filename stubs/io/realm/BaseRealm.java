// Stand-in for Realm's BaseRealm (io.realm.BaseRealm): holds the configuration of a Realm; the other
// members exist only so the generated MixSoundRealmProxy compiles.
package io.realm;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public abstract class BaseRealm {
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>();
    final long threadId = Thread.currentThread().getId();
    private final RealmConfiguration configuration;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public String getPath() {
        return configuration.getRealmFileName();
    }

    /**
     * Empty here; in Realm this throws when the instance is closed or used from a thread other
     * than its own.
     */
    void checkIfValid() {
    }

    static final class RealmObjectContext {
        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) { }
        BaseRealm getRealm() { return null; }
        Row getRow() { return null; }
        ColumnInfo getColumnInfo() { return null; }
        boolean getAcceptDefaultValue() { return false; }
        List<String> getExcludeFields() { return null; }
        void clear() { }
    }
}
