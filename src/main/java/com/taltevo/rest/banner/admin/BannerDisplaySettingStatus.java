/*
 * Byte-coded display setting with two values, OLD (0) and NEW (1), with lookup from a stored byte
 * back to the constant.
 */
package com.taltevo.rest.banner.admin;

public enum  BannerDisplaySettingStatus {
    // 旧版本
    OLD((byte) 0x00),

    // 新版本
    NEW((byte) 0x01);

    public byte code;

    BannerDisplaySettingStatus(byte code) {
        this.code = code;
    }

    /**
     * Any byte other than 0 or 1 returns null.
     */
    public static BannerDisplaySettingStatus fromCode(byte code){
        for(BannerDisplaySettingStatus obj : BannerDisplaySettingStatus.values()) {
            if(obj.code == code){
                return obj;
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }
}
