/*
 * Holds bank, branch-area and city codes plus a boxed type for a bank name lookup.
 */
package com.taltevo.rest.promotion.merchant;

/**
bankAreaCode 银行网点代码  405   只有总行需要传此参数
bankNo      银行总行代码   04594594
cityNo     可设定查询工作地
type    1-查总行   2-查网点  1 or 2
 */
public class GetBankNameCommand {
	/**
	 * The codes are Strings so that leading zeros survive, which a numeric type would drop; type
	 * is an Integer that stays null until set.
	 */
	public String bankAreaCode;
	public String bankNo;
	public String cityNo;
	public Integer type;
	public String getBankAreaCode() {
		return bankAreaCode;
	}
	public String getBankNo() {
		return bankNo;
	}
	public String getCityNo() {
		return cityNo;
	}
	public Integer getType() {
		return type;
	}
	public void setBankAreaCode(String bankAreaCode) {
		this.bankAreaCode = bankAreaCode;
	}
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	public void setCityNo(String cityNo) {
		this.cityNo = cityNo;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	
}
