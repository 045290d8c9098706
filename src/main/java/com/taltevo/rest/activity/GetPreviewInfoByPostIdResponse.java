/*
 * Holds the preview details of the activity behind a post: its attachments, subject, counts,
 * status, people, times, place, tag and description. Most values are preformatted strings. Public
 * fields and getter/setter pairs share the same state, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GetPreviewInfoByPostIdResponse {

	/**
	 * The list starts empty, so getAttachments does not return null unless setAttachments later
	 * stores null.
	 */
	public List<AttachmentDTO>attachments = new ArrayList<>();  //上传的图片
	public String subject;  //主题
	/**
	 * The counts are strings, so nothing here checks that they are numbers or that the minimum is
	 * at most the maximum.
	 */
	public String signUpCount; //已报名人数
	/**
	 * If this is read through ActivityPreviewEnum.fromCode, a null status or an unlisted status
	 * gives null.
	 */
	public Byte status;	//活动预览状态
	public String minQuantity;
	public String posterUrl;   //活动海报
	/**
	 * previewPreople and previewPeople are two separate fields, each with its own getter and
	 * setter, so setting one leaves the other unchanged.
	 */
	public String previewPreople;//审批人
	public String previewPeople;
	public String createUser;   //创建人
	/**
	 * Like the minimum, the maximum quantity is free text, and the producer decides its format.
	 */
	public String maxQuantity; 
	/**
	 * The content type is a plain string with no enum or check behind it.
	 */
	public String contentType;
	public String remark;     //备注
	public String activityTime;  //活动时间
	public String previewTime;  //批准时间
	public String previewUser;    //批准人
	public String description;   //活动简介
	public String location;      //活动地点
	public String tag;       //活动标签
	public String createTime;   //活动创建时间
	public String createrPhone;   //创建人电话
	

	public String getActivityTime() {
		return activityTime;
	}
	public List<AttachmentDTO> getAttachments() {
		return attachments;
	}
	public String getContentType() {
		return contentType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCreateUser() {
		return createUser;
	}
	public String getCreaterPhone() {
		return createrPhone;
	}
	public String getDescription() {
		return description;
	}
	public String getLocation() {
		return location;
	}
	public String getMaxQuantity() {
		return maxQuantity;
	}
	public String getMinQuantity() {
		return minQuantity;
	}
	public String getPosterUrl() {
		return posterUrl;
	}
	public String getPreviewPeople() {
		return previewPeople;
	}
	public String getPreviewPreople() {
		return previewPreople;
	}
	public String getPreviewTime() {
		return previewTime;
	}
	public String getPreviewUser() {
		return previewUser;
	}
	public String getRemark() {
		return remark;
	}
	public String getSignUpCount() {
		return signUpCount;
	}
	public Byte getStatus() {
		return status;
	}
	public String getSubject() {
		return subject;
	}
	public String getTag() {
		return tag;
	}
	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}
	/**
	 * This stores the caller's list itself rather than a copy, so later changes the caller makes
	 * to that list show here.
	 */
	public void setAttachments(List<AttachmentDTO> attachments) {
		this.attachments = attachments;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public void setCreaterPhone(String createrPhone) {
		this.createrPhone = createrPhone;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setMaxQuantity(String maxQuantity) {
		this.maxQuantity = maxQuantity;
	}
	public void setMinQuantity(String minQuantity) {
		this.minQuantity = minQuantity;
	}
	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}
	public void setPreviewPeople(String previewPeople) {
		this.previewPeople = previewPeople;
	}
	public void setPreviewPreople(String previewPreople) {
		this.previewPreople = previewPreople;
	}
	public void setPreviewTime(String previewTime) {
		this.previewTime = previewTime;
	}
	public void setPreviewUser(String previewUser) {
		this.previewUser = previewUser;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSignUpCount(String signUpCount) {
		this.signUpCount = signUpCount;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Every field, including both preview people fields and the attachment list, takes part in the
	 * string that comes back.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
