/*
 * Gives each of two token kinds a byte code and maps a stored Byte back to its constant.
 */
package com.taltevo.rest.user.oauth2;

public enum OAuth2TokenType {

    ACCESS_TOKEN((byte) 0),REFRESH_TOKEN((byte) 1);
    
    public byte code;
    
    OAuth2TokenType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static OAuth2TokenType fromCode(Byte code){
        if (code == null){
            return null;
        }
        // The Byte is unboxed for the switch, which is why null is returned first. Any code other
        // than 0 or 1 falls through to null.
        switch (code){
            case 0 : return ACCESS_TOKEN;
            case 1 : return REFRESH_TOKEN;
        }
        return null;
    }
    
}
