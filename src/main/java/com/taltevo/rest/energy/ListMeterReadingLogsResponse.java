/*
 * Returns one page of meter reading logs with a total count and a next-page anchor, and renders
 * itself as JSON in toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeterReadingLogsResponse {

    /**
     * ItemType names ReadingLogDTO as the element class of readings.
     */
    @ItemType(ReadingLogDTO.class)
    public List<ReadingLogDTO> readings;
    /**
     * Both the anchor and the count are boxed and stay null until set.
     */
    public Long nextPageAnchor;
    public Integer totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ReadingLogDTO> getReadings() {
        return readings;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setReadings(List<ReadingLogDTO> readings) {
        this.readings = readings;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
