/*
 * Holds the print rows for a flow case as an ordered list of FlowCaseDetailPrintRecord; toString
 * renders the whole list as JSON through StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetFlowCaseDetailForPrintResponse {

    public List<FlowCaseDetailPrintRecord> printDetail;

    public List<FlowCaseDetailPrintRecord> getPrintDetail() {
        return printDetail;
    }

    public void setPrintDetail(List<FlowCaseDetailPrintRecord> printDetail) {
        this.printDetail = printDetail;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
