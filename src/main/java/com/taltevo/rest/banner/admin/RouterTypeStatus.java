/*
 * String-coded router type; its only constant NEWS uses the code "news".
 */
package com.taltevo.rest.banner.admin;

public enum RouterTypeStatus {
    // 路由状态: news
    NEWS("news");

    public String code;

    RouterTypeStatus(String code) {
        this.code = code;
    }

    /**
     * Null input is checked first; matching is exact and case-sensitive, so "News" returns null.
     */
    public static RouterTypeStatus fromCode(String code){
        if(code != null) {
            for(RouterTypeStatus obj : RouterTypeStatus.values()) {
                if(obj.code.equals(code)){
                    return obj;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
