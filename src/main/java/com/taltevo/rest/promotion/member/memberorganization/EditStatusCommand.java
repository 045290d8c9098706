/*
 * Request that sets one status byte, with a remark, for every id in sourceIdList.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import java.util.List;

public class EditStatusCommand {
    public String remark;
    public List<Long> sourceIdList;
    /**
     * Capitalized field name; getStatus and setStatus read and write this field, and the setter's
     * lowercase parameter status does not shadow it.
     */
    public Byte Status;

    public String getRemark() {
        return remark;
    }

    public List<Long> getSourceIdList() {
        return sourceIdList;
    }

    public Byte getStatus() {
        return Status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceIdList(List<Long> sourceIdList) {
        this.sourceIdList = sourceIdList;
    }

    public void setStatus(Byte status) {
        Status = status;
    }
}
