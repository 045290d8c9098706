/*
 * Data holder for a firmware update entry: a record id, a firmware id, a firmware string and an
 * update byte, all public fields with pass-through accessors and a toString that renders JSON via
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class UpdateFirmwareDTO {
    public Long id;
    public Long firmwareId;
    public String firmware;
	public Byte update;

	public String getFirmware() {
		return firmware;
	}

	public Long getFirmwareId() {
		return firmwareId;
	}

	public Long getId() {
		return id;
	}

	public Byte getUpdate() {
		return update;
	}

	public void setFirmware(String firmware) {
		this.firmware = firmware;
	}

	public void setFirmwareId(Long firmwareId) {
		this.firmwareId = firmwareId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setUpdate(Byte update) {
		this.update = update;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
