/*
 * Carries a list of ListBillsDTO bills together with a list of string messages. Both lists start
 * empty rather than null, but the setters can replace them with any list, including null.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.asset.bill.ListBillsDTO;

import java.util.ArrayList;
import java.util.List;

public class AssetUrgpaymentDTO {
	public List<ListBillsDTO> billList = new ArrayList<ListBillsDTO>();
	public List<String> infoList = new ArrayList<String>();
	public List<ListBillsDTO> getBillList() {
		return billList;
	}
	public List<String> getInfoList() {
		return infoList;
	}
	public void setBillList(List<ListBillsDTO> billList) {
		this.billList = billList;
	}
	public void setInfoList(List<String> infoList) {
		this.infoList = infoList;
	}
}
