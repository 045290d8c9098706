/*
 * Encodes the two card kinds as integer codes and decodes them back.
 */
package com.taltevo.pay.user;

/**1:储蓄卡   2:信用卡**/
public enum BankCardType {
    
    SAVINGS(1),  CREDIT(2);
            
     private int code;
     
     private BankCardType(int code) {
         this.code = code;
     }
     
     public int getCode() {
         return this.code;
     }
     
     /**
      * A null code, or anything other than 1 or 2, yields null, so callers must check the result
      * before using it.
      */
     public static BankCardType fromCode(Integer code) {
         if(code != null) {
             for(BankCardType val : BankCardType.values()) {
                 if(val.getCode() == code.intValue()) {
                     return val;
                 }
             }
         }
         return null;
     }
}
