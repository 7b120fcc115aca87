// Stand-in for Realm's ProxyState (io.realm.ProxyState): exists only so the generated MixSoundRealmProxy compiles.
package io.realm;

import java.util.List;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {
    public ProxyState(E model) { }
    public void setConstructionFinished() { }
    /**
     * Always false here; the library reports true until setConstructionFinished is called.
     */
    public boolean isUnderConstruction() { return false; }
    public BaseRealm getRealm$realm() { return null; }
    public void setRealm$realm(BaseRealm realm) { }
    public Row getRow$realm() { return null; }
    public void setRow$realm(Row row) { }
    public boolean getAcceptDefaultValue$realm() { return false; }
    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) { }
    public void setExcludeFields$realm(List<String> excludeFields) { }
}
