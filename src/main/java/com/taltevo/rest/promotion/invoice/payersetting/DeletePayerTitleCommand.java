/*
 * Request body that names one payer title to delete. @NotNull makes bean validation reject a
 * missing titleId.
 */
package com.taltevo.rest.promotion.invoice.payersetting;

import javax.validation.constraints.NotNull;

public class DeletePayerTitleCommand {

    @NotNull
    public Long titleId;

    public Long getTitleId() {
        return titleId;
    }

    public void setTitleId(Long titleId) {
        this.titleId = titleId;
    }

}
