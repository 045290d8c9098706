/*
 * Describes one item of a relocation request: its name, a quantity and an AttachmentDescriptor.
 * Each is a public field with plain accessors, and toString renders the item as JSON via
 * StringHelper.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

/**
 * Data of a relocation request item.
 */
public class RelocationRequestItemDTO {
    public AttachmentDescriptor attachment;
    public String itemName;
    /**
     * Quantity is a boxed Integer, so an item can carry null; this class checks no range.
     */
    public Integer itemQuantity;

    public AttachmentDescriptor getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentDescriptor attachment) {
        this.attachment = attachment;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
