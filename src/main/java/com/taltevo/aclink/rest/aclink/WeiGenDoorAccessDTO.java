/*
 * Holds the configuration of one WeiGen door access on top of the fields inherited from
 * DoorAccessDTO: a receiver IP, a serial number, three QR strings, a screenshot interval in
 * seconds and a list of open groups. paddingConfigMsg fills all seven of these fields from a
 * ConfigWeigenDeviceResponse in one call. Every field is public, so it can be read or written
 * either directly or through its getter and setter. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse;
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.util.List;

public class WeiGenDoorAccessDTO extends DoorAccessDTO implements Serializable {
	/**
	 * Serialized copies only stay readable if this value stays the same, so leave it unchanged
	 * unless old serialized forms are meant to be rejected.
	 */
	public static final long serialVersionUID = -3687292608734256116L;

	public String receiverIp;

	public Integer sn;

	public String keyQr;

	public String doorOpenQr;

	public String groupQr;

	public Integer screenShotSec;

	/**
	 * Java erases the list's generic type at runtime, so ItemType is the only runtime record that
	 * the elements are WeigenGroupQrDTO.
	 */
	@ItemType(WeigenGroupQrDTO.class)
	public List<WeigenGroupQrDTO> openGroups;

	public String getDoorOpenQr() {
		return doorOpenQr;
	}

	public String getGroupQr() {
		return groupQr;
	}

	public String getKeyQr() {
		return keyQr;
	}

	public List<WeigenGroupQrDTO> getOpenGroups() {
		return openGroups;
	}

	public String getReceiverIp() {
		return receiverIp;
	}

	public Integer getScreenShotSec() {
		return screenShotSec;
	}

	public Integer getSn() {
		return sn;
	}

	// Copies the device configuration returned by the server into this DTO
	public void paddingConfigMsg(ConfigWeigenDeviceResponse response) {
		// The response must not be null, or the first getter call throws NullPointerException.
		// Each field is overwritten even when the response holds null, and the list from getGroups
		// is stored as given, without copying.
		this.setSn(response.getSn());
		this.setKeyQr(response.getKeyQr());
		this.setDoorOpenQr(response.getDoorOpenQr());
		this.setGroupQr(response.getGroupQr());
		this.setReceiverIp(response.getReceiverIp());
		this.setScreenShotSec(response.getScreenShotSec());
		this.setOpenGroups(response.getGroups());
	}

	public void setDoorOpenQr(String doorOpenQr) {
		this.doorOpenQr = doorOpenQr;
	}

	public void setGroupQr(String groupQr) {
		this.groupQr = groupQr;
	}

	public void setKeyQr(String keyQr) {
		this.keyQr = keyQr;
	}

	public void setOpenGroups(List<WeigenGroupQrDTO> openGroups) {
		this.openGroups = openGroups;
	}

	public void setReceiverIp(String receiverIp) {
		this.receiverIp = receiverIp;
	}

	public void setScreenShotSec(Integer screenShotSec) {
		this.screenShotSec = screenShotSec;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	@Override
	public String toString() {

		// The output format, and how nulls and the inherited fields appear, depend entirely on
		// StringHelper.toJsonString.
		return StringHelper.toJsonString(this);
	}
}
