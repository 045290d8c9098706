/*
 * Carries the identifiers that tie an activity to its forum and post, together with its subject.
 * Every field is a boxed or reference type, so any value that is not set stays null.
 */
package com.taltevo.rest.activity;

public class ActivityRentalDTO {
	
	public Long activityId;
	
	public Long forumId;
	
	public Long postId;
	
	public String subject;

	public Long getActivityId() {
		return activityId;
	}

	public Long getForumId() {
		return forumId;
	}

	public Long getPostId() {
		return postId;
	}

	public String getSubject() {
		return subject;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setForumId(Long forumId) {
		this.forumId = forumId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}



	
	
}
