/*
 * Pairs a free-text description with a punchDate Long whose unit is not fixed here; both fields
 * may be null.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a punch status item detail.
 */
public class PunchStatusItemDetailDTO {
    public String description;
    public Long punchDate;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }
}
