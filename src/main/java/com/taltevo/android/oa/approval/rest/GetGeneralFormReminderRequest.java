/*
 * Requests the reminder for a general form. A GeneralFormReminderCommand goes to the general_form
 * endpoint, and the reply is decoded as GetGeneralFormReminderRestResponse.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;

public class GetGeneralFormReminderRequest extends RestRequestBase {

    public GetGeneralFormReminderRequest(Context context, GeneralFormReminderCommand cmd) {
        super(context, cmd);
        setApi("/general_form/getGeneralFormReminder");
        setResponseClazz(GetGeneralFormReminderRestResponse.class);
    }
}
