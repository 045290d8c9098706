/*
 * Carries the namespace, organization and data type that select an enterprise obtain list, as a
 * serializable bean.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class EnterpriseObtainExtendListDTO implements Serializable {

    public static final long serialVersionUID = 3793262685206168966L;

    public Integer namespaceId;

    public Long organizationId;

    /**
     * A primitive byte, unlike the Integer dataType in EnterpriseDistributionDTO: an unset value
     * reads as 0 instead of null, so 0 cannot be told apart from never set.
     */
    public byte dataType;

    public byte getDataType() {
        return dataType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setDataType(byte dataType) {
        this.dataType = dataType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
