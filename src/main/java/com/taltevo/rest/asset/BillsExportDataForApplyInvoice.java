/*
 * Represents one export row of bill data for applying for invoices, with every column (amounts,
 * dates, the overdue day count and the invoice status) held as a preformatted String. It has an
 * explicit no-argument constructor and a getter and setter per field, so a row can be created
 * empty and filled field by field. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class BillsExportDataForApplyInvoice {
	public String billGroupName;
	/**
	 * dateStr and dateStrDue are stored as given; this class neither parses them nor checks one
	 * against the other.
	 */
	public String dateStr;
	public String dateStrDue;
	public String targetName;
	public String targetType;
	/**
	 * Amounts are strings, so no arithmetic happens here; amountOwed is stored as supplied, not
	 * derived from amountReceivable minus amountReceived.
	 */
	public String amountReceivable;
	public String amountReceived;
	public String amountOwed;
	public String apartments;
	public String sourceName;
	/**
	 * A count such as 12 is held as the text "12", so callers that need a number must parse it.
	 */
	public String dueDayCount;
	/**
	 * Status and flag are text rather than the byte codes used by the enums in this package, so
	 * any conversion to display text happens before they are set.
	 */
	public String invoiceApplyStatus;
	public String invoiceFlag;
	
	/**
	 * Every field starts null until its setter is called.
	 */
	public BillsExportDataForApplyInvoice() {
		
	}
	
	public String getBillGroupName() {
		return this.billGroupName;
	}
	
	public String getDateStr() {
		return this.dateStr;
	}
	
	public String getDateStrDue() {
		return this.dateStrDue;
	}
	
	public String getTargetName() {
		return this.targetName;
	}
	
	public String getTargetType() {
		return this.targetType;
	}
	
	public String getAmountReceivable() {
		return this.amountReceivable;
	}
	
	public String getAmountReceived() {
		return this.amountReceived;
	}
	
	public String getAmountOwed() {
		return this.amountOwed;
	}
	
	public String getApartments() {
		return this.apartments;
	}
	
	public String getSourceName() {
		return this.sourceName;
	}
	
	public String getDueDayCount() {
		return this.dueDayCount;
	}

	public String getInvoiceApplyStatus() {
		return this.invoiceApplyStatus;
	}
	
	public String getInvoiceFlag() {
		return this.invoiceFlag;
	}
	
	public void setBillGroupName(String billGroupName) {
		this.billGroupName = billGroupName;
	}
	
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
	
	public void setDateStrDue(String dateStrDue) {
		this.dateStrDue = dateStrDue;
	}
	
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public void setAmountReceivable(String amountReceivable) {
		this.amountReceivable = amountReceivable;
	}
	
	public void setAmountReceived(String amountReceived) {
		this.amountReceived = amountReceived;
	}
	
	public void setAmountOwed(String amountOwed) {
		this.amountOwed = amountOwed;
	}
	
	public void setApartments(String apartments) {
		this.apartments = apartments;
	}
	
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	
	public void setDueDayCount(String dueDayCount) {
		this.dueDayCount = dueDayCount;
	}

	public void setInvoiceApplyStatus(String invoiceApplyStatus) {
		this.invoiceApplyStatus = invoiceApplyStatus;
	}
	
	public void setInvoiceFlag(String invoiceFlag) {
		this.invoiceFlag = invoiceFlag;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
