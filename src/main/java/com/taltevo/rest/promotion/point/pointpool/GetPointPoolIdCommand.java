/*
 * Request identifying a lookup by merchant id and namespace. Bean validation requires both, but no
 * range is set for either.
 */
package com.taltevo.rest.promotion.point.pointpool;

import javax.validation.constraints.NotNull;

public class GetPointPoolIdCommand {
    @NotNull
    private Long merchantId;

    @NotNull
    private Integer namespaceId;

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }


	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
}
