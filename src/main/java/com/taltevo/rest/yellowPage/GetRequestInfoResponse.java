package com.taltevo.rest.yellowPage;

import com.taltevo.rest.user.RequestFieldDTO;
import java.util.List;

public class GetRequestInfoResponse {
    public Long createTime;
    public List<RequestFieldDTO> dtos;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<RequestFieldDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RequestFieldDTO> dtos) {
        this.dtos = dtos;
    }
}
