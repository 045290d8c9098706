/*
 * Passes the page's content string and the current activity to the shared PrinterController. The
 * page receives no callback, and a JSONException, such as one from a missing content, is only
 * logged.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.vendor.modual.printer.PrinterController;

public class PrinterApi extends ApiWrapper{

    public PrinterApi(FeatureProxy proxy){
        super(proxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void print(JsContext jsContext){
        try {
            JSONObject params = jsContext.getArg();
            int type = params.getInt("type", 0);
            String content = params.getString("content");
            PrinterController.getInstance().init(getActivity(),content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
