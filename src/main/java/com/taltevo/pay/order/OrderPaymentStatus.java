/*
 * Four payment states with codes 0 to 3, which can be turned into lowercase words, parsed from an
 * Integer code or from text, and shown as Chinese labels.
 */
package com.taltevo.pay.order;

public enum OrderPaymentStatus {
	RAW(0), SUCCESS(1), PENDING(2), ERROR(3);

    private int code;

    private OrderPaymentStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    
    public String getStringCode() {
    	String stringCodce = null;
    	// Switches on the code rather than the constant, so each constant gets its word; "invalid"
    	// is reached only for a code outside 0 to 3.
    	switch(this.code){
    		case 0:
    			stringCodce = "raw";
    			break;
    		case 1:
    			stringCodce = "success";
    			break;
    		case 2:
    			stringCodce = "pending";
    			break;
    		case 3:
    			stringCodce = "error";
    			break;
			 default:
				 stringCodce = "invalid";
				 break;
    	}
    	return stringCodce;
	
	
    }

    /**
     * Null or an unknown code such as 4 returns null.
     */
    public static OrderPaymentStatus fromCode(Integer code) {
    	OrderPaymentStatus role = null;
        if (code != null) {
            for (OrderPaymentStatus r : values()) {
                if (r.getCode() == code.intValue()) {
                    return r;
                }
            }
        }
        return role;
    }
    
    /**
     * Case-insensitive: "OK" and "success" both give SUCCESS, while "raw" or any other text gives
     * null, so RAW cannot come from text.
     */
    public static OrderPaymentStatus fromCode(String code) {
    	OrderPaymentStatus role = null;
        if (code != null) {
            if("OK".equalsIgnoreCase(code)) {
            	role = OrderPaymentStatus.SUCCESS;
            }else if("success".equalsIgnoreCase(code)) {
            	role = OrderPaymentStatus.SUCCESS;
            }else if("error".equalsIgnoreCase(code)) {
            	role = OrderPaymentStatus.ERROR;
            }else if("pending".equalsIgnoreCase(code)) {
            	role = OrderPaymentStatus.PENDING;
            }
        }
        return role;
    }
    
    /**
     * With no default branch, null and any code outside 0 to 3 both give the empty string.
     */
    public static String toName(Integer code) {
    	String name = "";
    	if (code == null) {
			return name;
		}
        switch(code){
        case 0:
        	// The labels read unpaid, payment complete, processing and error.
        	name = "未支付";
            break;
        case 1:
        	name = "支付完成";
            break;
        case 2:
        	name = "处理中";
            break;
        case 3:
        	name = "错误";
            break;
		}
        return name;
    }
}
