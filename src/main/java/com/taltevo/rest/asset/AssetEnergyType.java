/*
 * Pairs four energy item kinds, person and public water and electricity, with the Long codes 4, 7,
 * 5 and 8.
 */
package com.taltevo.rest.asset;

public enum AssetEnergyType {
    personWaterItem (4L),
    publicWaterItem (7L),
    personElectricItem (5L),
    publicElectricItem (8L);

    private Long code;

    AssetEnergyType(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }

    /**
     * An instance method, so it is called on some constant; it compares with equals, so 7L gives
     * publicWaterItem and a null code gives null.
     */
    public AssetEnergyType fromCode(Long code) {
        for (AssetEnergyType assetEnergyType : values()) {
            if (assetEnergyType.code.equals(code)) {
                return assetEnergyType;
            }
        }
        return null;
    }
}
