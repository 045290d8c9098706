/*
 * Maps punch-log creation kinds to byte codes 0 to 3. fromCode returns null for a null or
 * unmatched code such as 4. convertToCreateType maps GO_OUT and FACE to CreateType values and
 * returns null for WiFi and LOCATION.
 */
package com.taltevo.rest.techpark.punch;

public enum ListOrganizationPunchLogsCreateTypeFlag {
	GO_OUT((byte)0),
	WiFi((byte)1),
	FACE((byte)2),
	LOCATION((byte)3);
	
	public Byte code;
	
	private ListOrganizationPunchLogsCreateTypeFlag(Byte code) {
		this.code = code;
	}

	public static ListOrganizationPunchLogsCreateTypeFlag fromCode(Byte code) {
		if (code == null)
			return null;
		for (ListOrganizationPunchLogsCreateTypeFlag value : ListOrganizationPunchLogsCreateTypeFlag.values()) {
			if (value.getCode() == code)
				return value;
		}
		return null;
	}

	public Byte getCode() {
		return code;
	}
	
	public CreateType convertToCreateType() {
		switch (this) {
			case GO_OUT:
				return CreateType.GO_OUT;
			case FACE:
				return CreateType.FACE_PUNCH;
			default:
				return null;
		}
	}
	
}
