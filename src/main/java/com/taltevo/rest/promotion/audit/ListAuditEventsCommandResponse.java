/*
 * Response page for audit event listing, carrying the AuditEventDTO list together with the offset
 * and limit of that page and a Long paymentCount.
 */
package com.taltevo.rest.promotion.audit;

import java.util.List;

public class ListAuditEventsCommandResponse {
    public List<AuditEventDTO> auditEvents;

    public Long offset;

    public Long limit;

    /**
     * Boxed Long, so it stays null whenever no count was set.
     */
    public Long paymentCount;

	public List<AuditEventDTO> getAuditEvents() {
		return auditEvents;
	}

	public void setAuditEvents(List<AuditEventDTO> auditEvents) {
		this.auditEvents = auditEvents;
	}

	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public Long getLimit() {
		return limit;
	}

	public void setLimit(Long limit) {
		this.limit = limit;
	}

	public Long getPaymentCount() {
		return paymentCount;
	}

	public void setPaymentCount(Long paymentCount) {
		this.paymentCount = paymentCount;
	}
	
	
	
}
