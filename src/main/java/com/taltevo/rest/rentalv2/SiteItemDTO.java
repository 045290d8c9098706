/*
 * Describes one site item: id, name, BigDecimal price, counts, image uri and url, a default order,
 * a Byte item type, a sold count and a description. Each field is a public nullable wrapper or
 * String with a matching getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a site item.
 */
public class SiteItemDTO {
    public Long id;
    public String itemName;
    /**
     * BigDecimal keeps decimal prices exact, so 0.10 plus 0.20 is exactly 0.30. Compare with
     * compareTo, because equals treats 0.3 and 0.30 as different.
     */
    public BigDecimal itemPrice;
    /**
     * counts and soldCount are separate Integers, and nothing here keeps soldCount at or below
     * counts or stops either from being negative.
     */
    public Integer counts;
    public String imgUri;
    public String imgUrl;
    /**
     * defaultOrder is only stored; no sorting happens in this class.
     */
    public Integer defaultOrder;
    public Byte itemType;
    public Integer soldCount;
    public String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public Integer getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(Integer soldCount) {
        this.soldCount = soldCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
