/*
 * Mutable holder pairing an operation quick note id with a Byte homeDisplay flag; both are boxed,
 * so an unset field stays null.
 */
package com.taltevo.rest.organization;

public class ChangeOrganizationQuickNoteHomeDisplayCommand {

	public Long operationQuickNoteId;
    public Byte homeDisplay;
	public Byte getHomeDisplay() {
		return homeDisplay;
	}
	public Long getOperationQuickNoteId() {
		return operationQuickNoteId;
	}
	public void setHomeDisplay(Byte homeDisplay) {
		this.homeDisplay = homeDisplay;
	}
	public void setOperationQuickNoteId(Long operationQuickNoteId) {
		this.operationQuickNoteId = operationQuickNoteId;
	}
    
}
