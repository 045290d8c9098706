/*
 * Request holding a required id and a list of DoorMessage inputs. The NotNull constraint on id
 * takes effect only when a javax.validation validator checks the object.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;

import java.util.List;

import javax.validation.constraints.NotNull;

public class QueryDoorMessageByUUIDCommand {
	@NotNull
	public Long id;
	@ItemType(DoorMessage.class)
	public List<DoorMessage> inputs;

	public Long getId() {
		return id;
	}

	public List<DoorMessage> getInputs() {
		return inputs;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInputs(List<DoorMessage> inputs) {
		this.inputs = inputs;
	}

}
