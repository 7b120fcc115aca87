// Stand-in for Realm's query (io.realm.RealmQuery): filters a snapshot of one model class's stored
// objects by Java field name, read by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final List<E> rows;

    /**
     * Copied when where() is called, so objects added afterwards are never matched.
     */
    RealmQuery(List<E> rows) {
        this.rows = new ArrayList<E>(rows);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value, false);
    }

    /** Case-sensitive substring match on a String field. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return filter(fieldName, value, true);
    }

    private RealmQuery<E> filter(String fieldName, Object value, boolean substring) {
        Iterator<E> it = rows.iterator();
        while (it.hasNext()) {
            Object field = Realm.fieldValue(it.next(), fieldName);
            boolean match = substring ? field != null && ((String) field).contains((String) value)
                    : field == null ? value == null : field.equals(value);
            if (!match) {
                it.remove();
            }
        }
        return this;
    }

    /**
     * A fixed list, unlike Realm's RealmResults, which stay live and follow later writes.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<E>();
        results.addAll(rows);
        return results;
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
