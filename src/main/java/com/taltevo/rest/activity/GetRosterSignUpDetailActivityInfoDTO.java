/*
 * Carries the activity details shown with a roster sign-up record: ids linking the activity to a
 * forum post and category, its subject, location and coordinates, its start, end and sign-up end
 * times, a price and a time string. Every field is public and also has a plain getter and setter,
 * so callers can use either path. No method validates or converts anything.
 */
package com.taltevo.rest.activity;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class GetRosterSignUpDetailActivityInfoDTO {
	
	public Long forumId;
	public Long postId;
	public Long categoryId;
    public String subject;
    /**
     * Kept as a nullable Byte, and the class gives no mapping for its values.
     */
    public Byte signUpStatus;
    public String location;
    public Timestamp startTime;
	public Timestamp endTime;
	/**
	 * A third timestamp with its own accessor pair; nothing here checks it against startTime or
	 * endTime.
	 */
	public Timestamp signupEndTime; 
	/**
	 * BigDecimal keeps the price exact in decimal, without the binary rounding a double would add.
	 */
	public BigDecimal chargePrice;
	/**
	 * A String held beside the Timestamp fields; nothing here derives it from them, so they are
	 * kept consistent only by whoever sets them.
	 */
	public String activityTime;
	/**
	 * Boxed Doubles, so a missing coordinate stays null rather than 0.0.
	 */
	public Double longitude;
	public Double latitude;
	public String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Long getForumId() {
		return forumId;
	}

	public void setForumId(Long forumId) {
		this.forumId = forumId;
	}

	public Long getPostId() {
		return postId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}
	
	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	
	public String getSubject() {
		return subject;
	}

	public Byte getSignUpStatus() {
		return signUpStatus;
	}

	public String getLocation() {
		return location;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}
	
	public Double getLongitude() {
		return longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSignUpStatus(Byte signUpStatus) {
		this.signUpStatus = signUpStatus;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}
	
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getChargePrice() {
		return chargePrice;
	}

	public void setChargePrice(BigDecimal chargePrice) {
		this.chargePrice = chargePrice;
	}

	public String getActivityTime() {
		return activityTime;
	}

	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}

	public Timestamp getSignupEndTime() {
		return signupEndTime;
	}

	public void setSignupEndTime(Timestamp signupEndTime) {
		this.signupEndTime = signupEndTime;
	}
}
