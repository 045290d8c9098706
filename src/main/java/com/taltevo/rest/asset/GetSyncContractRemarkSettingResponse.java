/*
 * Holds one nullable Byte flag for contract remark syncing. The class doc gives 1 as on and 0 as
 * off, but nothing here rejects other values.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *  <li>synceFlag: 同步标识  1-开启 0-关闭</li>
 * </ul>
 */
public class GetSyncContractRemarkSettingResponse {

    public Byte synceFlag;

    public Byte getSynceFlag() {
        return synceFlag;
    }

    public void setSynceFlag(Byte synceFlag) {
        this.synceFlag = synceFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
