/*
 * Wraps a list of SearchTasksByOrgDTO as the response payload on top of RestResponseBase, and the
 * list stays null until setResponse is called.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class SearchOrgTasksRestResponse extends RestResponseBase {
	
    private List<SearchTasksByOrgDTO> response;

	public List<SearchTasksByOrgDTO> getResponse() {
		return response;
	}

	public void setResponse(List<SearchTasksByOrgDTO> response) {
		this.response = response;
	}
    
    
}
