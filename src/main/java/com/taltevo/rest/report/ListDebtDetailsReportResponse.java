/*
 * Returns one page of DebtDetailDTO rows with paging fields, a total row count, a day count and a
 * BigDecimal total debt. All of these are public fields with direct accessors.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListDebtDetailsReportResponse {
    /**
     * Unlike the other response lists in this package, this one carries an ItemType annotation
     * naming its element class.
     */
    @ItemType(DebtDetailDTO.class)
    public List<DebtDetailDTO> debtDetailDTOS;
    public Integer nextPageAnchor;
    public Integer totalNum;
    /**
     * A Long, not an Integer like the counts beside it. The accessors pass it through unchanged.
     */
    public Long dueDayCount;
    public BigDecimal totalDebt;

    public List<DebtDetailDTO> getDebtDetailDTOS() {
        return debtDetailDTOS;
    }

    public Long getDueDayCount() {
        return dueDayCount;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public BigDecimal getTotalDebt() {
        return totalDebt;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setDebtDetailDTOS(List<DebtDetailDTO> debtDetailDTOS) {
        this.debtDetailDTOS = debtDetailDTOS;
    }

    public void setDueDayCount(Long dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalDebt(BigDecimal totalDebt) {
        this.totalDebt = totalDebt;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
