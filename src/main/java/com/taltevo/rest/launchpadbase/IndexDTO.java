/*
 * Describes one index entry: a normal and a selected icon URL, a name, a byte type, and
 * configuration kept as JSON text.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Data of a index.
 */
public class IndexDTO {
    public String iconUrl;
    public String selectIconUrl;
    public String name;
    /**
     * IndexType.fromCode maps 1 to CONTAINER, 2 to APPLICATION, 3 to MESSAGE and 4 to ME, and
     * gives null otherwise.
     */
    public Byte type;
    /**
     * Stored unparsed; this class never reads it.
     */
    public String configJson;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getConfigJson() {
        return configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }
}
