/*
 * Maps the delete flag's NO and YES states to byte codes 0 and 1, and back via fromCode.
 */
package com.taltevo.rest.energy;

public enum DeleteFlag {
    
    NO((byte) 0),
    YES((byte) 1);
    
    public Byte code;
    
    private DeleteFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
    
    public static DeleteFlag fromCode(Byte code) {
        for (DeleteFlag flag : DeleteFlag.values()) {
            if (flag.getCode().equals(code)) {
                return flag;
            }
        }
        // Any code besides 0 or 1, including null, yields null rather than NO.
        return null;
    }
    
}
