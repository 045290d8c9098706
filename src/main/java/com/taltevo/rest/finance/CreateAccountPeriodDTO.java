/*
 * Holds the result of account period creation and is carried by CreateAccountPeriodRestResponse.
 * It contains three lists, of receipt, receivable and verification document DTOs, plus two boxed
 * Byte flags. The ItemType annotation on each list repeats the list's element class for code that
 * inspects these fields.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CreateAccountPeriodDTO {
	@ItemType(FinanceReceiptDocumentDTO.class)
    public List<FinanceReceiptDocumentDTO> financialReceiptDocumentDTOS;
    @ItemType(FinancialReceivableDocumentDTO.class)
	public List<FinancialReceivableDocumentDTO> financialReceivableDocumentDTOS;
    /**
     * The flags are Byte, not boolean, so null is possible as well as the set values, and this
     * class does not fix which values mean yes and no.
     */
    public Byte isInvoiced;
    public Byte isSuccess;
    /**
     * Keep each annotation's class in step with its list's type argument whenever either one
     * changes.
     */
    @ItemType(VerificationDocumentDTO.class)
	public List<VerificationDocumentDTO> verificationDocumentDTOS;
    
	public CreateAccountPeriodDTO() {
	}

	public List<FinanceReceiptDocumentDTO> getFinancialReceiptDocumentDTOS() {
		return financialReceiptDocumentDTOS;
	}

	public List<FinancialReceivableDocumentDTO> getFinancialReceivableDocumentDTOS() {
		return financialReceivableDocumentDTOS;
	}

	public Byte getIsInvoiced() {
		return isInvoiced;
	}

	public Byte getIsSuccess() {
		return isSuccess;
	}

	public List<VerificationDocumentDTO> getVerificationDocumentDTOS() {
		return verificationDocumentDTOS;
	}

	public void setFinancialReceiptDocumentDTOS(List<FinanceReceiptDocumentDTO> financialReceiptDocumentDTOS) {
		this.financialReceiptDocumentDTOS = financialReceiptDocumentDTOS;
	}

	public void setFinancialReceivableDocumentDTOS(List<FinancialReceivableDocumentDTO> financialReceivableDocumentDTOS) {
		this.financialReceivableDocumentDTOS = financialReceivableDocumentDTOS;
	}

	public void setIsInvoiced(Byte isInvoiced) {
		this.isInvoiced = isInvoiced;
	}

	public void setIsSuccess(Byte isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setVerificationDocumentDTOS(List<VerificationDocumentDTO> verificationDocumentDTOS) {
		this.verificationDocumentDTOS = verificationDocumentDTOS;
	}
}
