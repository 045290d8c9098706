/*
 * A tag reduced to its name, held in one public string field.
 */
package com.taltevo.rest.hotTag;

/**
 * Data of a tag.
 */
public class TagDTO {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
