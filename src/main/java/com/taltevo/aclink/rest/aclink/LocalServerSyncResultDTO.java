/*
 * Maps Long keys to UploadPhotoResultDTO values in one public field, with accessors and a
 * StringHelper JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class LocalServerSyncResultDTO {
    /**
     * The setter stores the given map reference as is, so later changes made by the caller show
     * through.
     */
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
