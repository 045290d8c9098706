/*
 * Holds changes for one car record picked by id: series id and name, brand and status. No field is
 * required or checked, so any subset may be null.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class UpdateCarInfoCommand {
	public Long id;
    public Long carSerieId; 
    public String carSerieName;
    public String carBrand;
    /**
     * Raw Byte, not an enum; values outside the commented 0, 1 and 2 are not rejected here.
     */
    public Byte status; //1:正常，2：锁定，0：删除
    
	public Long getId() {
		return id;
	}
	public Long getCarSerieId() {
		return carSerieId;
	}
	public String getCarSerieName() {
		return carSerieName;
	}
	public String getCarBrand() {
		return carBrand;
	}
	public Byte getStatus() {
		return status;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setCarSerieId(Long carSerieId) {
		this.carSerieId = carSerieId;
	}
	public void setCarSerieName(String carSerieName) {
		this.carSerieName = carSerieName;
	}
	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
