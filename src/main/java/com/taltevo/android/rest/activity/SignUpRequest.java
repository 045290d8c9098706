/*
 * Sends an activity signup to /activity/signup and parses the reply as SignupRestResponse. In
 * onBackgroundResult, after the base handler runs, it sets the held activity to status 2. A
 * background task then stores that activity in ActivityCache. It takes the post passed in, or else
 * the one PostCache holds under the activity's post id, embeds the activity in it as JSON and
 * stores that post as well.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivitySignupCommand;
import com.taltevo.rest.activity.SignupRestResponse;
import com.taltevo.rest.forum.PostDTO;

public class SignUpRequest extends RestRequestBase {
    private ActivityDTO activityDTO;
    /**
     * May be null. The background task then fills it from PostCache, and a lookup miss leaves it
     * null, which skips the post update.
     */
    private PostDTO postDTO;

    public SignUpRequest(Context context, ActivitySignupCommand command, ActivityDTO activityDTO,
                         PostDTO post) {
        super(context, command);
        setApi("/activity/signup");
        setResponseClazz(SignupRestResponse.class);
        this.activityDTO = activityDTO;
        this.postDTO = post;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        if (activityDTO != null) {
            // Set before the task is queued, so getActivityDTO already returns status 2 before the
            // caches are written.
            activityDTO.setUserActivityStatus(2);
            // Update the cached activity and its post off the main thread
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    ActivityCache.updateItem(SignUpRequest.this.getContext(), activityDTO);
                    if (postDTO == null) {
                        postDTO = PostCache.getById(SignUpRequest.this.getContext(), activityDTO.getPostId());
                    }
                    if (postDTO != null) {
                        postDTO.setEmbeddedJson(GsonHelper.toJson(activityDTO));
                        PostCache.updateItem(SignUpRequest.this.getContext(), postDTO);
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
