/*
 * Holds the filter and paging values for a rent detail listing request. Fields are public with
 * matching getters and setters. None is validated or defaulted here, so any of them may be null.
 * toString passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListRentDetailReportCommand {

    public Integer namespaceId;

    /**
     * The two bounds of a contract start date range, as Long values; nothing here checks that the
     * begin is not after the end.
     */
    public Long    contractStartDateBegin;
    public Long    contractStartDateEnd;

    /**
     * Names Byte as the element class, information that generic erasure drops from List<Byte> at
     * runtime.
     */
    @ItemType(Byte.class)
    public List<Byte> status;

    public String keyWord;

    public String contractNumber;

    /**
     * Same pattern as status: the annotation records Long as the element class of this list.
     */
    @ItemType(Long.class)
    public List<Long> addressIds;

    /**
     * Paging uses an anchor plus a page size rather than a page number; both are boxed and may be
     * absent.
     */
    public Integer  pageAnchor;
    public Integer pageSize;

    public ListRentDetailReportCommand() {
    }

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Long getContractStartDateBegin() {
        return contractStartDateBegin;
    }

    public Long getContractStartDateEnd() {
        return contractStartDateEnd;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Byte> getStatus() {
        return status;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStartDateBegin(Long contractStartDateBegin) {
        this.contractStartDateBegin = contractStartDateBegin;
    }

    public void setContractStartDateEnd(Long contractStartDateEnd) {
        this.contractStartDateEnd = contractStartDateEnd;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(List<Byte> status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
