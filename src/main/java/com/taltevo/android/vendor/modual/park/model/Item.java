/*
 * Plain data record for one list row: type holds GROUP (0) or CHILD (1), and the other public
 * fields carry no logic of their own.
 */
package com.taltevo.android.vendor.modual.park.model;

public class Item {
    public static final int GROUP = 0;
    public static final int CHILD = 1;

    public int type;
    public long parentId;
    public String text;
    public String address;
    public String json;
    public String initial;
    public String avatarUrl;
}
