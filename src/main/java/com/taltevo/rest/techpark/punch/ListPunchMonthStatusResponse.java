package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the list punch month status request.
 */
public class ListPunchMonthStatusResponse {
    /**
     * Starts null, so readers must tell a missing list apart from an empty one.
     */
    public List<MonthDayStatusDTO> dayStatus;

    public List<MonthDayStatusDTO> getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(List<MonthDayStatusDTO> dayStatus) {
        this.dayStatus = dayStatus;
    }
}
