/*
 * One page of imported form values: a list of GeneralFormValueDTO, a next-page anchor and a total
 * count. totalNum here is an Integer, while ListGeneralFormsResponse uses a Long, so a count above
 * Integer.MAX_VALUE does not fit in this class.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserImportGeneralFormValuesResponse {
    @ItemType(GeneralFormValueDTO.class)
    public List<GeneralFormValueDTO> generalFormValueDTOS;

    public Long nextPageAnchor;

    public Integer totalNum;

    public List<GeneralFormValueDTO> getGeneralFormValueDTOS() {
        return generalFormValueDTOS;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setGeneralFormValueDTOS(List<GeneralFormValueDTO> generalFormValueDTOS) {
        this.generalFormValueDTOS = generalFormValueDTOS;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
