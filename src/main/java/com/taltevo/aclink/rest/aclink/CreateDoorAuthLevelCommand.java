/*
 * Request body linking a door to an authorisation level. levelId, levelType and doorId identify
 * the pair and are marked @NotNull. The three Byte rights, for open, remote and visitor, may be
 * left out.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateDoorAuthLevelCommand {
	
	@NotNull
	public Long levelId;
	@NotNull
	public Byte levelType;
	@NotNull
	public Long doorId;
	
	/**
	 * The three rights are boxed Bytes with no constraint, so null stays distinct from any
	 * explicit value, and this class gives no meaning to those values.
	 */
	public Byte rightOpen;
	
	public Byte rightRemote;
	
	public Byte rightVisitor;
	
	public Long getLevelId() {
		return levelId;
	}
	public Byte getLevelType() {
		return levelType;
	}
	public Long getDoorId() {
		return doorId;
	}
	public Byte getRightOpen() {
		return rightOpen;
	}
	public Byte getRightRemote() {
		return rightRemote;
	}
	public Byte getRightVisitor() {
		return rightVisitor;
	}
	public void setLevelId(Long levelId) {
		this.levelId = levelId;
	}
	public void setLevelType(Byte levelType) {
		this.levelType = levelType;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public void setRightOpen(Byte rightOpen) {
		this.rightOpen = rightOpen;
	}
	public void setRightRemote(Byte rightRemote) {
		this.rightRemote = rightRemote;
	}
	public void setRightVisitor(Byte rightVisitor) {
		this.rightVisitor = rightVisitor;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
