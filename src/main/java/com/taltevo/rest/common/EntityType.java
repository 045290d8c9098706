/*
 * Maps lowercase string codes such as "user" and "group" to entity type constants.
 */
package com.taltevo.rest.common;

/**
 * Entity type.
 */
public enum EntityType {
    /** 用户 */
    USER("user"),
    /** 群组 */
    GROUP("group"),
    /** 组织 */
    ORGANIZATIONS("organizations"),
    /** 车辆认证 */
    PARKING_CAR_VERIFICATION("parking_car_verification");

    private String code;

    EntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares with String.equals over every constant, so the match is case-sensitive: "user"
     * gives USER, but "User" or null gives null.
     */
    public static EntityType fromCode(String code) {
        for (EntityType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
