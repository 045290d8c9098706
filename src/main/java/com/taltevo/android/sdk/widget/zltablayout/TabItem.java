/*
 * Holds one tab's data: the title that every tab style shows, normal and selected icon URLs that
 * only the two icon styles read, and an id, a position and an extras object carried for the
 * caller.
 */
package com.taltevo.android.sdk.widget.zltablayout;

public class TabItem {
    private int id;
    private int position;
    private String name;
    private String normalIconUrl;
    private String selectedIconUrl;
    private Object extras;

    public int getId() {
        return id;
    }

    /**
     * The setters for id, position and name return this so they can be chained; the icon URL and
     * extras setters return void and end a chain.
     */
    public TabItem setId(int id) {
        this.id = id;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public TabItem setPosition(int position) {
        this.position = position;
        return this;
    }

    public String getName() {
        return name;
    }

    public TabItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public void setNormalIconUrl(String normalIconUrl) {
        this.normalIconUrl = normalIconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
    }

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }
}
