/*
 * Request to change an existing rental bill, naming the bill, a refund amount, the originally
 * requested rules, new start and end times, and the operator and organization behind the change.
 * Unlike most classes here it has no toString override, so printing it shows only the default
 * class name and hash.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.RentalBillRuleDTO;

import java.math.BigDecimal;
import java.util.List;

public class ModifyRentalBillCommand {
	
	public Long rentalBillId;
	
	/**
	 * BigDecimal keeps the refund exact in decimal, with none of the rounding a double would add
	 * to money values. The field is null if it is never set.
	 */
	public BigDecimal refundMoney;
	
	/**
	 * ItemType gives the element class of the rule list to code that cannot see generic types at
	 * runtime.
	 */
	@ItemType(RentalBillRuleDTO.class)
	public List<RentalBillRuleDTO> rules;//原请求

	// 新开始时间
	public Long newStartTime;

	// 新结束时间
	public Long newEndTime;

	// 操作人
	public Long operatorUid;

	// 操作人姓名
	public String operatorName;

	// 机构id
	public Long organizationId;

	/**
	 * Both new times are boxed Long values with no unit stated here, and either may be null.
	 * Nothing in this class checks that the new start comes before the new end.
	 */
	public Long getNewEndTime() {
		return newEndTime;
	}

	public Long getNewStartTime() {
		return newStartTime;
	}

	/**
	 * The operator id and the operator name are sent separately and are not cross-checked here.
	 */
	public String getOperatorName() {
		return operatorName;
	}

	public Long getOperatorUid() {
		return operatorUid;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public Long getRentalBillId() {
		return rentalBillId;
	}

	public List<RentalBillRuleDTO> getRules() {
		return rules;
	}

	public void setNewEndTime(Long newEndTime) {
		this.newEndTime = newEndTime;
	}

	public void setNewStartTime(Long newStartTime) {
		this.newStartTime = newStartTime;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public void setRentalBillId(Long rentalBillId) {
		this.rentalBillId = rentalBillId;
	}

	public void setRules(List<RentalBillRuleDTO> rules) {
		this.rules = rules;
	}
}
