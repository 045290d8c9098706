/*
 * Holds one page of welfare list results, made up of the welfares list and the offset for
 * requesting the following page.
 */
package com.taltevo.rest.welfare;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AppListWelfaresResponse {
    
    public Long nextPageOffset;
    
    /**
     * ItemType names WelfaresDTO as the element class, because the List's generic argument is
     * erased at runtime.
     */
    @ItemType(WelfaresDTO.class)
    public List<WelfaresDTO> welfares;

	public AppListWelfaresResponse() {
	}
	
	public Long getNextPageOffset() {
        return nextPageOffset;
    }

    public List<WelfaresDTO> getWelfares() {
        return welfares;
    }

    public void setNextPageOffset(Long nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setWelfares(List<WelfaresDTO> welfares) {
        this.welfares = welfares;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
	/**
	 * Sets only welfares, so nextPageOffset stays null.
	 */
	public AppListWelfaresResponse(
			List<WelfaresDTO> welfares) {
		super();
		this.welfares = welfares;
	}
          
}
