/*
 * Holds one activity's list entry, such as its subject, poster, times, place, fee and sign-up
 * count. Its public fields and its getter/setter pairs read and write the same values, so code can
 * use either style.
 */
package com.taltevo.rest.activity;

public class ActivityDtoList {
	public String subject;   		//标题
	public String posterUrl;		//帖子图片
	/**
	 * The times and the fee are plain strings, so this class does no parsing or formatting;
	 * whatever text the producer put in is passed on unchanged.
	 */
	public String activityTime;    //活动时间
	public String previewTime;     //预览时间
	public String location;        //地点
	public String previewUser;     //批准人
	public String sigupFee;     	//费用
	/**
	 * This is a boxed Integer, so it stays null until it is set, and unboxing it in that state
	 * throws a NullPointerException.
	 */
	public Integer sigupCount;     //报名人数
	public Long postId;      		//帖子Id
	/**
	 * This is the entry's own identifier, kept apart from postId; like every field here it stays
	 * null until it is set.
	 */
	public Long id;
	/**
	 * Like the other times, the creation time is a preformatted string rather than a date value.
	 */
	public String createTime;
	public String createName;
	
	public String getActivityTime() {
		return activityTime;
	}

	public String getCreateName() {
		return createName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Long getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	public Long getPostId() {
		return postId;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public String getPreviewTime() {
		return previewTime;
	}

	public String getPreviewUser() {
		return previewUser;
	}

	public Integer getSigupCount() {
		return sigupCount;
	}

	public String getSigupFee() {
		return sigupFee;
	}

	public String getSubject() {
		return subject;
	}

	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	public void setPreviewTime(String previewTime) {
		this.previewTime = previewTime;
	}

	public void setPreviewUser(String previewUser) {
		this.previewUser = previewUser;
	}

	public void setSigupCount(Integer sigupCount) {
		this.sigupCount = sigupCount;
	}

	public void setSigupFee(String sigupFee) {
		this.sigupFee = sigupFee;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

}
