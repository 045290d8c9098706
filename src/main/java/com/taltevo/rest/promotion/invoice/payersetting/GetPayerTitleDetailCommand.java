/*
 * Request body that names one payer title whose detail is read. Under bean validation, titleId
 * must be non-null.
 */
package com.taltevo.rest.promotion.invoice.payersetting;

import javax.validation.constraints.NotNull;

public class GetPayerTitleDetailCommand {

    @NotNull
    public Long titleId;

    public Long getTitleId() {
        return titleId;
    }

    public void setTitleId(Long titleId) {
        this.titleId = titleId;
    }

}
