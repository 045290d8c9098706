/*
 * Binds a form-listing command to the listGeneralForms endpoint and decodes the reply with the
 * admin GeneralFormV2ListGeneralFormsRestResponse type. Sending and callbacks are left to
 * RestRequestBase.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.ListGeneralFormsCommand;
import com.taltevo.rest.generalformv2.admin.GeneralFormV2ListGeneralFormsRestResponse;

/**
 * Lists the forms of a module.
 */
public class ListGeneralFormsRequest extends RestRequestBase {

    public ListGeneralFormsRequest(Context context, ListGeneralFormsCommand command) {
        super(context, command);
        setApi("/generalFormV2/listGeneralForms");
        setResponseClazz(GeneralFormV2ListGeneralFormsRestResponse.class);
    }
}
