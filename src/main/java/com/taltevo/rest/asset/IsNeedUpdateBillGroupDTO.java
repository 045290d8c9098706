/*
 * Carries a single reference-contract flag. Per the class doc, 0 means no and any other value
 * means yes; null is left as it is.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>refFlag:是否是参考合同 0-否 其它-是</li>
 * </ul>
 */
public class IsNeedUpdateBillGroupDTO {

    public Byte refFlag;

    public Byte getRefFlag() {
        return refFlag;
    }

    public void setRefFlag(Byte refFlag) {
        this.refFlag = refFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
