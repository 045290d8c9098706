/*
 * Enumerates three contract change kinds keyed by the byte codes 1 to 3, and fromStatus maps a
 * stored code back to its constant.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public enum ContractChangeType {
	// 暂时只有3种变更类型
	CHANGECOMPREHENSIVE((byte)1),
	CHANGECHARGINGITEM((byte)2),
	CHANGEAPARTMENTS((byte)3);
	
	public byte code;
	
    private ContractChangeType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ContractChangeType fromStatus(Byte code) {
        if(code != null) {
            for (ContractChangeType inviteType : ContractChangeType.values()) {
                if(inviteType.getCode() == code) {
                    return inviteType;
                }
            }
        }
        return null;
    }
    
    /**
     * Because toString is overridden to produce JSON, use name() wherever the plain constant name
     * is needed.
     */
    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
