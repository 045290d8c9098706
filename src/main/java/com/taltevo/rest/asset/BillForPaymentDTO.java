/*
 * Describes one bill for a payment: its id and received amount, both held as strings, plus a list
 * of SimpleBillItemDTO line items. No field has a default, so the item list stays null until set.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.asset.billItem.SimpleBillItemDTO;

import java.util.List;

public class BillForPaymentDTO {
	public String billId;
	/**
	 * Kept as text, so no amount arithmetic or format check happens here.
	 */
	public String amountReceived;
	public List<SimpleBillItemDTO> billItemList;
	public String getAmountReceived() {
		return amountReceived;
	}
	public String getBillId() {
		return billId;
	}
	public List<SimpleBillItemDTO> getBillItemList() {
		return billItemList;
	}
	public void setAmountReceived(String amountReceived) {
		this.amountReceived = amountReceived;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public void setBillItemList(List<SimpleBillItemDTO> billItemList) {
		this.billItemList = billItemList;
	}
}
