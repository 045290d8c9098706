/*
 * Request naming the activity whose roster sign-up detail is wanted, plus an optional user id.
 */
package com.taltevo.rest.activity;

import javax.validation.constraints.NotNull;

public class GetRosterSignUpDetailCommand {
		 
		/**
		 * When Bean Validation runs, a null activityId fails it; userid has no constraint and may
		 * be left unset.
		 */
		@NotNull
	    public Long activityId;
		
		public Long userid;

		public Long getActivityId() {
			return activityId;
		}

		public void setActivityId(Long activityId) {
			this.activityId = activityId;
		}

		public Long getUserid() {
			return userid;
		}

		public void setUserid(Long userid) {
			this.userid = userid;
		}
		
}
