/*
 * Wraps a single FinanceInitDataDTO so it travels as a nested object; toString renders the wrapper
 * and its inner DTO as JSON.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceInitTempContainer {

    public FinanceInitDataDTO initDataDTO;
    
    public FinanceInitDataDTO getInitDataDTO() {
        return initDataDTO;
    }
    
    public void setInitDataDTO(FinanceInitDataDTO initDataDTO) {
        this.initDataDTO = initDataDTO;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
