/*
 * Maps NO and YES to byte codes 0 and 1.
 */
package com.taltevo.rest.portal;

public enum DetailFlag {

	// 详情， 判断到详情类型选择到详情页面这里的不进入详情 1:进入， 0 不进入
	NO((byte)0), YES((byte)1);

    private byte code;
    
    private DetailFlag(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }

    /**
     * The null check allows code to be unboxed for the primitive comparison; null or an unmatched
     * code such as 2 returns null, while 1 returns YES.
     */
    public static DetailFlag fromCode(Byte code) {
        if(code != null) {
            for(DetailFlag m : DetailFlag.values()) {
                if(m.code == code.byteValue()) {
                    return m;
                }
            }
        }
        return null;
    }
}
