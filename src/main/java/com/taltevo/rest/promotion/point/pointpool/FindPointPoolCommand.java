/*
 * Paged search request for point pools within a namespace, optionally filtered by merchant name.
 */
package com.taltevo.rest.promotion.point.pointpool;

import javax.validation.constraints.NotNull;

public class FindPointPoolCommand {
    /**
     * Only namespaceId is required. pageAnchor, pageSize and merchantName may be null, and
     * pageSize has no range constraint, so zero or negative sizes pass validation.
     */
    @NotNull
    private Integer namespaceId;

    private Long pageAnchor;
    private Integer pageSize;
    private String merchantName;

    public String getMerchantName() {
        return merchantName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
