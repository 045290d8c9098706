/*
 * Pairs each business certification mode with the integer code stored for it.
 */
package com.taltevo.pay.user;

/**1:三证  2:一证 **/
public enum BusinessAuthType {

         /**
          * Declared in reverse code order, so ordinal() does not equal the code; use getCode
          * instead.
          */
         ONE_CERT(2), THREE_CERT(1);
         
         private int code;
         
         private BusinessAuthType(int code) {
             this.code = code;
         }
         
         public int getCode() {
             return this.code;
         }
         
         /**
          * Returns null for a null code or one that matches no constant.
          */
         public static BusinessAuthType fromCode(Integer code) {
             if(code != null) {
                 for(BusinessAuthType val : BusinessAuthType.values()) {
                     if(val.getCode() == code.intValue()) {
                         return val;
                     }
                 }
             }
             return null;
         }
}
