/*
 * Command pairing a MessageDTO with a moduleId; both are plain public references with no checks,
 * so either one may read back as null.
 */
package com.taltevo.rest.messaging;

public class AddCategoryTypeToMessageDTOCommand {
	public MessageDTO messageDTO;
	public Long moduleId;
	
	public AddCategoryTypeToMessageDTOCommand() {
	}

	public MessageDTO getMessageDTO() {
		return messageDTO;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setMessageDTO(MessageDTO messageDTO) {
		this.messageDTO = messageDTO;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

}
