/*
 * One page of reading records, with the anchor for the next page and a total count kept separately
 * from the list size.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchReadingLogsResponse {

    /**
     * ItemType names ReadingLogDTO as the element class, which the erased List type does not keep
     * at runtime.
     */
    @ItemType(ReadingLogDTO.class)
    public List<ReadingLogDTO> readings;

    public Long nextPageAnchor;

    public Long totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ReadingLogDTO> getReadings() {
        return readings;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setReadings(List<ReadingLogDTO> readings) {
        this.readings = readings;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
