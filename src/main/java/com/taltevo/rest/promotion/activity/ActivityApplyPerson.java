/*
 * Maps the four applicant categories to integer codes 0 to 3 and back.
 */
package com.taltevo.rest.promotion.activity;

public enum ActivityApplyPerson {
    ALL(0),
    AUTHENTICATED(1),
    REGIST(2),
    UNREGIST(3);

    public int code;

    private ActivityApplyPerson(int code) {
        this.code = code;
    }

    /**
     * Null is checked first because == against an Integer unboxes it. A code of 2 yields REGIST,
     * and any code outside 0 to 3 yields null.
     */
    public static ActivityApplyPerson fromCode(Integer code) {
        if(code!=null){
            for (ActivityApplyPerson person:values()) {
                if(person.getCode()==code){
                    return person;
                }
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
