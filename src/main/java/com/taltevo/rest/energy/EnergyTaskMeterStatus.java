/*
 * Lists three task-meter states, INACTIVE, UNFINISHED and FINISHED, with byte codes 0, 1 and 2;
 * fromCode maps a code back to its state and returns null for anything else.
 */
package com.taltevo.rest.energy;

public enum EnergyTaskMeterStatus {
    
    INACTIVE((byte) 0),
    UNFINISHED((byte) 1),
    FINISHED((byte) 2);
    
    public Byte code;
    
    private EnergyTaskMeterStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
    
    public static EnergyTaskMeterStatus fromCode(Byte code) {
        for (EnergyTaskMeterStatus flag : EnergyTaskMeterStatus.values()) {
            if (flag.getCode().equals(code)) {
                return flag;
            }
        }
        return null;
    }
    
}
