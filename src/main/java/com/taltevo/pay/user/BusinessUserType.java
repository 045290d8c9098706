/*
 * Maps the two kinds of business user to integer codes and back.
 */
package com.taltevo.pay.user;

/**1:个体户  2:企业用户**/
public enum BusinessUserType {

         PERSONAL(1), BUSINESS(2);
         
         private int code;
         
         private BusinessUserType(int code) {
             this.code = code;
         }
         
         public int getCode() {
             return this.code;
         }
         
         /**
          * Scans every constant comparing codes: 1 returns PERSONAL, 2 returns BUSINESS, and null
          * or any other value returns null.
          */
         public static BusinessUserType fromCode(Integer code) {
             if(code != null) {
                 for(BusinessUserType val : BusinessUserType.values()) {
                     if(val.getCode() == code.intValue()) {
                         return val;
                     }
                 }
             }
             return null;
         }
}
