/*
 * Transfer object for a building type: id, name and a byte flag on whether related data exists,
 * with toString rendering it as JSON through StringHelper.
 */
package com.taltevo.rest.building;

import com.taltevo.util.StringHelper;

public class BuildingTypeDTO {
    public Long        id;
    public String      typeName;
    /**
     * Boxed flag with no codes fixed here; null means unset.
     */
    public Byte        isHaveRelateData;

    public Long getId() {
        return id;
    }

    public Byte getIsHaveRelateData() {
        return isHaveRelateData;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsHaveRelateData(Byte isHaveRelateData) {
        this.isHaveRelateData = isHaveRelateData;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
