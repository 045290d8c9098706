/*
 * Pairs one date string with a list of AclinkExceptionDTO objects, and each of those objects also
 * has its own date field.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AclinkExceptionGroupByDateDTO {
    public String date;
    /**
     * The annotation names AclinkExceptionDTO as the list's element class, and setDtos stores the
     * given list reference as is, without copying it.
     */
    @ItemType(AclinkExceptionDTO.class)
    public List<AclinkExceptionDTO> dtos;
    public String getDate() {
        return date;
    }
    public List<AclinkExceptionDTO> getDtos() {
        return dtos;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setDtos(List<AclinkExceptionDTO> dtos) {
        this.dtos = dtos;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
