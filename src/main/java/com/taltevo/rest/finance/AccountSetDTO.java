/*
 * Pairs an account set name with a voucher-association flag and a list of CustomerAccountDTO
 * entries, rendered as JSON by toString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AccountSetDTO {
	//账套
	public String accountSet;
	
	public Byte isAssociateVoucher;
	
	/**
	 * The annotation records CustomerAccountDTO as the element type, because the List's generic
	 * type is erased and is not available at run time.
	 */
	@ItemType(value = CustomerAccountDTO.class)
	public List<CustomerAccountDTO> accountDTOS;

	public String getAccountSet() {
		return accountSet;
	}

	public Byte getIsAssociateVoucher() {
		return isAssociateVoucher;
	}

	public List<CustomerAccountDTO> getAccountDTOS() {
		return accountDTOS;
	}

	public void setAccountSet(String accountSet) {
		this.accountSet = accountSet;
	}

	public void setIsAssociateVoucher(Byte isAssociateVoucher) {
		this.isAssociateVoucher = isAssociateVoucher;
	}

	public void setAccountDTOS(List<CustomerAccountDTO> accountDTOS) {
		this.accountDTOS = accountDTOS;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
