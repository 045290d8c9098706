package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 锚点</li>
 * <li>synchronizeRecordDTOS: 同步记录列表</li>
 * <li>totalNum: 总条数</li>
 * </ul>
  */
public class ListFinanceVoucherSynchronizeRecordsResponse {

    /**
     * Anchor for the next request.
     */
    public Long nextPageAnchor;

    /**
     * The declared ItemType is the synchronize record DTO, matching the list's element type.
     * Tools that read the annotation see that type.
     */
    @ItemType(FinanceVoucherSynchronizeRecordDTO.class)
    public List<FinanceVoucherSynchronizeRecordDTO> synchronizeRecordDTOS;

    /**
     * Count over all matching records, not this page.
     */
    public Integer totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<FinanceVoucherSynchronizeRecordDTO> getSynchronizeRecordDTOS() {
        return synchronizeRecordDTOS;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setSynchronizeRecordDTOS(List<FinanceVoucherSynchronizeRecordDTO> synchronizeRecordDTOS) {
        this.synchronizeRecordDTOS = synchronizeRecordDTOS;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
