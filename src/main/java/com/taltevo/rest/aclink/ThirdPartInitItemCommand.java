/*
 * One entry of ThirdPartInitCommand.funcItem: a function name and its string parameters, kept in
 * list order. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ThirdPartInitItemCommand {
	public String functionName;
	public List<String> params;
	public String getFunctionName() {
		return functionName;
	}
	public List<String> getParams() {
		return params;
	}
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}
	public void setParams(List<String> params) {
		this.params = params;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
