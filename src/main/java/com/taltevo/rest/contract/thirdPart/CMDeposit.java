/*
 * Holds one deposit record as five text fields. Each field can be read or written directly or
 * through its getter and setter. toString renders the object as JSON text through StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class CMDeposit {
	
	public String DocumenDate;
	/**
	 * The amount is kept as text and is never parsed or checked here, so any format the caller
	 * sets passes through unchanged.
	 */
	public String DocumentAmt;
	public String ItemName;
	public String Remark;
	public String RentalID;
	
	public String getDocumenDate() {
		return DocumenDate;
	}
	public String getDocumentAmt() {
		return DocumentAmt;
	}
	public String getItemName() {
		return ItemName;
	}
	public String getRemark() {
		return Remark;
	}
	public String getRentalID() {
		return RentalID;
	}
	public void setDocumenDate(String documenDate) {
		DocumenDate = documenDate;
	}
	public void setDocumentAmt(String documentAmt) {
		DocumentAmt = documentAmt;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setRentalID(String rentalID) {
		RentalID = rentalID;
	}
	
	 @Override
	 public String toString() {
	        return StringHelper.toJsonString(this);
	    }
}
