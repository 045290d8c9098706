/*
 * Names the four period types twice: as string constants, and as a nested enum that pairs the same
 * strings with byte codes 1 to 4. Calling getAssetPeriodType on an enum constant returns the
 * string equal to the matching outer constant, so the two forms can be mapped to each other.
 */
package com.taltevo.rest.asset;

public class AssetPeriodType {
    public static final String CONTRACT = "contract";
    public static final String CUSTOM = "custom";
    public static final String DISPOSABLE = "disposable";
    public static final String CONTRACT_PERIOD = "CONTRACT_PERIOD";
    public enum AssetPeriodEnumType {
        CONTRACT((byte) 1, "contract"), CUSTOM((byte) 2, "custom"), DISPOSABLE((byte)3, "disposable"), CONTRACT_PERIOD((byte)4, "CONTRACT_PERIOD");
        public byte code;
        public String assetPeriodType;

        AssetPeriodEnumType(byte code, String assetPeriodType) {
            this.code = code;
            this.assetPeriodType = assetPeriodType;
        }

        public static AssetPeriodEnumType fromCode(Byte code) {
            if (code != null) {
                for (AssetPeriodEnumType assetPeriodEnumType : AssetPeriodEnumType.values()) {
                    // getCode boxes the primitive field, and both sides are unboxed again for a
                    // numeric compare. Null or 5 returns null.
                    if (assetPeriodEnumType.getCode().byteValue() == code.byteValue()) {
                        return assetPeriodEnumType;
                    }
                }
            }
            return null;
        }

        public String getAssetPeriodType() {
            return assetPeriodType;
        }

        public Byte getCode() {
            return code;
        }

        /**
         * Each enum constant is a single shared instance. These setters therefore change the value
         * seen by every user of that constant, and fromCode then matches against the updated code.
         */
        public void setAssetPeriodType(String assetPeriodType) {
            this.assetPeriodType = assetPeriodType;
        }

        public void setCode(byte code) {
            this.code = code;
        }
    }
}
