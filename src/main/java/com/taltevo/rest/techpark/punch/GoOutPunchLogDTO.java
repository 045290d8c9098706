/*
 * Describes one go-out punch record: its id, its punch date and punch time as Long values, a
 * description, a location text and an image URL. Compared with GoOutPunchClockCommand, it has
 * imgUrl where the command has imgUri, and it carries no coordinates.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a go out punch log.
 */
public class GoOutPunchLogDTO {
    public Long punchDate;
    /**
     * The punch date and punch time are separate Long fields, and nothing here ties one to the
     * other.
     */
    public Long punchTime;
    public String description;
    public String locationInfo;
    public String imgUrl;
    /**
     * Id of the record; GetGoOutPunchLogCommand carries an id of the same Long type.
     */
    public Long id;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
