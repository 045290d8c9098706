/*
 * Command base class that carries a business-system id and whose toString renders the whole object
 * as JSON through StringHelper.toJsonString.
 */
package com.taltevo.pay.base;

import com.taltevo.util.StringHelper;

public class BizSystemBaseCommand {
    protected Long bizSystemId;
    
    public Long getBizSystemId() {
        return bizSystemId;
    }

    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
