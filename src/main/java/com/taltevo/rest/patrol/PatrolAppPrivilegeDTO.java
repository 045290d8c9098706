/*
 * Privilege flags for the current user in the patrol module. Each flag is a Byte rather than a
 * boolean, so it can hold a numeric code or be null when not filled. toString renders the flags as
 * JSON.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 *  <ul>
 *  <li>isAdmin: 当前用户是否为管理员</li>
 *  <li>isAssigner: 当前用户是否有分配权限(负责人)</li>
 *  <li>isReviewer: 当前用户是否有审核权限(审核人)</li>
 *  <li>isViewAble: 当前用户是否有查看模块的权限(巡更权限总开关)</li>
 *  </ul>
 */
public class PatrolAppPrivilegeDTO {
	
	//当前用户是否为管理员
	public Byte isAdmin;
	
	//当前用户是否有分配权限(负责人)
	public Byte isAssigner;
	
	//当前用户是否有审核权限(审核人)
	public Byte isReviewer;
	
	//当前用户是否有查看模块的权限(巡更权限总开关)
	public Byte isViewAble;

	/**
	 * Getters are named getIsX, so JavaBeans-style tools see properties named isAdmin, isAssigner
	 * and so on, matching the public field names.
	 */
	public Byte getIsAdmin() {
		return isAdmin;
	}

	public Byte getIsAssigner() {
		return isAssigner;
	}

	public Byte getIsReviewer() {
		return isReviewer;
	}

	public Byte getIsViewAble() {
		return isViewAble;
	}

	/**
	 * Setters store any Byte including null. Nothing here limits the values to 0 and 1.
	 */
	public void setIsAdmin(Byte isAdmin) {
		this.isAdmin = isAdmin;
	}

	public void setIsAssigner(Byte isAssigner) {
		this.isAssigner = isAssigner;
	}

	public void setIsReviewer(Byte isReviewer) {
		this.isReviewer = isReviewer;
	}

	public void setIsViewAble(Byte isViewAble) {
		this.isViewAble = isViewAble;
	}

	/**
	 * JSON output lets a logged privilege set show each flag's value.
	 */
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
