/*
 * Codes the three payment password operations, set, reset and change, as 1, 2 and 3.
 */
package com.taltevo.pay.user;

/**1:设置支付密码   2:重置支付密码     3   修改支付密码**/
public enum PayPwdType {
    
    SETPWD(1),  RESETPWD(2), UPDATEPWD(3);
        
     private int code;
     
     private PayPwdType(int code) {
         this.code = code;
     }
     
     public int getCode() {
         return this.code;
     }
     
     /**
      * Returns null for a null code or any code outside 1 to 3.
      */
     public static PayPwdType fromCode(Integer code) {
         if(code != null) {
             for(PayPwdType val : PayPwdType.values()) {
                 if(val.getCode() == code.intValue()) {
                     return val;
                 }
             }
         }
         return null;
     }
}
