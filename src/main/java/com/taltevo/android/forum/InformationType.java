/*
 * Pairs a numeric type with its display title; both are fixed by the constructor and only read
 * back through the getters.
 */
package com.taltevo.android.forum;

public class InformationType {
    private  long type;
    private  String title;
    public InformationType(long type, String title){
        this.type = type;
        this.title = title;
    }
    public long getType() {
        return  type;
    }
    public String getTitle() {
        return title;
    }
}
