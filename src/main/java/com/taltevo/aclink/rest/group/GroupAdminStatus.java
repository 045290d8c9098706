/*
 * Converts a group admin status to and from its one-byte code, 0 for inactive and 1 for active;
 * fromCode returns null for a null code or any other byte.
 */
package com.taltevo.aclink.rest.group;

public enum GroupAdminStatus {
	INACTIVE((byte)0),
	ACTIVE((byte)1);
	
	public byte code;
    private GroupAdminStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    public static GroupAdminStatus fromCode(Byte code) {
        if(code == null)
            return null;
        switch(code) {
            case 0:
                return INACTIVE;
            case 1:
                return ACTIVE;
        }
        return null;
    }
}
