/*
 * One page of form listings: a list of GeneralFormDTO, a next-page anchor and a total count.
 * nextPageAnchor and totalNum are boxed Longs that stay null unless set, and setForms keeps the
 * caller's list reference.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListGeneralFormsResponse {
    public List<GeneralFormDTO> forms;

    public Long nextPageAnchor;

    public Long totalNum;

    public List<GeneralFormDTO> getForms() {
        return forms;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setForms(List<GeneralFormDTO> forms) {
        this.forms = forms;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
