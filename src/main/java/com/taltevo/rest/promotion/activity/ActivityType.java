/*
 * Maps the two activity kinds to codes: 1 for FULLREDUCTION and 2 for DIRECTREDUCTION.
 */
package com.taltevo.rest.promotion.activity;

public enum ActivityType {
    FULLREDUCTION(1),DIRECTREDUCTION(2);

    public int code;

    private ActivityType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null returns early because == against an Integer unboxes it. An unmatched code such as 0
     * returns null.
     */
    public static ActivityType fromCode(Integer code){
        if(code==null){
            return null;
        }
        for (ActivityType activityType:values()) {
            if(activityType.getCode()==code){
                return activityType;
            }
        }
        return null;
    }
}
