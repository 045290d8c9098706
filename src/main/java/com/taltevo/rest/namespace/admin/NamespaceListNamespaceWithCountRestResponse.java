/*
 * Wraps a list of NamespaceInfoDTO as the payload of a RestResponseBase result; the list stays
 * null until setResponse is called or the field is assigned directly.
 */
package com.taltevo.rest.namespace.admin;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class NamespaceListNamespaceWithCountRestResponse extends RestResponseBase{
	public List<NamespaceInfoDTO> response;
	
    public NamespaceListNamespaceWithCountRestResponse() {
    }

    public List<NamespaceInfoDTO> getResponse() {
		return response;
	}

	public void setResponse(List<NamespaceInfoDTO> response) {
		this.response = response;
	}
}
