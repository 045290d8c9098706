/*
 * Carries the input for moving obtained coupon details to individual users. It holds a task id,
 * the detail items, the target user ids, organization and namespace context, paging values and a
 * data-type selector. Each field is public with a getter and setter that neither copy nor
 * validate.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;
import java.util.List;

public class TransferToPersonalDTO implements Serializable{
    public static final long serialVersionUID = -5009751565725102364L;
    
    /**
     * 异步任务ID
     */
    public Long taskId;

    /**
     * The getter and setter share this list instance with the caller, and targetUserList behaves
     * the same way.
     */
    public List<ObtainDetailsExtendDTO> obtainDetailsExtendDTOList;

    /**
     * 转个人用户列表
     */
    public List<Long> targetUserList;
    /**
     * 配置type为1时的字段
     */
    public Long organizationId;
    /**
     * Stored separately from organizationId, and nothing in this class keeps the name and id
     * consistent.
     */
    public String  organizationName ;
    public Integer namespaceId;
    
    /**
     * pageSize and pageAnchor are boxed and may be null. pageAnchor has the same Long type as
     * ObtainDetailsExtendListResponse.nextPageAnchor.
     */
    public Integer pageSize;
    
    public Long pageAnchor;
    
    // 1:机构员工,2:福利,3:福利已绑卡
    public Integer dataType;

    /**
     * Returns the raw Integer, so null or any value outside the 1 to 3 listed on the field is
     * passed through unchanged.
     */
    public Integer getDataType() {
		return dataType;
	}

	public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getTargetUserList() {
        return targetUserList;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTargetUserList(List<Long> targetUserList) {
        this.targetUserList = targetUserList;
    }

    public Long getTaskId() {
        return taskId;
    }

    public List<ObtainDetailsExtendDTO> getObtainDetailsExtendDTOList() {
        return obtainDetailsExtendDTOList;
    }

    public void setObtainDetailsExtendDTOList(List<ObtainDetailsExtendDTO> obtainDetailsExtendDTOList) {
        this.obtainDetailsExtendDTOList = obtainDetailsExtendDTOList;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

}
