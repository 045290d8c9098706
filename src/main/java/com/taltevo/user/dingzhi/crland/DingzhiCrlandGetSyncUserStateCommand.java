/*
 * Request holding two optional counts, headCount and tailCount, as public Integer fields with
 * accessors; toString serializes the object via StringHelper.toJsonString.
 */
package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

public class DingzhiCrlandGetSyncUserStateCommand {
    /**
     * Both counts are boxed and stay null when not set, so readers must check before unboxing.
     */
    public Integer headCount;
    public Integer tailCount;

    public Integer getHeadCount() {
        return headCount;
    }

    public Integer getTailCount() {
        return tailCount;
    }

    public void setHeadCount(Integer headCount) {
        this.headCount = headCount;
    }

    public void setTailCount(Integer tailCount) {
        this.tailCount = tailCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
