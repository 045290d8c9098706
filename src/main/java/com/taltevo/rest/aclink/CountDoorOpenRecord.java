/*
 * Holds nine Long counters named for kinds of door opening, together with a door's doorId,
 * doorName and macAddress. Through get and set, callers can read or write any counter by its field
 * name as a string, so a loop over counter names can stand in for calls to each accessor. Every
 * field starts null until it is assigned, and toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class CountDoorOpenRecord {
	/**
	 * Counters stay null rather than zero until a setter or set assigns them, and unboxing a null
	 * counter in arithmetic throws NullPointerException.
	 */
	public Long openTotal;
	public Long tempOpenTotal;
	public Long permOpenTotal;
	public Long permAuthTotal;
	public Long bluetoothTotal;
	public Long qrTotal;
	public Long remoteTotal;
	public Long faceTotal;
	public Long buttonTotal;
    public Long doorId;
    public String doorName;
    public String macAddress;
    
    public CountDoorOpenRecord() {
    	
    }
    
    /**
     * Maps a counter name to its getter with a case-sensitive string switch. For example,
     * get("qrTotal") returns qrTotal, while get("QrTotal"), get("doorId") or any other name falls
     * through to null. A null name throws NullPointerException from the switch itself.
     */
    public Long get(String s) {
		switch(s) {
		case "openTotal":
			return this.getOpenTotal();
		case "tempOpenTotal":
			return this.getTempOpenTotal();
		case "permOpenTotal":
			return this.getPermOpenTotal();
		case "permAuthTotal":
			return this.getPermAuthTotal();
		case "bluetoothTotal":
			return this.getBluetoothTotal();
		case "qrTotal":
			return this.getQrTotal();
		case "remoteTotal":
			return this.getRemoteTotal();
		case "faceTotal":
			return this.getFaceTotal();
		case "buttonTotal":
			return this.getButtonTotal();
		}
		
		return null;
	}

	public Long getBluetoothTotal() {
		return bluetoothTotal;
	}

	public Long getButtonTotal() {
		return buttonTotal;
	}

	public Long getDoorId() {
		return doorId;
	}

	public String getDoorName() {
		return doorName;
	}

	public Long getFaceTotal() {
		return faceTotal;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public Long getOpenTotal() {
		return openTotal;
	}

	public Long getPermAuthTotal() {
		return permAuthTotal;
	}

	public Long getPermOpenTotal() {
		return permOpenTotal;
	}

	public Long getQrTotal() {
		return qrTotal;
	}

	public Long getRemoteTotal() {
		return remoteTotal;
	}

	public Long getTempOpenTotal() {
		return tempOpenTotal;
	}
	
	/**
	 * Mirrors get: a matching counter name routes v to that counter's setter. Any other name,
	 * including doorId, doorName and macAddress, is ignored without error, so a misspelt name
	 * leaves the object unchanged. A null name throws NullPointerException.
	 */
	public void set(String s, Long v) {
		switch(s) {
		case "openTotal":
			this.setOpenTotal(v);
			break;
		case "tempOpenTotal":
			this.setTempOpenTotal(v);
			break;
		case "permOpenTotal":
			this.setPermOpenTotal(v);
			break;
		case "permAuthTotal":
			this.setPermAuthTotal(v);
			break;
		case "bluetoothTotal":
			this.setBluetoothTotal(v);
			break;
		case "qrTotal":
			this.setQrTotal(v);
			break;
		case "remoteTotal":
			this.setRemoteTotal(v);
			break;
		case "faceTotal":
			this.setFaceTotal(v);
			break;
		case "buttonTotal":
			this.setButtonTotal(v);
			break;
		}
	}


	public void setBluetoothTotal(Long bluetoothTotal) {
		this.bluetoothTotal = bluetoothTotal;
	}

	public void setButtonTotal(Long buttonTotal) {
		this.buttonTotal = buttonTotal;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setDoorName(String doorName) {
		this.doorName = doorName;
	}

	public void setFaceTotal(Long faceTotal) {
		this.faceTotal = faceTotal;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setOpenTotal(Long openTotal) {
		this.openTotal = openTotal;
	}

	public void setPermAuthTotal(Long permAuthTotal) {
		this.permAuthTotal = permAuthTotal;
	}

	public void setPermOpenTotal(Long permOpenTotal) {
		this.permOpenTotal = permOpenTotal;
	}

	public void setQrTotal(Long qrTotal) {
		this.qrTotal = qrTotal;
	}

	public void setRemoteTotal(Long remoteTotal) {
		this.remoteTotal = remoteTotal;
	}

	public void setTempOpenTotal(Long tempOpenTotal) {
		this.tempOpenTotal = tempOpenTotal;
	}



    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
