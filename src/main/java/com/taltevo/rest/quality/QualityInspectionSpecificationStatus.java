/*
 * Status codes for a quality inspection specification: 0 disabled, 1 waiting for approval, 2
 * active.
 */
package com.taltevo.rest.quality;

import com.taltevo.util.StringHelper;

public enum QualityInspectionSpecificationStatus {
	DISABLED((byte)0), 
	WAITING_FOR_APPROVAL((byte)1), 
	ACTIVE((byte)2);

	public byte code;
	
	QualityInspectionSpecificationStatus(byte code){
		this.code = code;
	}
	
	/**
	 * The parameter is a primitive byte, so no null check is needed, and an unknown code returns
	 * null.
	 */
	public static QualityInspectionSpecificationStatus fromStatus(byte code) {
		for(QualityInspectionSpecificationStatus val: QualityInspectionSpecificationStatus.values()) {
			if(val.getCode() == code)
				return val;
		}
		
		return null;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	@Override
    public String toString() {
        // Replaces the enum's name-based toString with StringHelper's JSON output.
        return StringHelper.toJsonString(this);
	}
}
