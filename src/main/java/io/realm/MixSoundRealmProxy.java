/*
 * Maps MixSound objects onto a seven-column database table and lets a MixSound subclass read and
 * write its fields straight from a stored row, using column indexes cached in MixSoundColumnInfo.
 * A proxy gets its row, realm and column indexes from the thread-local BaseRealm.objectContext in
 * realm$injectObjectContext; callers fill that context just before `new MixSoundRealmProxy()` and
 * clear it in a finally block. Static helpers bring data in from a JSONObject or a JsonReader,
 * copy or update unmanaged objects into a realm, bulk-insert through native table calls, and make
 * detached copies. The integer id is the primary key used to find an existing row in every import
 * and insert path.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hp.mood.model.MixSound;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MixSoundRealmProxy extends MixSound
        implements RealmObjectProxy, MixSoundRealmProxyInterface {

    /**
     * Holds the table column index of each of the seven MixSound properties; every getter and
     * setter of the proxy reads its column through one of these fields.
     */
    static final class MixSoundColumnInfo extends ColumnInfo {
        long idIndex;
        long soundIdIndex;
        long builtInIndex;
        long normalImageResIdIndex;
        long selectedImageResIdIndex;
        long playIdIndex;
        long isPlayIndex;

        MixSoundColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 7 matches the seven properties registered below and in
            // createExpectedObjectSchemaInfo.
            super(7);
            // Each index is looked up by property name in the "MixSound" object schema, so the
            // names here must match the ones the schema builder registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MixSound");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.soundIdIndex = addColumnDetails("soundId", objectSchemaInfo);
            this.builtInIndex = addColumnDetails("builtIn", objectSchemaInfo);
            this.normalImageResIdIndex = addColumnDetails("normalImageResId", objectSchemaInfo);
            this.selectedImageResIdIndex = addColumnDetails("selectedImageResId", objectSchemaInfo);
            this.playIdIndex = addColumnDetails("playId", objectSchemaInfo);
            this.isPlayIndex = addColumnDetails("isPlay", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability; copy(src, this) then transfers the seven index
         * values from src.
         */
        MixSoundColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MixSoundColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MixSoundColumnInfo src = (MixSoundColumnInfo) rawSrc;
            final MixSoundColumnInfo dst = (MixSoundColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.soundIdIndex = src.soundIdIndex;
            dst.builtInIndex = src.builtInIndex;
            dst.normalImageResIdIndex = src.normalImageResIdIndex;
            dst.selectedImageResIdIndex = src.selectedImageResIdIndex;
            dst.playIdIndex = src.playIdIndex;
            dst.isPlayIndex = src.isPlayIndex;
        }
    }

    /**
     * Set once in realm$injectObjectContext from the object context; all field access depends on
     * it.
     */
    private MixSoundColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the constructor, every accessor, hashCode and
     * equals dereference it, so a proxy built without the context fails with a
     * NullPointerException.
     */
    private ProxyState<MixSound> proxyState;
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in the same order as the schema builder registers them; wrapped as
     * unmodifiable so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>();
        field_names.add("id");
        field_names.add("soundId");
        field_names.add("builtIn");
        field_names.add("normalImageResId");
        field_names.add("selectedImageResId");
        field_names.add("playId");
        field_names.add("isPlay");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * proxyState must already be set by realm$injectObjectContext before this body runs; marking
     * construction finished switches the setters from their construction-time branch to normal
     * writes.
     */
    MixSoundRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when state exists makes a second call harmless and keeps the first row
        // binding.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread slot that the creator fills just before constructing the
        // proxy; reading it after objectContext.clear() would yield an empty context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MixSoundColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MixSound>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is reported as null rather than 0, because the id column is nullable.
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        // The stored long is narrowed to int; a stored value of 2147483648 would come back as
        // -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * During construction the call is ignored, because the row was already created or found with
     * its id; after construction any call throws, so the primary key cannot be changed through the
     * proxy.
     */
    public void realmSet$id(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // Checking validity first means a closed or wrong-thread realm reports that error instead
        // of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public java.lang.String realmGet$soundId() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for a null cell; the column is nullable.
        return proxyState.getRow$realm().getString(columnInfo.soundIdIndex);
    }

    /**
     * While under construction the value is written only when the context allowed default values,
     * and the trailing true flags the write as a default; after construction the realm is checked
     * and the value written through the row.
     */
    public void realmSet$soundId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value clears the cell instead of being passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.soundIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.soundIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as the construction branch, but written through the row accessor once
        // the object is fully built.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.soundIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.soundIdIndex, value);
        }
    }

    public java.lang.Boolean realmGet$builtIn() {
        proxyState.getRealm$realm().checkIfValid();
        // Null is returned for a null cell so callers can tell "unset" from false.
        if (proxyState.getRow$realm().isNull(columnInfo.builtInIndex)) {
            return null;
        }
        // The cast unboxes nothing; the primitive result is boxed to Boolean on return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.builtInIndex);
    }

    /**
     * Follows the soundId setter pattern, with a null Boolean clearing the nullable column.
     */
    public void realmSet$builtIn(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.builtInIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.builtInIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.builtInIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.builtInIndex, value);
        }
    }

    /**
     * Nullable string column read through the cached normalImageResId index.
     */
    public java.lang.String realmGet$normalImageResId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.normalImageResIdIndex);
    }

    /**
     * Same construction-time and normal branches as the soundId setter, on the normalImageResId
     * column.
     */
    public void realmSet$normalImageResId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.normalImageResIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.normalImageResIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.normalImageResIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.normalImageResIdIndex, value);
        }
    }

    /**
     * Nullable string column read through the cached selectedImageResId index.
     */
    public java.lang.String realmGet$selectedImageResId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.selectedImageResIdIndex);
    }

    /**
     * Same construction-time and normal branches as the soundId setter, on the selectedImageResId
     * column.
     */
    public void realmSet$selectedImageResId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selectedImageResIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.selectedImageResIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selectedImageResIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.selectedImageResIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$playId() {
        proxyState.getRealm$realm().checkIfValid();
        // Like id, a null cell returns null and a stored long is narrowed to int.
        if (proxyState.getRow$realm().isNull(columnInfo.playIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.playIdIndex);
    }

    /**
     * A non-null Integer is widened to long for the write; null clears the nullable column.
     */
    public void realmSet$playId(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.playIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.playIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.playIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.playIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isPlay() {
        proxyState.getRealm$realm().checkIfValid();
        // isPlay is a required column, so there is no null check and the value comes back as a
        // primitive boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPlayIndex);
    }

    /**
     * No null branch is needed because the parameter is a primitive, matching the required isPlay
     * column.
     */
    public void realmSet$isPlay(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPlayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPlayIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares seven persisted properties and no computed ones for the "MixSound" class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MixSound", 7, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("soundId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("builtIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("normalImageResId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("selectedImageResId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("playId", RealmFieldType.INTEGER, false, false, false);
        // isPlay is the only required property, which is why its accessors use a primitive boolean
        // and the JSON readers reject null for it.
        builder.addPersistedProperty("isPlay", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against a concrete schema; the result is what
     * realm.getSchema().getColumnInfo(MixSound.class) is cast back to elsewhere in this class.
     */
    public static MixSoundColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MixSoundColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MixSound";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update on, the row whose id matches the JSON is reused; otherwise a new row is created
     * with the JSON id. Only keys present in the JSON are applied, so absent keys leave an
     * existing row's values untouched.
     */
    @SuppressWarnings("cast")
    public static MixSound createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        MixSound obj = null;
        if (update) {
            Table table = realm.getTable(MixSound.class);
            final MixSoundColumnInfo columnInfo = (MixSoundColumnInfo) realm.getSchema().getColumnInfo(MixSound.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update on and no "id"
            // key the lookup targets the row whose id is null, and a found row is updated without
            // the missing-key error below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is bound to the found row with default values disallowed; clearing
                    // the context in finally keeps a later construction on this thread from
                    // reusing this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MixSound.class), false, Collections.<String> emptyList());
                    obj = new io.realm.MixSoundRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; only then is a missing "id" key an error.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument allows default-valued writes during construction of the
                    // new row.
                    obj = (io.realm.MixSoundRealmProxy) realm.createObjectInternal(MixSound.class, null, true, excludeFields);
                } else {
                    // JSONObject.getInt accepts numbers and numeric strings and throws
                    // JSONException for other values.
                    obj = (io.realm.MixSoundRealmProxy) realm.createObjectInternal(MixSound.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each optional field is checked with has() first, so a missing key means "leave as is"
        // while an explicit null clears the column.
        if (json.has("soundId")) {
            if (json.isNull("soundId")) {
                ((MixSoundRealmProxyInterface) obj).realmSet$soundId(null);
            } else {
                ((MixSoundRealmProxyInterface) obj).realmSet$soundId((String) json.getString("soundId"));
            }
        }
        if (json.has("builtIn")) {
            if (json.isNull("builtIn")) {
                ((MixSoundRealmProxyInterface) obj).realmSet$builtIn(null);
            } else {
                ((MixSoundRealmProxyInterface) obj).realmSet$builtIn((boolean) json.getBoolean("builtIn"));
            }
        }
        if (json.has("normalImageResId")) {
            if (json.isNull("normalImageResId")) {
                ((MixSoundRealmProxyInterface) obj).realmSet$normalImageResId(null);
            } else {
                ((MixSoundRealmProxyInterface) obj).realmSet$normalImageResId((String) json.getString("normalImageResId"));
            }
        }
        if (json.has("selectedImageResId")) {
            if (json.isNull("selectedImageResId")) {
                ((MixSoundRealmProxyInterface) obj).realmSet$selectedImageResId(null);
            } else {
                ((MixSoundRealmProxyInterface) obj).realmSet$selectedImageResId((String) json.getString("selectedImageResId"));
            }
        }
        if (json.has("playId")) {
            if (json.isNull("playId")) {
                ((MixSoundRealmProxyInterface) obj).realmSet$playId(null);
            } else {
                ((MixSoundRealmProxyInterface) obj).realmSet$playId((int) json.getInt("playId"));
            }
        }
        // isPlay may be omitted, but an explicit null throws; the row has already been created or
        // found and earlier fields in this call already written when this happens.
        if (json.has("isPlay")) {
            if (json.isNull("isPlay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay' to null.");
            } else {
                ((MixSoundRealmProxyInterface) obj).realmSet$isPlay((boolean) json.getBoolean("isPlay"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged MixSound and then stores it with copyToRealm.
     * Keys may come in any order; a key repeated in the stream is applied again, and the id check
     * waits until the whole object has been consumed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MixSound createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MixSound obj = new MixSound();
        // Set when the "id" key appears, even with a null value, since a null id is a legal
        // primary key.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A NULL token must be consumed with skipValue, otherwise the reader would still
                // sit on the value when nextName is called next.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MixSoundRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((MixSoundRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("soundId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MixSoundRealmProxyInterface) obj).realmSet$soundId(null);
                } else {
                    ((MixSoundRealmProxyInterface) obj).realmSet$soundId((String) reader.nextString());
                }
            } else if (name.equals("builtIn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MixSoundRealmProxyInterface) obj).realmSet$builtIn(null);
                } else {
                    ((MixSoundRealmProxyInterface) obj).realmSet$builtIn((boolean) reader.nextBoolean());
                }
            } else if (name.equals("normalImageResId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MixSoundRealmProxyInterface) obj).realmSet$normalImageResId(null);
                } else {
                    ((MixSoundRealmProxyInterface) obj).realmSet$normalImageResId((String) reader.nextString());
                }
            } else if (name.equals("selectedImageResId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MixSoundRealmProxyInterface) obj).realmSet$selectedImageResId(null);
                } else {
                    ((MixSoundRealmProxyInterface) obj).realmSet$selectedImageResId((String) reader.nextString());
                }
            } else if (name.equals("playId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MixSoundRealmProxyInterface) obj).realmSet$playId(null);
                } else {
                    ((MixSoundRealmProxyInterface) obj).realmSet$playId((int) reader.nextInt());
                }
            } else if (name.equals("isPlay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the reader is left inside the
                    // unfinished object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay' to null.");
                } else {
                    ((MixSoundRealmProxyInterface) obj).realmSet$isPlay((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped so extra JSON properties do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing id fails only once the full object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged if it already belongs to a realm at the same path; otherwise
     * either updates the row with the same id or copies the object into a new row. The cache maps
     * each source object to its managed result within one operation, so an object seen twice maps
     * to a single row.
     */
    public static MixSound copyOrUpdate(Realm realm, MixSound object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // Only objects already attached to a realm are checked here; plain unmanaged MixSound
            // instances go straight to the cache lookup.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their realm, so a source from another
                // thread's realm is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so no copy is made; a
                // different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel result = (RealmModel) cache.get(object);
        if (result != null) {
            return (MixSound) result;
        }
        MixSound realmObject = null;
        if (update) {
            Table table = realm.getTable(MixSound.class);
            final MixSoundColumnInfo columnInfo = (MixSoundColumnInfo) realm.getSchema().getColumnInfo(MixSound.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((MixSoundRealmProxyInterface) object).realmGet$id();
            // A null id looks for the row whose key cell is null, matching the nullable primary
            // key.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row there is nothing to update, so the final choice falls back
                // to copy and passes update as false.
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MixSound.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.MixSoundRealmProxy();
                    // The new proxy is cached before update runs so a repeat visit of the same
                    // source returns this proxy instead of a second one.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes into the found row; copy creates a new row from the object's id.
        return (update) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source id and copies the six other fields into it. A source
     * already in the cache returns its earlier copy instead of creating a second row.
     */
    public static MixSound copy(Realm realm, MixSound newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MixSound) cachedRealmObject;
        }
        // Default values are disallowed here, so setter calls made while the proxy is under
        // construction are ignored and the explicit copies below are what get stored.
        MixSound realmObject = realm.createObjectInternal(MixSound.class, ((MixSoundRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Caching before the field copies means a repeat lookup of the same source during this
        // operation finds the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MixSoundRealmProxyInterface) realmObject).realmSet$soundId(((MixSoundRealmProxyInterface) newObject).realmGet$soundId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$builtIn(((MixSoundRealmProxyInterface) newObject).realmGet$builtIn());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$normalImageResId(((MixSoundRealmProxyInterface) newObject).realmGet$normalImageResId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$selectedImageResId(((MixSoundRealmProxyInterface) newObject).realmGet$selectedImageResId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$playId(((MixSoundRealmProxyInterface) newObject).realmGet$playId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$isPlay(((MixSoundRealmProxyInterface) newObject).realmGet$isPlay());
        // The result is managed; later changes to newObject do not reach it.
        return realmObject;
    }

    /**
     * Writes one object into a new row through native table calls and returns the row index. An
     * object already managed by this realm is not written; its existing row index is returned. A
     * second object with an id already in the table makes it throw through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, MixSound object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MixSound.class);
        // The native table pointer is taken once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        MixSoundColumnInfo columnInfo = (MixSoundColumnInfo) realm.getSchema().getColumnInfo(MixSound.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((MixSoundRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // A null id searches for an existing null key, so two objects with null ids count as
            // duplicates.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes so the caller's map holds the row even for a partial
        // write.
        cache.put(object, rowIndex);
        String realmGet$soundId = ((MixSoundRealmProxyInterface) object).realmGet$soundId();
        // Null values are skipped because the row was just created, leaving those columns at the
        // value a new row starts with.
        if (realmGet$soundId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundIdIndex, rowIndex, realmGet$soundId, false);
        }
        Boolean realmGet$builtIn = ((MixSoundRealmProxyInterface) object).realmGet$builtIn();
        if (realmGet$builtIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.builtInIndex, rowIndex, realmGet$builtIn, false);
        }
        String realmGet$normalImageResId = ((MixSoundRealmProxyInterface) object).realmGet$normalImageResId();
        if (realmGet$normalImageResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalImageResIdIndex, rowIndex, realmGet$normalImageResId, false);
        }
        String realmGet$selectedImageResId = ((MixSoundRealmProxyInterface) object).realmGet$selectedImageResId();
        if (realmGet$selectedImageResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedImageResIdIndex, rowIndex, realmGet$selectedImageResId, false);
        }
        Integer realmGet$playId = ((MixSoundRealmProxyInterface) object).realmGet$playId();
        if (realmGet$playId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.playIdIndex, rowIndex, realmGet$playId, false);
        }
        // isPlay is a primitive, so it is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayIndex, rowIndex, ((MixSoundRealmProxyInterface) object).realmGet$isPlay(), false);
        return rowIndex;
    }

    /**
     * Inserts every object of the iterator with the same rules as the single-object insert,
     * fetching the table and column indexes once before the loop. Objects already in the cache are
     * skipped, so an object that appears twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MixSound.class);
        long tableNativePtr = table.getNativePtr();
        MixSoundColumnInfo columnInfo = (MixSoundColumnInfo) realm.getSchema().getColumnInfo(MixSound.class);
        long pkColumnIndex = columnInfo.idIndex;
        MixSound object = null;
        while (objects.hasNext()) {
            object = (MixSound) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this realm are only recorded with their existing
                    // row index, not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((MixSoundRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id stops the loop with an exception; rows written for earlier
                    // objects in the iterator remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$soundId = ((MixSoundRealmProxyInterface) object).realmGet$soundId();
                if (realmGet$soundId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundIdIndex, rowIndex, realmGet$soundId, false);
                }
                Boolean realmGet$builtIn = ((MixSoundRealmProxyInterface) object).realmGet$builtIn();
                if (realmGet$builtIn != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.builtInIndex, rowIndex, realmGet$builtIn, false);
                }
                String realmGet$normalImageResId = ((MixSoundRealmProxyInterface) object).realmGet$normalImageResId();
                if (realmGet$normalImageResId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalImageResIdIndex, rowIndex, realmGet$normalImageResId, false);
                }
                String realmGet$selectedImageResId = ((MixSoundRealmProxyInterface) object).realmGet$selectedImageResId();
                if (realmGet$selectedImageResId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectedImageResIdIndex, rowIndex, realmGet$selectedImageResId, false);
                }
                Integer realmGet$playId = ((MixSoundRealmProxyInterface) object).realmGet$playId();
                if (realmGet$playId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.playIdIndex, rowIndex, realmGet$playId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayIndex, rowIndex, ((MixSoundRealmProxyInterface) object).realmGet$isPlay(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected. Because that row may
     * hold older values, null fields are written explicitly: a stored soundId of "a" becomes null
     * when the object's soundId is null.
     */
    public static long insertOrUpdate(Realm realm, MixSound object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MixSound.class);
        long tableNativePtr = table.getNativePtr();
        MixSoundColumnInfo columnInfo = (MixSoundColumnInfo) realm.getSchema().getColumnInfo(MixSound.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((MixSoundRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only when no row has this id is a new one created; otherwise the found row is
            // overwritten field by field.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$soundId = ((MixSoundRealmProxyInterface) object).realmGet$soundId();
        if (realmGet$soundId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundIdIndex, rowIndex, realmGet$soundId, false);
        } else {
            // Clearing the cell is what distinguishes this from insert, which leaves nulls
            // unwritten on a fresh row.
            Table.nativeSetNull(tableNativePtr, columnInfo.soundIdIndex, rowIndex, false);
        }
        Boolean realmGet$builtIn = ((MixSoundRealmProxyInterface) object).realmGet$builtIn();
        if (realmGet$builtIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.builtInIndex, rowIndex, realmGet$builtIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.builtInIndex, rowIndex, false);
        }
        String realmGet$normalImageResId = ((MixSoundRealmProxyInterface) object).realmGet$normalImageResId();
        if (realmGet$normalImageResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalImageResIdIndex, rowIndex, realmGet$normalImageResId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.normalImageResIdIndex, rowIndex, false);
        }
        String realmGet$selectedImageResId = ((MixSoundRealmProxyInterface) object).realmGet$selectedImageResId();
        if (realmGet$selectedImageResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedImageResIdIndex, rowIndex, realmGet$selectedImageResId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedImageResIdIndex, rowIndex, false);
        }
        Integer realmGet$playId = ((MixSoundRealmProxyInterface) object).realmGet$playId();
        if (realmGet$playId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.playIdIndex, rowIndex, realmGet$playId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.playIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayIndex, rowIndex, ((MixSoundRealmProxyInterface) object).realmGet$isPlay(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same reuse-or-create rule and explicit nulls; the cache
     * skips objects already handled and records already-managed objects under their current row
     * index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MixSound.class);
        long tableNativePtr = table.getNativePtr();
        MixSoundColumnInfo columnInfo = (MixSoundColumnInfo) realm.getSchema().getColumnInfo(MixSound.class);
        long pkColumnIndex = columnInfo.idIndex;
        MixSound object = null;
        while (objects.hasNext()) {
            object = (MixSound) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (((MixSoundRealmProxyInterface)object).realmGet$id() == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MixSoundRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Any row matched by id is overwritten; only unmatched ids get a new row.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MixSoundRealmProxyInterface)object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$soundId = ((MixSoundRealmProxyInterface)object).realmGet$soundId();
                if (realmGet$soundId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundIdIndex, rowIndex, realmGet$soundId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.soundIdIndex, rowIndex, false);
                }
                Boolean realmGet$builtIn = ((MixSoundRealmProxyInterface)object).realmGet$builtIn();
                if (realmGet$builtIn != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.builtInIndex, rowIndex, realmGet$builtIn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.builtInIndex, rowIndex, false);
                }
                String realmGet$normalImageResId = ((MixSoundRealmProxyInterface)object).realmGet$normalImageResId();
                if (realmGet$normalImageResId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalImageResIdIndex, rowIndex, realmGet$normalImageResId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.normalImageResIdIndex, rowIndex, false);
                }
                String realmGet$selectedImageResId = ((MixSoundRealmProxyInterface)object).realmGet$selectedImageResId();
                if (realmGet$selectedImageResId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectedImageResIdIndex, rowIndex, realmGet$selectedImageResId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selectedImageResIdIndex, rowIndex, false);
                }
                Integer realmGet$playId = ((MixSoundRealmProxyInterface)object).realmGet$playId();
                if (realmGet$playId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.playIdIndex, rowIndex, realmGet$playId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.playIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayIndex, rowIndex, ((MixSoundRealmProxyInterface)object).realmGet$isPlay(), false);
            }
        }
    }

    /**
     * Makes an unmanaged MixSound holding the same seven values. Depth limits the copy: with
     * maxDepth 0, a call at depth 0 copies the object and a call at depth 1 returns null. The
     * cache keeps one unmanaged copy per source together with the smallest depth it was reached
     * at.
     */
    public static MixSound createDetachedCopy(MixSound realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MixSound unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its fields are filled so later visits to the same
            // source reuse it.
            unmanagedObject = new MixSound();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MixSound) cachedObject.object;
            }
            unmanagedObject = (MixSound) cachedObject.object;
            // The copy was first made deeper than now, so its depth is lowered and its fields are
            // written again.
            cachedObject.minDepth = currentDepth;
        }
        ((MixSoundRealmProxyInterface) unmanagedObject).realmSet$id(((MixSoundRealmProxyInterface) realmObject).realmGet$id());
        ((MixSoundRealmProxyInterface) unmanagedObject).realmSet$soundId(((MixSoundRealmProxyInterface) realmObject).realmGet$soundId());
        ((MixSoundRealmProxyInterface) unmanagedObject).realmSet$builtIn(((MixSoundRealmProxyInterface) realmObject).realmGet$builtIn());
        ((MixSoundRealmProxyInterface) unmanagedObject).realmSet$normalImageResId(((MixSoundRealmProxyInterface) realmObject).realmGet$normalImageResId());
        ((MixSoundRealmProxyInterface) unmanagedObject).realmSet$selectedImageResId(((MixSoundRealmProxyInterface) realmObject).realmGet$selectedImageResId());
        ((MixSoundRealmProxyInterface) unmanagedObject).realmSet$playId(((MixSoundRealmProxyInterface) realmObject).realmGet$playId());
        ((MixSoundRealmProxyInterface) unmanagedObject).realmSet$isPlay(((MixSoundRealmProxyInterface) realmObject).realmGet$isPlay());
        return unmanagedObject;
    }

    /**
     * Copies every field except id from newObject into the managed realmObject. id is left out
     * because the row was found by that id and the proxy setter throws once construction is
     * finished.
     */
    static MixSound update(Realm realm, MixSound realmObject, MixSound newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MixSoundRealmProxyInterface) realmObject).realmSet$soundId(((MixSoundRealmProxyInterface) newObject).realmGet$soundId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$builtIn(((MixSoundRealmProxyInterface) newObject).realmGet$builtIn());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$normalImageResId(((MixSoundRealmProxyInterface) newObject).realmGet$normalImageResId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$selectedImageResId(((MixSoundRealmProxyInterface) newObject).realmGet$selectedImageResId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$playId(((MixSoundRealmProxyInterface) newObject).realmGet$playId());
        ((MixSoundRealmProxyInterface) realmObject).realmSet$isPlay(((MixSoundRealmProxyInterface) newObject).realmGet$isPlay());
        return realmObject;
    }

    /**
     * Builds a text form such as "MixSound =
     * proxy[{id:3},{soundId:null},{builtIn:true},{normalImageResId:null},{selectedImageResId:null},{playId:1},{isPlay:false}]";
     * null values print as "null".
     */
    @Override
    public String toString() {
        // An object whose row is no longer valid is not read, since the getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MixSound = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundId:");
        stringBuilder.append(realmGet$soundId() != null ? realmGet$soundId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builtIn:");
        stringBuilder.append(realmGet$builtIn() != null ? realmGet$builtIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalImageResId:");
        stringBuilder.append(realmGet$normalImageResId() != null ? realmGet$normalImageResId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedImageResId:");
        stringBuilder.append(realmGet$selectedImageResId() != null ? realmGet$selectedImageResId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playId:");
        stringBuilder.append(realmGet$playId() != null ? realmGet$playId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlay:");
        stringBuilder.append(realmGet$isPlay());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on the realm path, table name and row index, not on field values, so it
     * matches equals below; two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; a row index of 5 contributes
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain MixSound is never equal to a proxy even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        MixSoundRealmProxy aMixSound = (MixSoundRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMixSound.proxyState.getRealm$realm().getPath();
        // Two proxies from realms at different paths are unequal even if they sit at the same row
        // index.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMixSound.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means a different stored object.
        if (proxyState.getRow$realm().getIndex() != aMixSound.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
