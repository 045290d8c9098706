/*
 * Gives the two member kinds Long codes, 3 for person and 2 for business, and looks them up by
 * code.
 */
package com.taltevo.pay.user;

public enum MemberType {
         
         PERSON(3L), BUSINESS(2L);
         
         private Long code;
         
         private MemberType(Long code) {
             this.code = code;
         }
         
         public Long getCode() {
             return this.code;
         }
         
         public static MemberType fromCode(Long code) {
             if(code != null) {
                 for(MemberType val : MemberType.values()) {
                     // Both sides are compared as primitives, so equal values match even though
                     // separate Long objects would not be equal by ==.
                     if(val.getCode().longValue() == code.intValue()) {
                         return val;
                     }
                 }
             }
             return null;
         }
}
