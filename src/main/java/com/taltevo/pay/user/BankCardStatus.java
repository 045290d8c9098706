/*
 * Gives each bank card binding state an integer code and converts codes back to states.
 */
package com.taltevo.pay.user;

public enum BankCardStatus {
    
    /**0:未绑卡  1:成功   2:失败   3:成功解绑银行卡**/
    SUCCESS(1),  FAILED(2),REQUESETBANKCARD(0),UNBANKCARD(3);
        
     private int code;
     
     private BankCardStatus(int code) {
         this.code = code;
     }
     
     public int getCode() {
         return this.code;
     }
     
     /**
      * Matches on the numeric code, not declaration order, so 0 returns REQUESETBANKCARD although
      * it is declared third; null or an unknown code returns null.
      */
     public static BankCardStatus fromCode(Integer code) {
         if(code != null) {
             for(BankCardStatus val : BankCardStatus.values()) {
                 if(val.getCode() == code.intValue()) {
                     return val;
                 }
             }
         }
         return null;
     }
}
