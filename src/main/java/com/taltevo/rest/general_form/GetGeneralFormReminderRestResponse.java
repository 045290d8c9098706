/*
 * Extends RestResponseBase with a single response field holding a GeneralFormReminderDTO, which is
 * null until set and read and written through plain accessors.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;

/**
 * Reply envelope of the get general form reminder request.
 */
public class GetGeneralFormReminderRestResponse extends RestResponseBase {
    public GeneralFormReminderDTO response;

    public GeneralFormReminderDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormReminderDTO response) {
        this.response = response;
    }
}
