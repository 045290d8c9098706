/*
 * Carries an import file task's id, type string, byte status, and its fail and success counts.
 * These are exposed both as public fields and through plain getters and setters, and toString
 * gives the JSON form from StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class AssetImportFileTaskDTO {

    public Long id;
    public String type;
    public Byte status;
    /**
     * Both counters are boxed Integers that stay null until set. Nothing here keeps them
     * non-negative or relates one to the other.
     */
    public Integer failCount;
    public Integer successCount;

    public Integer getFailCount() {
        return failCount;
    }

    public Long getId() {
        return id;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public String getType() {
        return type;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
