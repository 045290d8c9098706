/*
 * Describes one attachment by a Byte type, a content string and two lists of Long ids,
 * recommendUsers and goodItems, with pass-through accessors and toString via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a attachment.
 */
public class AttachmentDTO {
    public Byte attachmentType;
    public String content;
    /**
     * Both id lists hold plain Longs; compare BillAttachmentDTO, which uses RentalRecommendUser
     * and RentalGoodItem objects for the same-named fields.
     */
    public List<Long> recommendUsers;
    public List<Long> goodItems;

    public Byte getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Byte attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Long> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(List<Long> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public List<Long> getGoodItems() {
        return goodItems;
    }

    public void setGoodItems(List<Long> goodItems) {
        this.goodItems = goodItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
