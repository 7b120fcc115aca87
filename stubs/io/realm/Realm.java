// Stand-in for the Realm database (io.realm.Realm): an in-memory object store shared by every Realm
// opened with the same configuration name in this process. It keeps the live objects, so changes made
// through setters on query results are what later queries see. Nothing is written to disk.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

public class Realm extends BaseRealm {
    private static final Map<String, Store> STORES = new HashMap<String, Store>();

    /** The rows of one configuration name: a list per model class, in insertion order. */
    private static class Store {
        final Map<Class<?>, List<RealmModel>> tables = new HashMap<Class<?>, List<RealmModel>>();
        boolean inTransaction;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /** Drops every row stored under this configuration's name; returns whether there was a store. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        return STORES.remove(configuration.getRealmFileName()) != null;
    }

    private static synchronized Store store(String name) {
        Store store = STORES.get(name);
        if (store == null) {
            store = new Store();
            STORES.put(name, store);
        }
        return store;
    }

    private List<RealmModel> table(Class<?> clazz) {
        Map<Class<?>, List<RealmModel>> tables = store(getPath()).tables;
        List<RealmModel> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<RealmModel>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    public boolean isInTransaction() {
        return store(getPath()).inTransaction;
    }

    public void beginTransaction() {
        store(getPath()).inTransaction = true;
    }

    public void commitTransaction() {
        store(getPath()).inTransaction = false;
    }

    /** Ends the transaction. Rows are written in place, so what it stored stays. */
    public void cancelTransaction() {
        store(getPath()).inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /** Stores the object itself, in place of the stored row with the same @PrimaryKey value. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        List<RealmModel> rows = table(object.getClass());
        Field key = primaryKeyField(object.getClass());
        Object value = key == null ? null : readField(key, object);
        for (int i = 0; key != null && i < rows.size(); i++) {
            Object stored = readField(key, rows.get(i));
            if (stored == null ? value == null : stored.equals(value)) {
                rows.set(i, object);
                return object;
            }
        }
        rows.add(object);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<E>();
        for (E object : objects) {
            result.add(copyToRealmOrUpdate(object));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>((List<E>) (List<?>) table(clazz));
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    /** The value of the named Java field of a model object (boxed for primitives). */
    static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return readField(c.getDeclaredField(name), object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }

    private static Object readField(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Used only by the generated MixSoundRealmProxy, which nothing runs: no engine behind these.
    Table getTable(Class<? extends RealmModel> clazz) { throw new UnsupportedOperationException(); }
    RealmSchema getSchema() { return new RealmSchema(); }
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) { throw new UnsupportedOperationException(); }
    <E extends RealmModel> E copyToRealm(E object) { throw new UnsupportedOperationException(); }
}
