/*
 * Order outcome states, finished and refunded, each with a byte code and a Chinese description.
 */
package com.taltevo.rest.asset;

public enum AssetOrderStatusType {

    FINISH((byte) 1, "已完成"),   //已完成
    REFUND((byte) 2, "已退款");   //已退款

    public Byte code;
    public String description;

    AssetOrderStatusType(Byte code, String description){
        this.code = code;
        this.description = description;
    }
    public Byte getCode(){
        return code;
    }
    public String getDescription() {
        return description;
    }

    /**
     * The codes are 1 and 2. A null code or 0 returns null, since equals on a non-null Byte is
     * false for both.
     */
    public static AssetOrderStatusType fromCode(Byte code){
        for(AssetOrderStatusType statusType : AssetOrderStatusType.values()) {
            if(statusType.getCode().equals(code)) {
                return statusType;
            }
        }
        return null;
    }

}
