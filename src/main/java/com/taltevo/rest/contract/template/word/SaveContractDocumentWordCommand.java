/*
 * Saves contract Word documents for one contract. contractId is @NotNull, while id and the
 * document list are optional.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class SaveContractDocumentWordCommand {

    @NotNull
    public Long contractId;

    public Long id;

    @ItemType(ContractDocumentWordDTO.class)
    public List<ContractDocumentWordDTO> documents;

    public Long getContractId() {
        return contractId;
    }

    public List<ContractDocumentWordDTO> getDocuments() {
        return documents;
    }

    public Long getId() {
        return id;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setDocuments(List<ContractDocumentWordDTO> documents) {
        this.documents = documents;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
