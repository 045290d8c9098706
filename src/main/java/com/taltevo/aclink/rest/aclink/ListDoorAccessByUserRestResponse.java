/*
 * Extends RestResponseBase with a single response field of type DoorAccessGroupResp, which is read
 * and written through its getter and setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessByUserRestResponse extends RestResponseBase{

 public DoorAccessGroupResp response;

 public DoorAccessGroupResp getResponse() {
	return response;
}

public void setResponse(DoorAccessGroupResp response) {
	this.response = response;
}



}
