/*
 * Request naming the namespace whose point bank is fetched; @NotNull rejects a missing id when
 * Bean Validation is applied.
 */
package com.taltevo.rest.promotion.point.pointbank;

import javax.validation.constraints.NotNull;

public class GetPointBankByNamespaceIdCommand {
    @NotNull
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
