/*
 * Holds one application record for output: its id, enterprise and applicant names, contact phone,
 * requested area, description and a status byte. All seven fields are private, so only the
 * accessors reach them, and each getter returns exactly what was last set, or null.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * One application to settle in: who applied and how to reach them.
 */
public class EnterpriseApplyEntryDTO {
    private Long id;
    private String enterpriseName;
    private String applyUserName;
    private String contactPhone;
    /**
     * No unit field sits beside areaSize here, unlike EnterpriseApplyEntryCommand, which pairs it
     * with sizeUnit.
     */
    private Double areaSize;
    private String description;
    /**
     * No status constants are defined beside this byte; it stays null until set.
     */
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
