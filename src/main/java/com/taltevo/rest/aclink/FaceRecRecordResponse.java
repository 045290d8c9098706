/*
 * Returns one page of FaceRecRecordDTO items together with a nextPageAnchor Long. Both are public
 * fields with plain accessors, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.util.List;

public class FaceRecRecordResponse implements Serializable{
	
	public static final long serialVersionUID = 3930888843944812788L;
	
	@ItemType(FaceRecRecordDTO.class)
	public List<FaceRecRecordDTO> dtos;
	public Long nextPageAnchor;
	public List<FaceRecRecordDTO> getDtos() {
		return dtos;
	}
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	public void setDtos(List<FaceRecRecordDTO> dtos) {
		this.dtos = dtos;
	}
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
