/*
 * Request for one page of payer titles of a given type, paged by anchor rather than by page
 * number.
 */
package com.taltevo.rest.promotion.invoice.payersetting;

import javax.validation.constraints.NotNull;

public class ListPayerTitlesCommand {

    /**
     * Nothing constrains the anchor, so bean validation accepts null. It pairs by name with
     * ListPayerTitlesResponse.nextPageAnchor.
     */
    public Long pageAnchor;

    public Integer pageSize;

    /**
     * This is the only field bean validation requires. Any Byte is accepted here.
     */
    @NotNull
    public Byte titleType;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getTitleType() {
        return titleType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitleType(Byte titleType) {
        this.titleType = titleType;
    }
}
