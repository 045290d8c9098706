/*
 * Pairs a list of MerchantAuditInfoDTO entries with a Long nextPageAnchor; both stay null until
 * set, and the setter stores the given list reference rather than a copy.
 */
package com.taltevo.rest.promotion.merchant;

import java.io.Serializable;
import java.util.List;

public class MerchantAuditInfoDTOResponse implements Serializable {

    public List<MerchantAuditInfoDTO> merchantAuditInfoDTOList;
    /**
     * nextPageAnchor is boxed, so null stays distinct from every numeric anchor, 0 included.
     */
    public Long nextPageAnchor;

    public List<MerchantAuditInfoDTO> getMerchantAuditInfoDTOList() {
        return merchantAuditInfoDTOList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setMerchantAuditInfoDTOList(List<MerchantAuditInfoDTO> merchantAuditInfoDTOList) {
        this.merchantAuditInfoDTOList = merchantAuditInfoDTOList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
