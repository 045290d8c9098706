/*
 * Returns a creation Timestamp and a list of RequestFieldDTO entries; both are stored as given, so
 * the mutable Timestamp and the list are shared with the caller that set them.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.user.RequestFieldDTO;

import java.sql.Timestamp;
import java.util.List;

/**
 * Result of the get request info request.
 */
public class GetRequestInfoResponse {
    public Timestamp createTime;
    public List<RequestFieldDTO> dtos;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public List<RequestFieldDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RequestFieldDTO> dtos) {
        this.dtos = dtos;
    }
}
