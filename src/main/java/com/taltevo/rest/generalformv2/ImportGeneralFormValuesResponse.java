/*
 * Result summary of an import: total, success and fail counts, a CsFileLocationDTO file location
 * and a status byte. The counts are independent boxed Integers, and nothing here ties success plus
 * fail to total, so whoever fills this object sets each count on its own.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contentserver.CsFileLocationDTO;
import com.taltevo.util.StringHelper;

public class ImportGeneralFormValuesResponse {
    public Integer total;

    public Integer success;

    public Integer fail;

    @ItemType(CsFileLocationDTO.class)
    public CsFileLocationDTO fileLocation;

    /**
     * extraInfoStatus is a Byte wrapper and stays null until it is set.
     */
    public Byte extraInfoStatus;

    public Byte getExtraInfoStatus() {
        return extraInfoStatus;
    }

    public Integer getFail() {
        return fail;
    }

    public CsFileLocationDTO getFileLocation() {
        return fileLocation;
    }

    public Integer getSuccess() {
        return success;
    }

    public Integer getTotal() {
        return total;
    }

    public void setExtraInfoStatus(Byte extraInfoStatus) {
        this.extraInfoStatus = extraInfoStatus;
    }

    public void setFail(Integer fail) {
        this.fail = fail;
    }

    public void setFileLocation(CsFileLocationDTO fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
