package com.taltevo.rest.statistics.event;

import java.util.List;

/**
 * Parameters of the stat post log request.
 */
public class StatPostLogCommand {
    /**
     * Each log is one string; the getter returns the stored list itself.
     */
    public List<String> logs;

    public List<String> getLogs() {
        return logs;
    }

    public void setLogs(List<String> logs) {
        this.logs = logs;
    }
}
