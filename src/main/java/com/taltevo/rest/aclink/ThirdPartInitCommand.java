/*
 * Request bean pairing a door type with an ordered list of ThirdPartInitItemCommand entries, each
 * holding a function name and its string params. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ThirdPartInitCommand {
	public Byte doorType;
	public List<ThirdPartInitItemCommand> funcItem;
	public Byte getDoorType() {
		return doorType;
	}
	public List<ThirdPartInitItemCommand> getFuncItem() {
		return funcItem;
	}
	public void setDoorType(Byte doorType) {
		this.doorType = doorType;
	}
	public void setFuncItem(List<ThirdPartInitItemCommand> funcItem) {
		this.funcItem = funcItem;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	

}
