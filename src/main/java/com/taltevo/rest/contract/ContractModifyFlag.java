/*
 * Maps the boxed byte codes 0 and 1 to FALSE and TRUE.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public enum ContractModifyFlag {
	FALSE((byte) 0),
	TRUE((byte) 1);
	public Byte code;
	
	private ContractModifyFlag(Byte code) {
        this.code = code;
    }
	
	public Byte getCode() {
        return this.code;
    }
    public static ContractModifyFlag fromCode(Byte code) {
    	for (ContractModifyFlag categoryType : ContractModifyFlag.values()) {
			// Calling equals on the constant's own Byte makes fromCode(null) return null instead
			// of throwing, and fromCode((byte)1) returns TRUE.
			if(categoryType.getCode().equals(code)) {
				return categoryType;
			}
		}
        return null;
    }
    
    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
