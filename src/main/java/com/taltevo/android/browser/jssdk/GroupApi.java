/*
 * Joins a group chat from a web page. joinInGroupChat reads groupId and inviterId from the JS
 * argument, shows a waiting progress and sends a join request with this object as its callback. A
 * successful response opens the group conversation and finishes the current activity. When the
 * request reaches QUIT or DONE, the progress is hidden. The ids are kept in fields between the
 * call and the callback, so a second join started before the first completes overwrites them.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.R;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.rest.group.RequestToJoinGroupByQRCodeRequest;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

public class GroupApi extends ApiWrapper implements RestCallback {

    private static final String TAG = GroupApi.class.getSimpleName();

    private static final int REST_ID_JOIN_GROUP = 1;

    private long mGroupId;

    private long mInviterId;

    /**
     * 加入群聊
     *
     * @param jsContext
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void joinInGroupChat(JsContext jsContext) {
        try {
            JSONObject arg = jsContext.getArg();
            // A missing or non-numeric value throws JSONException, which is only printed, so no
            // progress is shown and no request is sent.
            mGroupId = arg.getLong("groupId");
            mInviterId = arg.getLong("inviterId");

            showProgress(R.string.waiting);

            RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
            cmd.setGroupId(mGroupId);
            cmd.setInviterId(mInviterId);

            RequestToJoinGroupByQRCodeRequest request = new RequestToJoinGroupByQRCodeRequest(getContext(), cmd);
            request.setRestCallback(this);
            request.setId(REST_ID_JOIN_GROUP);
            RestRequestManager.addRequest(request.call(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public GroupApi(FeatureProxy proxy) {
        super(proxy);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ConversationActivity.actionConversation(getActivity(), 2, mGroupId);
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // States other than QUIT and DONE leave the progress showing.
        switch (restState) {
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

}
