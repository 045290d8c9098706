/*
 * Carries a default ordering request for one category: the category id and a list of service ids,
 * plus whatever AllianceAdminCommand adds. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import java.util.List;

/**

 <ul>
 <li>type : type</li>
 <li>categoryId : categoryId</li>
 <li>serviceIds : serviceIds</li>
 </ul>
 */
public class UpdateServiceAllianceEnterpriseDefaultOrderCommandV2 extends AllianceAdminCommand {
    public Long categoryId;
    /**
     * The list reference is stored as given. A null list, an empty list or repeated ids are not
     * rejected by this class.
     */
    public List<Long> serviceIds;

    public UpdateServiceAllianceEnterpriseDefaultOrderCommandV2() {
	}

	public Long getCategoryId() {
		return categoryId;
	}
	
	public List<Long> getServiceIds() {
		return serviceIds;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setServiceIds(List<Long> serviceIds) {
		this.serviceIds = serviceIds;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
