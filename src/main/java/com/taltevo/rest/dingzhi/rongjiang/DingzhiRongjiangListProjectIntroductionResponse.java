package com.taltevo.rest.dingzhi.rongjiang;

import java.util.List;

/**
 * Result of the dingzhi rongjiang list project introduction request.
 */
public class DingzhiRongjiangListProjectIntroductionResponse {
    /**
     * May be null rather than empty. The getter returns the held list itself, not a copy.
     */
    public List<DingzhiRongjiangProjectIntroductionDTO> dtos;

    public List<DingzhiRongjiangProjectIntroductionDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<DingzhiRongjiangProjectIntroductionDTO> dtos) {
        this.dtos = dtos;
    }
}
