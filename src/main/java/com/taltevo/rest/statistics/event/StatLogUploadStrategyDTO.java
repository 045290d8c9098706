/*
 * Groups per-environment upload strategies under one log type byte, which has the same boxed type
 * as StatEventLogType.code; the environment list is stored and returned by reference.
 */
package com.taltevo.rest.statistics.event;

import java.util.List;

/**
 * Data of a stat log upload strategy.
 */
public class StatLogUploadStrategyDTO {
    public List<StatLogUploadStrategyEnvironmentDTO> environments;
    public Byte logType;

    public List<StatLogUploadStrategyEnvironmentDTO> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<StatLogUploadStrategyEnvironmentDTO> environments) {
        this.environments = environments;
    }

    public Byte getLogType() {
        return logType;
    }

    public void setLogType(Byte logType) {
        this.logType = logType;
    }
}
