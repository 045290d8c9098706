/*
 * Constants grouping the scope string with code 10001 for the flow statistics export task.
 */
package com.taltevo.rest.flowstatistics;

public interface FlowStatisticsTemplateCode {
    String SCOPE = "flow.statistics";

    int FLOW_STATISTICS_EXPORT_TASK = 10001;
}
