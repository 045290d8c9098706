/*
 * Maps the two display choices to the lowercase string codes "all" and "more".
 */
package com.taltevo.rest.portal;

public enum AllOrMoreType {

    ALL("all"),MORE("more");

    private String code;
    private AllOrMoreType(String code){
        this.code = code;
    }

    public String getCode(){
        return this.code;
    }

    /**
     * Matching is exact and case-sensitive, so "ALL" or "some" returns null; null input is checked
     * first and also returns null.
     */
    public static AllOrMoreType fromCode(String code){
        if(null != code){
            for (AllOrMoreType p : AllOrMoreType.values()) {
                if(p.code.equals(code)){
                    return p;
                }
            }
        }
        return null;
    }
}
