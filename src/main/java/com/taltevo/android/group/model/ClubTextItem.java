/*
 * A plain holder for one display string, with a factory for a fixed set of range labels.
 */
package com.taltevo.android.group.model;

import java.util.ArrayList;
import java.util.List;

public class ClubTextItem {

    private String text;

    public ClubTextItem(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds a new list of the five labels on each call, lowest range first, so callers may change
     * it freely.
     */
    public static List<ClubTextItem> getRegisterList(){
        List<ClubTextItem> list = new ArrayList<>();
        list.add(new ClubTextItem("50万以下"));
        list.add(new ClubTextItem("50~100万"));
        list.add(new ClubTextItem("100~500万"));
        list.add(new ClubTextItem("500~1000万"));
        list.add(new ClubTextItem("1000万以上"));
        return list;
    }
}
