/*
 * Returns a list of contract Word documents. The @ItemType annotation names
 * ContractDocumentWordDTO as the element class, which the list's erased generic type cannot carry
 * at runtime.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContractDocumentResponse {

    @ItemType(ContractDocumentWordDTO.class)
    public List<ContractDocumentWordDTO> contractDocuments;

    public List<ContractDocumentWordDTO> getContractDocuments() {
        return contractDocuments;
    }

    public void setContractDocuments(List<ContractDocumentWordDTO> contractDocuments) {
        this.contractDocuments = contractDocuments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
