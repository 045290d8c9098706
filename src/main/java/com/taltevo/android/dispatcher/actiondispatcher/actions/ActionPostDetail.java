/*
 * Opens a forum post by its ids. action() parses the forum and topic ids, loadPost sends a
 * GetTopic request, and on completion the returned post is handed to ForumHelper.gotoDetail. While
 * the request runs, a progress dialog is shown on the activity and hidden again when the request
 * quits or is done. The dialog is kept in a field and reused.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.app.ProgressDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;

public class ActionPostDetail extends ActionBase {

    /**
     * Created lazily by showProgress, so it stays null until the first RUNNING state.
     */
    private ProgressDialog mProgressDialog;

    public ActionPostDetail(Activity context, byte actionType, String actionName, String actionData,
                            ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        PostDetailActionData postDetailActionData = GsonHelper.fromJson(actionData, PostDetailActionData.class);
        if (postDetailActionData != null) {
            loadPost(postDetailActionData.getForumId(), postDetailActionData.getTopicId());
        }
    }

    private void loadPost(Long forumId, Long topicId) {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(topicId);
        GetTopicRequest request = new GetTopicRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                PostDTO post = ((GetTopicRestResponse) response).getResponse();
                // A null post opens nothing and shows no message.
                if (post != null) {
                    ForumHelper.gotoDetail(context, post);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        showProgress(context.getString(R.string.waiting));
                        break;
                    // Both end states dismiss the dialog, so it closes whichever of the two
                    // arrives.
                    case QUIT:
                    case DONE:
                        hideProgress();
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), "");
    }

    protected void showProgress(String text) {
        // A finishing activity gets no dialog, so none is attached to a window that is closing.
        if (!context.isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(context);
            }
            mProgressDialog.setMessage(text);
            mProgressDialog.show();
        }
    }

    protected void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
