/*
 * Pairs two AclinkFormValuesDTO values, maxCount and maxDuration, in a bean with getters, setters
 * and a StringHelper JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

public class ListTempAuthDefaultRuleResponse {

    public AclinkFormValuesDTO maxCount;

    /**
     * maxCount and maxDuration are independent references, and either may be null.
     */
    @ItemType(AclinkFormValuesDTO.class)
    public AclinkFormValuesDTO maxDuration;

    public AclinkFormValuesDTO getMaxCount() {
        return maxCount;
    }

    public AclinkFormValuesDTO getMaxDuration() {
        return maxDuration;
    }

    public void setMaxCount(AclinkFormValuesDTO maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxDuration(AclinkFormValuesDTO maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
