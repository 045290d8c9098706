/*
 * Reports the outcome of a form-value import as a fail count, a success count and a status byte.
 * Nothing here ties the counts together or to the status.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class PostGeneralFormValuesFromImportResponse {

    /**
     * Boxed Integer, so an unset count is null rather than 0 and must be checked before unboxing.
     */
    public Integer failCount;

    /**
     * Byte status code whose possible values are not defined in this class.
     */
    public Byte importStatus;

    public Integer successCount;

    public Integer getFailCount() {
        return failCount;
    }

    public Byte getImportStatus() {
        return importStatus;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public void setImportStatus(Byte importStatus) {
        this.importStatus = importStatus;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
