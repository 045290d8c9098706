/*
 * Holds six optional Integer settings named for the fifth through tenth account code units, with
 * getters, setters and a JSON toString. No value is validated, so any may be null, zero or
 * negative.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class AccountCodeUnitDTO {
	
	/**
	 * Only the fifth to tenth units appear here; this class holds no values for the first to
	 * fourth.
	 */
	public Integer fifthAccountCodeUnit;
	
	public Integer sixthAccountCodeUnit;
	
	public Integer seventhAccountCodeUnit;
	
	/**
	 * The field and both of its accessors are spelled eigth, so any code that reaches this value
	 * by name must use that spelling.
	 */
	public Integer eigthAccountCodeUnit;
	
	public Integer ninthAccountCodeUnit;
	
	public Integer tenthAccountCodeUnit;

	public Integer getFifthAccountCodeUnit() {
		return fifthAccountCodeUnit;
	}

	public Integer getSixthAccountCodeUnit() {
		return sixthAccountCodeUnit;
	}

	public Integer getSeventhAccountCodeUnit() {
		return seventhAccountCodeUnit;
	}

	public Integer getEigthAccountCodeUnit() {
		return eigthAccountCodeUnit;
	}

	public Integer getNinthAccountCodeUnit() {
		return ninthAccountCodeUnit;
	}

	public Integer getTenthAccountCodeUnit() {
		return tenthAccountCodeUnit;
	}

	public void setFifthAccountCodeUnit(Integer fifthAccountCodeUnit) {
		this.fifthAccountCodeUnit = fifthAccountCodeUnit;
	}

	public void setSixthAccountCodeUnit(Integer sixthAccountCodeUnit) {
		this.sixthAccountCodeUnit = sixthAccountCodeUnit;
	}

	public void setSeventhAccountCodeUnit(Integer seventhAccountCodeUnit) {
		this.seventhAccountCodeUnit = seventhAccountCodeUnit;
	}

	public void setEigthAccountCodeUnit(Integer eigthAccountCodeUnit) {
		this.eigthAccountCodeUnit = eigthAccountCodeUnit;
	}

	public void setNinthAccountCodeUnit(Integer ninthAccountCodeUnit) {
		this.ninthAccountCodeUnit = ninthAccountCodeUnit;
	}

	public void setTenthAccountCodeUnit(Integer tenthAccountCodeUnit) {
		this.tenthAccountCodeUnit = tenthAccountCodeUnit;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
