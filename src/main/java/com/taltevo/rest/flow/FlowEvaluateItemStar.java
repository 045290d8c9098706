/*
 * Carries the rating for one evaluation item: the item id, a Byte named stat and free text
 * content.
 */
package com.taltevo.rest.flow;

/**
 * Flow evaluate item star.
 */
public class FlowEvaluateItemStar {
    public String content;
    /**
     * Nullable Byte whose range this class does not check, and unboxing a null value throws
     * NullPointerException.
     */
    public Byte stat;
    public Long itemId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Byte getStat() {
        return stat;
    }

    public void setStat(Byte stat) {
        this.stat = stat;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }
}
