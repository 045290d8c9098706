/*
 * Maps the status bytes 0 and 2 to OFF and ON, and back through fromCode.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public enum EnergyChargingItemStatusType {
    OFF((byte)0),ON((byte) 2);

    public byte code;

    EnergyChargingItemStatusType(byte code){
        this.code = code;
    }
    public byte getCode(){
        return this.code;
    }

    /**
     * Linear search over the two constants. No constant has code 1, so fromCode((byte)1) returns
     * null just as a null argument does, while fromCode((byte)2) gives ON.
     */
    public static EnergyChargingItemStatusType fromCode(Byte code){
        if(code != null){
            for(EnergyChargingItemStatusType energyChargingItemStatusType : EnergyChargingItemStatusType.values()){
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
