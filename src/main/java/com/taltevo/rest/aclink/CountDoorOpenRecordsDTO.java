/*
 * Wraps a list of CountDoorOpenRecord entries in a single object with accessors and a
 * StringHelper-based toString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CountDoorOpenRecordsDTO {
	@ItemType(CountDoorOpenRecord.class)
	public List<CountDoorOpenRecord> dtos;
    public CountDoorOpenRecordsDTO() {
    	
    }
    
	public List<CountDoorOpenRecord> getDtos() {
		return dtos;
	}



	public void setDtos(List<CountDoorOpenRecord> dtos) {
		this.dtos = dtos;
	}



	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
