/*
 * Pairs a statistical term's id with its field settings, which are kept as raw JSON text. The
 * class does not parse that text and has no toString override.
 */
package com.taltevo.rest.asset;

public class GetStatisticalTermDTO {

    public Long statisticalTermID;//表ID
    public String configJson;//对应字段信息Json

    public String getConfigJson() {
        return configJson;
    }

    public Long getStatisticalTermID() {
        return statisticalTermID;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public void setStatisticalTermID(Long statisticalTermID) {
        this.statisticalTermID = statisticalTermID;
    }
}
