/*
 * Holds one set of counts, total, authTotal, formalAuthTotal, tempAuthTotal and noAuthTotal, plus
 * three lists of DoorStatisticByTimeDTO for formal-auth, temp-auth and no-auth data by time. It is
 * Serializable and renders through StringHelper.toJsonString. The class itself does not relate the
 * totals to each other or to the lists, so whoever fills it decides whether they agree.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.util.List;
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO;

public class FaceRecStaticDTO implements Serializable{

	/**
	 * Changing this serialVersionUID, or changing fields incompatibly, makes previously serialized
	 * instances fail to deserialize.
	 */
	public static final long serialVersionUID = -187886959517626427L;
	
	public Long total;
	public Long authTotal;
	public Long formalAuthTotal;
	public Long tempAuthTotal;
	public Long noAuthTotal;
	@ItemType(DoorStatisticByTimeDTO.class)
	public List<DoorStatisticByTimeDTO> formalAuthDataByTime;
	@ItemType(DoorStatisticByTimeDTO.class)
	public List<DoorStatisticByTimeDTO> tempAuthDataByTime;
	@ItemType(DoorStatisticByTimeDTO.class)
	public List<DoorStatisticByTimeDTO> noAuthDataByTime;
	public Long getAuthTotal() {
		return authTotal;
	}
	public List<DoorStatisticByTimeDTO> getFormalAuthDataByTime() {
		return formalAuthDataByTime;
	}
	public Long getFormalAuthTotal() {
		return formalAuthTotal;
	}
	public List<DoorStatisticByTimeDTO> getNoAuthDataByTime() {
		return noAuthDataByTime;
	}
	public Long getNoAuthTotal() {
		return noAuthTotal;
	}
	public List<DoorStatisticByTimeDTO> getTempAuthDataByTime() {
		return tempAuthDataByTime;
	}
	public Long getTempAuthTotal() {
		return tempAuthTotal;
	}
	public Long getTotal() {
		return total;
	}
	public void setAuthTotal(Long authTotal) {
		this.authTotal = authTotal;
	}
	public void setFormalAuthDataByTime(List<DoorStatisticByTimeDTO> formalAuthDataByTime) {
		this.formalAuthDataByTime = formalAuthDataByTime;
	}
	public void setFormalAuthTotal(Long formalAuthTotal) {
		this.formalAuthTotal = formalAuthTotal;
	}
	public void setNoAuthDataByTime(List<DoorStatisticByTimeDTO> noAuthDataByTime) {
		this.noAuthDataByTime = noAuthDataByTime;
	}
	public void setNoAuthTotal(Long noAuthTotal) {
		this.noAuthTotal = noAuthTotal;
	}
	public void setTempAuthDataByTime(List<DoorStatisticByTimeDTO> tempAuthDataByTime) {
		this.tempAuthDataByTime = tempAuthDataByTime;
	}
	public void setTempAuthTotal(Long tempAuthTotal) {
		this.tempAuthTotal = tempAuthTotal;
	}
	public void setTotal(Long total) {
		this.total = total;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
