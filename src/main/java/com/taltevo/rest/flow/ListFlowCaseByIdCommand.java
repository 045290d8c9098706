/*
 * Request holding a list of flow case ids, exposed as a public field and through plain accessors;
 * toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFlowCaseByIdCommand{
    
	public List<Long> flowCaseId;

    public List<Long> getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(List<Long> flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
	

}
