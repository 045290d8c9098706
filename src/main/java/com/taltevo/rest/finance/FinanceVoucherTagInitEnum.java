/*
 * Lists a fixed set of six voucher tags, each a byte code from 0 to 5 with a text label. fromCode
 * and fromDesc find a constant by either value.
 */
package com.taltevo.rest.finance;

public enum FinanceVoucherTagInitEnum {
	
	DEFAULT((byte)0,"记"),
	XIAN_PAY((byte)1,"现付"),
	XIAN_RECEIVE((byte)2,"现收"),
	YING_PAY((byte)3,"银付"),
	YING_RECEIVE((byte)4,"银收"),
	ZHUAN((byte)5,"转");
	
	FinanceVoucherTagInitEnum(byte code,String desc){
		this.code=code;
		this.desc=desc;
	}
	public byte code;
	public String desc;
	public byte getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	/**
	 * Enum constants exist once per JVM, so setCode and setDesc change the value every caller
	 * sees, and fromCode and fromDesc then match the new value.
	 */
	public void setCode(byte code) {
		this.code = code;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	/**
	 * Looks through values() in order and returns the first constant whose code matches. For
	 * example, fromCode((byte)3) returns YING_PAY, while fromCode((byte)9) and fromCode(null)
	 * return null.
	 */
	public static FinanceVoucherTagInitEnum fromCode(Byte Code){
		if(Code!=null){
			for(FinanceVoucherTagInitEnum fvtie:values()){
				if(fvtie.code==Code.byteValue()){
					return fvtie;
				}
			}
		}
		return null;
	}
	
	/**
	 * Needs an exact, case-sensitive equals match on desc. A null or empty string returns null
	 * without searching.
	 */
	public static FinanceVoucherTagInitEnum fromDesc(String Desc){
		if(Desc!=null && !Desc.isEmpty()){
			for(FinanceVoucherTagInitEnum fvtie:values()){
				if(fvtie.desc.equals(Desc)){
					return fvtie;
				}
			}
		}
		return null;
	}
}
