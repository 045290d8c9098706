/*
 * Lists distribution ways as byte keys 1 to 3 with messages. fromCode compares by int value and
 * returns the matching constant, or null for a null code or an unused one such as 0.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public enum DistributionPlatformEnum {
    INTEGRAL((byte) 1,"积分发放"),MOVEMENT( (byte) 2,"活动发放"),ORIENTED((byte) 3,"定向发放");
    public Byte key;
    public String message;

    DistributionPlatformEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    public static DistributionPlatformEnum fromCode(Byte code){
        if (code == null){
            return null;
        }
        for (DistributionPlatformEnum distributionPlatformEnum : DistributionPlatformEnum.values()){
            if (distributionPlatformEnum.getKey().intValue() == code.intValue()){
                return distributionPlatformEnum;
            }
        }
        return null;
    }

    public Byte getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Setters mutate the shared constant, so changing a key shifts what fromCode returns across
     * the whole JVM.
     */
    public void setKey(Byte key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
