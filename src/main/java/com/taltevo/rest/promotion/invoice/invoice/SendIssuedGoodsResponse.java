/*
 * Response body that extends RestResponse with three extra properties: a boolean flag, a remark
 * string and an untyped result object.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.RestResponse;

public class SendIssuedGoodsResponse extends RestResponse {
	private static final long serialVersionUID = 7156569813291057238L;

	/**
	 * Primitive, so it reads false until setFlag is called.
	 */
	private boolean flag;
	private String remark;
	/**
	 * Declared as Object, so a reader must cast it to whatever type was stored.
	 */
	private Object resultObj;
	
	
	public String getRemark() {
		return remark;
	}

	public Object getResultObj() {
		return resultObj;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setResultObj(Object resultObj) {
		this.resultObj = resultObj;
	}
	
}
