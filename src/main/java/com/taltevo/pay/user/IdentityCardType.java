/*
 * Maps identity document kinds to integer codes and back.
 */
package com.taltevo.pay.user;

/**1:身份证   2:护照**/
public enum IdentityCardType {
    
	IDENTITY_CARD(1), PASSPORT(2);
        
     private int code;
     
     private IdentityCardType(int code) {
         this.code = code;
     }
     
     public int getCode() {
         return this.code;
     }
     
     /**
      * Returns the constant whose code matches, so 2 gives PASSPORT; a null or unlisted code gives
      * null.
      */
     public static IdentityCardType fromCode(Integer code) {
         if(code != null) {
             for(IdentityCardType val : IdentityCardType.values()) {
                 if(val.getCode() == code.intValue()) {
                     return val;
                 }
             }
         }
         return null;
     }
}
