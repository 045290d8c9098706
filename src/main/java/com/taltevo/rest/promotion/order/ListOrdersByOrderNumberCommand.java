/*
 * Request holder listing order numbers together with an orderNumberType string; toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrdersByOrderNumberCommand {
	
	/**
	 * The annotation attaches String.class to this List field, whose own type argument is erased
	 * at run time.
	 */
	@ItemType(String.class)
	public List<String> orderNumbers;
    
	public String orderNumberType;

	public List<String> getOrderNumbers() {
		return orderNumbers;
	}

	public void setOrderNumbers(List<String> orderNumbers) {
		this.orderNumbers = orderNumbers;
	}

	public String getOrderNumberType() {
		return orderNumberType;
	}

	public void setOrderNumberType(String orderNumberType) {
		this.orderNumberType = orderNumberType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
