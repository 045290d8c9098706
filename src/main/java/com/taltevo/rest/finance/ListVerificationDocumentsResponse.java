/*
 * Holds one page of verification documents with a next page anchor and a total count. Unlike the
 * other result payloads here, it does not override toString, so printing it gives Object's
 * class-and-hash form rather than field values.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListVerificationDocumentsResponse {

    @ItemType(VerificationDocumentDTO.class)
    public List<VerificationDocumentDTO> docs;
    public Integer nextPageAnchor;
    public Integer totalNum;

    public List<VerificationDocumentDTO> getDocs() {
        return docs;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setDocs(List<VerificationDocumentDTO> docs) {
        this.docs = docs;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

}
