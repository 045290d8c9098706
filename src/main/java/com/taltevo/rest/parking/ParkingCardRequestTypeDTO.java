/*
 * Describes one card type offered for requests: a String id, a name and a BigDecimal price, each
 * public, nullable and reached through plain getters and setters.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a parking card request type.
 */
public class ParkingCardRequestTypeDTO {
    public String cardTypeId;
    public String cardTypeName;
    /**
     * BigDecimal keeps exact decimals; equals also compares scale, so 5.0 and 5.00 differ unless
     * compared with compareTo.
     */
    public BigDecimal price;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
