/*
 * Exposes a single permission name string as a nested constant.
 */
package com.hp.mood;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="devmobi.moodon.portugues.permission.C2D_MESSAGE";
    }
}
