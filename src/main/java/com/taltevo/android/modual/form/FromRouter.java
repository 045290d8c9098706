/*
 * Router target for "form/second/submit" that copies the routed bundle values into an Intent and
 * opens FormEditActivity.
 */
package com.taltevo.android.modual.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.modual.form.ui.FormEditActivity;

/**
 * 表单页面路由
 */
public class FromRouter {

    @Router(value = {"form/second/submit"}, longParams = {"formId", "formValueId", "flowCaseId"}, stringParams = {"title", "businessData"}, intParams = {"layoutType"}, byteParams = {"flowFormFlag", "formRouteType"})
    public static void route(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FormEditActivity.class);
        Bundle mBundle = new Bundle();
        // The routed "title" becomes the "displayName" extra. Absent long and byte parameters
        // arrive as 0, the Bundle getter defaults.
        intent.putExtra("displayName", bundle.getString("title"));
        intent.putExtra("businessData", bundle.getString("businessData"));
        intent.putExtra("formId", bundle.getLong("formId"));
        intent.putExtra("formValueId", bundle.getLong("formValueId"));
        intent.putExtra("flowCaseId", bundle.getLong("flowCaseId"));
        intent.putExtra("formRouteType",bundle.getByte("formRouteType"));
        intent.putExtra("flowFormFlag",bundle.getByte("flowFormFlag"));
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }
}
