/*
 * Codes fund flow direction as 1 for inflow and 2 for outflow, and decodes a code either to a
 * constant or directly to a display label.
 */
package com.taltevo.pay.user;

/**1:流入  2：流出**/
public enum FlowType {

         INFLOW(1), OUTFLOW(2);
         
         private int code;
         
         private FlowType(int code) {
             this.code = code;
         }
         
         public int getCode() {
             return this.code;
         }
         
         public static FlowType fromCode(Integer code) {
             if(code != null) {
                 for(FlowType val : FlowType.values()) {
                     if(val.getCode() == code.intValue()) {
                         return val;
                     }
                 }
             }
             return null;
         }
         
         /**
          * Unlike fromCode, gives an empty string rather than null for a null or unknown code, so
          * the result can go into text unchecked; the switch unboxes code only after the null
          * guard.
          */
         public static String toName(Integer code) {
        	 String name = "";
        	 if(code == null){
        		 return name;
        	 }
        	 switch(code){
        	 	case 1:
        	 		name ="流入";
        	 		break;
        	 	case 2:
        	 		name ="流出";
        	 		break;
        	 	default:
        	 		break;
        	 }
        	 return name;
         }
    
}
