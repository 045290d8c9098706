/*
 * Wraps a single delivery time setting, marked with @ItemType naming that same class, as the
 * payload of the duration get and update replies.
 */
package com.taltevo.rest.delivery;

import com.taltevo.discover.ItemType;

public class DeliveryTimeResponse {
	@ItemType(DeliveryTimeSettingDTO.class)
	public DeliveryTimeSettingDTO deliveryTimeSetting;

	public DeliveryTimeSettingDTO getDeliveryTimeSetting() {
		return deliveryTimeSetting;
	}

	public void setDeliveryTimeSetting(DeliveryTimeSettingDTO deliveryTimeSetting) {
		this.deliveryTimeSetting = deliveryTimeSetting;
	}

}
