/*
 * Holds a stored delivery time setting: its id, the duration and reminder duration, and the mall
 * it belongs to.
 */
package com.taltevo.rest.delivery;

public class DeliveryTimeSettingDTO {
	public String id;
	public Integer duration;
	public Integer remindDuration;
	/**
	 * mallId is an Integer here but a String in DeliveryOrderCommand, so values moving between the
	 * two need conversion.
	 */
	public Integer mallId;

	public Integer getDuration() {
		return duration;
	}

	public String getId() {
		return id;
	}

	public Integer getMallId() {
		return mallId;
	}

	public Integer getRemindDuration() {
		return remindDuration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMallId(Integer mallId) {
		this.mallId = mallId;
	}

	public void setRemindDuration(Integer remindDuration) {
		this.remindDuration = remindDuration;
	}

}
