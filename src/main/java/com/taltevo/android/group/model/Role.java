/*
 * Integer role codes, ordered from DEFAULT at 0 to SUPER at 3.
 */
package com.taltevo.android.group.model;

public class Role {
    public static final int DEFAULT = 0;
    public static final int USER = 1;
    public static final int MANAGER = 2;
    public static final int SUPER = 3;
}
