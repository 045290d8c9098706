/*
 * Enumerates sixteen statistical terms for bill and customer payment figures, each with a unique
 * byte code running 0 to 15 and a Chinese description. fromCode turns a stored byte back into a
 * constant.
 */
package com.taltevo.rest.asset;

public enum AssetStatisticalTerm {
	PAID_BILL_NUM((byte)0,"已缴账单数"),
	PAID_CUSTOMER_NUM((byte)1,"已缴客户数"),
	PAID_BILL_TOTAL_AMOUNT((byte)2,"已缴账单总金额"),
	LATE_FEE_BILL_NUM((byte)3,"滞纳账单数"),
	NO_PAID_BILL_NUM((byte)4,"未缴账单数"),
	NO_PAID_CUSTOMER_NUM((byte)5,"未缴客户数"),
	NO_PAID_BILL_TOTAL_AMOUNT((byte)6,"未缴账单总金额"),
	LATE_FEE_TOTAL_AMOUNT((byte)7,"滞纳金额"),
	DUE_CUSTOMER_NUM((byte)8,"欠费客户数"),
	DUE_BILL_NUM((byte)9,"欠费账单数"),
	DUE_BILL_TOTAL_AMOUNT((byte)10,"欠费总金额"),
	LATE_FEE_CUSTOMER_NUM((byte)11,"滞纳客户数"),
	SETTLED_BILL_NUM((byte)12,"已出账单总数"),
	SETTLED_BILL_CUSTOMER_NUM((byte)13,"已出账单客户数"),
	SETTLED_BILL_TOTAL_AMOUNT((byte)14,"已出账单总金额"),
	AVERAGE_DUE_DAY((byte)15,"平均滞纳天数");
	
	public byte code;
	public String description;

	 AssetStatisticalTerm(byte code, String description) {
        this.code = code;
        this.description = description;
    }
	
	/**
	 * Scans every constant and compares its primitive code with the unboxed argument; code 15
	 * returns AVERAGE_DUE_DAY, while 16 or null returns null.
	 */
	public static AssetStatisticalTerm fromCode(Byte code) {
		if(null != code){
			for(AssetStatisticalTerm term : AssetStatisticalTerm.values()) {
				if(term.getCode() == code.byteValue()) {
					return term;
				}
			}
		}
		return null;
	}
	
	/**
	 * Boxes the primitive byte field into a Byte on each call.
	 */
	public Byte getCode() {
		return code;
	}
	
	public  String getDescription(){
		return description;
	}
}
