/*
 * Opens messaging screens for the page. msgTo starts ConversationActivity directly for the given
 * id, passing a fixed 5 and false. openSession routes to the conversation path with type 2, the
 * channel id and a back2main flag.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

public class MessageApi extends ApiWrapper{
    public MessageApi(FeatureProxy proxy){
        super(proxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void msgTo(JsContext jsContext){
        try {
            JSONObject params = jsContext.getArg();
            long id = params.getLong("id");
            // A missing or bad id ends in the catch below, which only logs. Whether the call
            // succeeds or not, the page gets no callback.
            ConversationActivity.actionConversation(getActivity(), 5, id, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void openSession(JsContext jsContext) {
        try {
            JSONObject params = jsContext.getArg();
            long channelId = params.getLong("id");
            // back2main defaults to false. A JSONException here, such as one from a missing id, is
            // reported to the page with fail().
            boolean back2main = params.getBoolean("back2main", false);
            Router.open(new Route.Builder(getActivity())
                    .path("zl://conversation/open")
                    .withParam("type", 2)
                    .withParam("id", channelId)
                    .withParam("back2main", back2main)
                    .build());
        } catch (JSONException e) {
            e.printStackTrace();
            jsContext.fail();
        }
    }

}
