/*
 * Maps three kinds, server, iPad and web view, to the byte codes 0 to 2 and gives each one a table
 * name string.
 */
package com.taltevo.rest.aclink;

public enum AclinkUUidType {
    SERVER((byte)0, "eh_aclink_servers")
    ,IPAD((byte)1, "eh_aclink_ipads")
    ,WEBVIEW((byte)2, "eh_fr_result_views")
    ;
    
    public byte code;
    public String tableName;
    
    
    private AclinkUUidType(byte code, String tableName) {
        this.code = code;
        this.tableName = tableName;
    }
    
    /**
     * The null check guards the == comparison, which unboxes code and would throw on null. With
     * the check in place, both null and unlisted codes return null.
     */
    public static AclinkUUidType fromCode(Byte code){
        for(AclinkUUidType uType : AclinkUUidType.values()){
            if(code != null && uType.code == code){
                return uType;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getTableName() {
        return tableName;
    }
}
