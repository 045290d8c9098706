/*
 * Mutable request bean holding everything needed to post an activity: subject, poster, placement
 * ids, schedule, location and sign-up rules. Every field is public and paired with a plain getter
 * and setter, so values arrive unvalidated and any parsing or range checking happens wherever they
 * are read.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the activity post request: the activity embedded in its post (times as "yyyy-MM-dd HH:mm:ss",
 * flags 1 for yes).
 */
public class ActivityPostCommand {
    public String subject;
    public String posterUri;
    public Integer namespaceId;
    public Byte scope;
    public Byte officialFlag;
    public Long categoryId;
    public Long contentCategoryId;
    /**
     * Byte, the same type as VideoSupportType codes, so VideoSupportType.fromCode can turn it into
     * a constant; that method returns null for a code with no match.
     */
    public Byte videoSupportType;
    /**
     * Times are kept as text, so ordering start, stop and sign-up end needs parsing first; plain
     * string comparison only orders them correctly while every value uses the same zero-padded
     * pattern.
     */
    public String startTime;
    public String stopTime;
    public String location;
    /**
     * Boxed Double, so a missing coordinate stays null rather than becoming 0.0, which would be a
     * real point.
     */
    public Double longitude;
    public Double latitude;
    public String signupEndTime;
    /**
     * Boxed Integer, so it is null when the request leaves it out.
     */
    public Integer maxQuantity;
    /**
     * Byte flags hold the small codes described above; being boxed, each is null when the request
     * omits it, which differs from an explicit 0.
     */
    public Byte confirmFlag;
    public Byte checkinFlag;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPosterUri() {
        return posterUri;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public Byte getOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(Byte officialFlag) {
        this.officialFlag = officialFlag;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getContentCategoryId() {
        return contentCategoryId;
    }

    public void setContentCategoryId(Long contentCategoryId) {
        this.contentCategoryId = contentCategoryId;
    }

    public Byte getVideoSupportType() {
        return videoSupportType;
    }

    public void setVideoSupportType(Byte videoSupportType) {
        this.videoSupportType = videoSupportType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public Byte getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Byte confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Byte getCheckinFlag() {
        return checkinFlag;
    }

    public void setCheckinFlag(Byte checkinFlag) {
        this.checkinFlag = checkinFlag;
    }
}
