/*
 * Wraps the list of asset source types in a single field so that it can be passed or returned as
 * one object; toString renders it as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>sourceTypeList: AssetSourceTypeDTO</li>
 * </ul>
 */

public class ListAssetSourceTypeDTO {

    public List<AssetSourceTypeDTO> sourceTypeList;

    public List<AssetSourceTypeDTO> getSourceTypeList() {
        return sourceTypeList;
    }

    public void setSourceTypeList(List<AssetSourceTypeDTO> sourceTypeList) {
        this.sourceTypeList = sourceTypeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
