/*
 * Sends a cancel-signup command to /activity/cancelSignup and, on a result, sets the activity's
 * user status to 1. A background task then rewrites the activity in ActivityCache. It also
 * reserializes the activity into the embedded JSON of its post in PostCache, using the supplied
 * post or one loaded by the activity's post id.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityCancelSignupCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.CancelSignupRestResponse;
import com.taltevo.rest.forum.PostDTO;

public class CancelSignUpRequest extends RestRequestBase {

    private ActivityDTO activityDTO;
    private PostDTO postDTO;

    public CancelSignUpRequest(Context context, ActivityCancelSignupCommand activityCancelfsignupCommand, ActivityDTO activityDTO, PostDTO postDTO) {
        super(context, activityCancelfsignupCommand);
        setApi("/activity/cancelSignup");
        setResponseClazz(CancelSignupRestResponse.class);
        this.activityDTO = activityDTO;
        this.postDTO = postDTO;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // With no activity given, neither cache is updated.
        if (activityDTO != null) {
            // 1: signup cancelled
            activityDTO.setUserActivityStatus(1);
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    ActivityCache.updateItem(CancelSignUpRequest.this.getContext(), activityDTO);

                    // Falls back to the cached post when none was passed in. If no post is found,
                    // the post update below is skipped.
                    if (postDTO == null) {
                        postDTO = PostCache.getById(CancelSignUpRequest.this.getContext(), activityDTO.getPostId());
                    }

                    if (postDTO != null) {
                        // Serializing after the status change makes the post's embedded copy carry
                        // the new status 1.
                        postDTO.setEmbeddedJson(GsonHelper.toJson(activityDTO));
                        PostCache.updateItem(CancelSignUpRequest.this.getContext(), postDTO);
                    }

                    return null;
                }
            });
        }
    }

    public ActivityDTO getActivityDTO() {
        return activityDTO;
    }

}
