/*
 * Maps the byte flags 0 and 1 to FALSE and TRUE, with fromCode as the reverse lookup from a
 * nullable Byte.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public enum EnergyChargingItemConfirmFlagType {
    FALSE((byte)0),TRUE((byte)1);

    public byte code;

    EnergyChargingItemConfirmFlagType(byte code){
        this.code = code;
    }
    public byte getCode(){
        return this.code;
    }

    /**
     * Scans values() and compares each primitive code with the unboxed argument. Null returns null
     * early, and a code such as 2 matches nothing and also returns null, so callers must handle a
     * null result.
     */
    public static EnergyChargingItemConfirmFlagType fromCode(Byte code){
        if(code != null){
            for(EnergyChargingItemConfirmFlagType energyChargingItemStatusType : EnergyChargingItemConfirmFlagType.values()){
                if(energyChargingItemStatusType.getCode() == code){
                    return energyChargingItemStatusType;
                }
            }
        }
        return null;
    }
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
