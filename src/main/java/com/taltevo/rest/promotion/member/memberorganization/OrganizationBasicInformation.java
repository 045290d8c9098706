/*
 * Holds an organization's contact name and phone plus rental figures: start and end rent dates,
 * rent amount and rent area, all as Long. It is not Serializable, and no field is validated.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class OrganizationBasicInformation {
    public String contactName;
    public String contactPhone;
    /**
     * Dates are raw Long numbers, not Date objects, so their unit and epoch depend on whoever sets
     * them; nothing checks that endRentDate comes after startRentDate.
     */
    public Long endRentDate;
    public Long rentAmount;
    public Long rentArea;
    public Long startRentDate;

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getEndRentDate() {
        return endRentDate;
    }

    public Long getRentAmount() {
        return rentAmount;
    }

    public Long getRentArea() {
        return rentArea;
    }

    public Long getStartRentDate() {
        return startRentDate;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEndRentDate(Long endRentDate) {
        this.endRentDate = endRentDate;
    }

    public void setRentAmount(Long rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setRentArea(Long rentArea) {
        this.rentArea = rentArea;
    }

    public void setStartRentDate(Long startRentDate) {
        this.startRentDate = startRentDate;
    }
}
