/*
 * Holds the id used to look up a visitor and a Byte isQrDynamic flag. Both are boxed, so an
 * omitted flag arrives as null, not zero.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetVisitorByAuthIdCommand {
    public Long id;
    public Byte isQrDynamic;
    
    public Long getId() {
        return id;
    }
    public Byte getIsQrDynamic() {
        return isQrDynamic;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsQrDynamic(Byte isQrDynamic) {
        this.isQrDynamic = isQrDynamic;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
