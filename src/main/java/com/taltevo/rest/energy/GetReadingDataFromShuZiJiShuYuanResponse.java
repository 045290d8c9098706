/*
 * Holds a list of ReadingResultDTO entries from the thirdParty package as a response body, with
 * toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.energy.thirdParty.ReadingResultDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetReadingDataFromShuZiJiShuYuanResponse {
    
    /**
     * The ItemType annotation is given ReadingResultDTO.class, matching the element type; the list
     * may be null or empty.
     */
    @ItemType(ReadingResultDTO.class)
    public List<ReadingResultDTO> autoReadingResults;
    
    public List<ReadingResultDTO> getAutoReadingResults() {
        return autoReadingResults;
    }

    public void setAutoReadingResults(List<ReadingResultDTO> autoReadingResults) {
        this.autoReadingResults = autoReadingResults;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
