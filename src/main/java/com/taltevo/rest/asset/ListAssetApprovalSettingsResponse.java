/*
 * Returns the asset approval entries grouped by document source, together with the on or off state
 * of custom approval flows; toString renders it as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>customFlag: 流程自定义开关状态 0-关闭 1-开启</li>
 * <li>assetApprovals: 单据来源列表 AssetApprovalDTO</li>
 * </ul>
 */
public class ListAssetApprovalSettingsResponse {
    public List<AssetApprovalDTO> assetApprovals;
    /**
     * A Byte flag where 0 is off and 1 is on, per the class doc; it is null when unset, and other
     * values are not rejected.
     */
    public Byte customFlag;

    public List<AssetApprovalDTO> getAssetApprovals() {
        return assetApprovals;
    }

    public Byte getCustomFlag() {
        return customFlag;
    }

    public void setAssetApprovals(List<AssetApprovalDTO> assetApprovals) {
        this.assetApprovals = assetApprovals;
    }

    public void setCustomFlag(Byte customFlag) {
        this.customFlag = customFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
