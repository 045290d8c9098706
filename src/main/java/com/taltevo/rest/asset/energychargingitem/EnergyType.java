/*
 * Maps the byte codes 1, 2 and 3 to the water, electricity and fuel gas constants, with fromCode
 * for the reverse lookup.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public enum EnergyType {
     WATERENERGY((byte)1),ELECTRICITYENERGY((byte)2),FUELGASENERGY((byte)3); //水、电、燃气

    public byte code;

    EnergyType(byte code){
        this.code = code;
    }
    public byte getCode(){
        return this.code;
    }
    /**
     * Returns null for a null argument and for any code outside 1 to 3, such as 0, since the loop
     * then finds no match.
     */
    public static EnergyType fromCode(Byte code){
        if(code != null){
            for(EnergyType energyType : EnergyType.values()){
                if(energyType.getCode() == code){
                    return energyType;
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
