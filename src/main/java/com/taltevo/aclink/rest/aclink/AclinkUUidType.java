/*
 * Maps each of three kinds to a one-byte code and a table name string, with a lookup from code
 * back to constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkUUidType {

    SERVER((byte)0,"eh_aclink_servers"),
    IPAD((byte)1,"eh_aclink_ipads"),
    WEBVIEW((byte)2,"eh_fr_result_views"),
    ;

    public byte code;
    public String tableName;

    AclinkUUidType(byte code,String tableName) {
        this.code = code;
        this.tableName = tableName;
    }

    /**
     * Returns null for a null code or an unmatched code.
     */
    public static AclinkUUidType fromCode(Byte code) {
        if (code == null)
            return null;
        // Unboxing once before the loop keeps each comparison primitive; fromCode((byte) 1)
        // matches IPAD on the second pass and returns it.
        byte _code = code.byteValue();
        for(AclinkUUidType type : AclinkUUidType.values()) {
            if(type.getCode() == _code)
                return type;
        }

        // Reached for any code other than 0, 1 or 2.
        return null;
    }


    public byte getCode() {
        return code;
    }

    public String getTableName() {
        return tableName;
    }
}
