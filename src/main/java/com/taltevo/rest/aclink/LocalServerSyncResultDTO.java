/*
 * Maps Long keys to upload photo results for a local server sync. The map is stored as given, so
 * key rules and null handling follow whatever Map the caller supplies.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class LocalServerSyncResultDTO {

    public Map<Long, UploadPhotoResultDTO> resultDTOMap;

    public Map<Long, UploadPhotoResultDTO> getResultDTOMap() {
        return resultDTOMap;
    }

    public void setResultDTOMap(Map<Long, UploadPhotoResultDTO> resultDTOMap) {
        this.resultDTOMap = resultDTOMap;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
