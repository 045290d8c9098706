/*
 * Paged contact listing shared by the label member, job position contact and job level member
 * envelopes. It holds the next page offset, the total count and the ArchivesContactDTO entries of
 * this page. Changing a field here changes all three responses, and nothing keeps the list size
 * consistent with totalCount.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class NewListArchivesContactsResponse {
    public Integer nextPageOffset;
    public Integer totalCount;
    public List<ArchivesContactDTO> archivesContactDTOS;

    public List<ArchivesContactDTO> getArchivesContactDTOS() {
        return archivesContactDTOS;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setArchivesContactDTOS(List<ArchivesContactDTO> archivesContactDTOS) {
        this.archivesContactDTOS = archivesContactDTOS;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
