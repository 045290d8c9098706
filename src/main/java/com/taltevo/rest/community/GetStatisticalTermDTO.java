/*
 * Result carrying a statistical term's id and its configJson string, kept unparsed; both are
 * nullable, and there is no toString override.
 */
package com.taltevo.rest.community;

public class GetStatisticalTermDTO {
	public Long  statisticalTermID;
	public String configJson;
	public Long getStatisticalTermID() {
		return statisticalTermID;
	}
	public String getConfigJson() {
		return configJson;
	}
	public void setStatisticalTermID(Long statisticalTermID) {
		this.statisticalTermID = statisticalTermID;
	}
	public void setConfigJson(String configJson) {
		this.configJson = configJson;
	}
	
	
}
