/*
 * Maps two network modes to byte codes and resolves a code back to its constant.
 */
package com.taltevo.rest.energy.thirdParty;

public enum ShuZiJiShuYuanNetworkType {
    PORT_MAPPING((byte)1),
    IP_MAPPING((byte)2);

    public Byte code;

    ShuZiJiShuYuanNetworkType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Byte.equals over values(). An unknown code such as 3, or null, yields null
     * instead of an exception.
     */
    public static ShuZiJiShuYuanNetworkType fromCode(Byte code) {
        for (ShuZiJiShuYuanNetworkType type : ShuZiJiShuYuanNetworkType.values()) {
            if(type.getCode().equals(code)){
                return type;
            }
        }
        return null;
    }

}
