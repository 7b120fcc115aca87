// Stand-in for Realm's query results (io.realm.RealmResults): a plain list snapshot of the matching
// stored objects, in insertion order.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
