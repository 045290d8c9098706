/*
 * Batch request holding one arithmeticType byte and one namespaceId for the whole
 * updateOrganizationPointList, so every entry in a command shares the same arithmetic type.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.util.List;

public class EditOrganizationPointCommand {
    public Byte arithmeticType;
    public Integer namespaceId;
    @ItemType(UpdateOrganizationPoint.class)
    public List<UpdateOrganizationPoint> updateOrganizationPointList;

    public Byte getArithmeticType() {
        return arithmeticType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<UpdateOrganizationPoint> getUpdateOrganizationPointList() {
        return updateOrganizationPointList;
    }

    public void setArithmeticType(Byte arithmeticType) {
        this.arithmeticType = arithmeticType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUpdateOrganizationPointList(List<UpdateOrganizationPoint> updateOrganizationPointList) {
        this.updateOrganizationPointList = updateOrganizationPointList;
    }
}
