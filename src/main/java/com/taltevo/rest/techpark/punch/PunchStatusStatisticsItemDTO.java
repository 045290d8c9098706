/*
 * Describes one statistics row: a type code, a display name, a nullable count and a unit label for
 * that count.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a punch status statistics item.
 */
public class PunchStatusStatisticsItemDTO {
    /**
     * itemType is a raw Byte, not an enum, so any byte value is accepted here.
     */
    public Byte itemType;
    public String itemName;
    public Integer num;
    public String unit;

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
