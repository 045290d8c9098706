/*
 * Encodes a yes/no privilege-check flag as byte 0 or 1 and decodes such a byte back through
 * fromCode.
 */
package com.taltevo.rest.energy;

public enum EnergyCheckPrivilegeFlag {
    NO((byte) 0),
    YES((byte) 1);
    
    public Byte code;
    
    private EnergyCheckPrivilegeFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
    
    public static EnergyCheckPrivilegeFlag fromCode(Byte code) {
        for (EnergyCheckPrivilegeFlag flag : EnergyCheckPrivilegeFlag.values()) {
            if (flag.getCode().equals(code)) {
                return flag;
            }
        }
        // Unmatched or null codes return null, not NO.
        return null;
    }
    
}
