/*
 * Single-field request that names a batch log by batchLogId; the field is public and also exposed
 * through a getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

public class GenerateSharingBillsCommand {

    public Long batchLogId;

    public Long getBatchLogId(){
        return batchLogId;
    }

    public void setBatchLogId(Long batchLogId){
        this.batchLogId = batchLogId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
