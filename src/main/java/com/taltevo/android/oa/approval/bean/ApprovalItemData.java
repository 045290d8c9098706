/*
 * A plain mutable holder for one approval list row. The fields are independent, and nothing checks
 * that type matches whichever of name or dto is set.
 */
package com.taltevo.android.oa.approval.bean;

import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;

/**
 * <p>审批列表的一行：分组标题(type 1)或审批(type 2)</p>
 */
public class ApprovalItemData {
    private int type;
    private String name;
    private EnterpriseApprovalDTO dto;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EnterpriseApprovalDTO getDto() {
        return dto;
    }

    public void setDto(EnterpriseApprovalDTO dto) {
        this.dto = dto;
    }
}
