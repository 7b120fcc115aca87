// Stand-in for Realm's list type (io.realm.RealmList): used by the app only as an unmanaged list, so a
// plain ArrayList (Jackson maps JSON arrays into it).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
