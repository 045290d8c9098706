/*
 * Maps a namespace id to a fixed bill group text; fromCode looks a constant up by that id.
 */
package com.taltevo.rest.contract.thirdPart;

public enum ThirdBillGroupName {
    WUKONG(999919, "云杉同步默认账单组");
    public Integer namespaceId;
    public String text;

    ThirdBillGroupName(Integer namespaceId, String text) {
        this.namespaceId = namespaceId;
        this.text = text;
    }

    /**
     * Returns null for a null id or for an id no constant holds; for example fromCode(999919)
     * returns WUKONG, while fromCode(1) returns null.
     */
    public static ThirdBillGroupName fromCode(Integer namespaceId) {
        if(namespaceId != null) {
            for(ThirdBillGroupName val : values()) {
                if(val.getNamespaceId().equals(namespaceId))
                    return val;
            }
        }
        return null;

    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getText() {
        return text;
    }
}
