/*
 * Sends a check-in command to /activity/checkin and, on a result, sets the activity's user status
 * to 3. A background task syncs that into ActivityCache and into the embedded activity JSON of its
 * post in PostCache. The post can be supplied through setPostDTO; otherwise it is loaded from
 * PostCache by the activity's post id.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityCheckinCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.CheckinRestResponse;
import com.taltevo.rest.forum.PostDTO;

public class CheckInRequest extends RestRequestBase {

    private ActivityDTO activityDTO;
    private PostDTO postDTO;

    public CheckInRequest(Context context, ActivityCheckinCommand checkinCommand, ActivityDTO activityDTO) {
        super(context, checkinCommand);
        setApi("/activity/checkin");
        setResponseClazz(CheckinRestResponse.class);

        this.activityDTO = activityDTO;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // Without an activity, nothing is cached.
        if (activityDTO != null) {
            // 3: checked in
            activityDTO.setUserActivityStatus(3);
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    ActivityCache.updateItem(CheckInRequest.this.getContext(), activityDTO);
                    // A post given through setPostDTO is used only if it is set before the result
                    // arrives. If no post is found in the cache, PostCache is left untouched.
                    if (postDTO == null) {
                        postDTO = PostCache.getById(CheckInRequest.this.getContext(), activityDTO.getPostId());
                    }
                    if (postDTO != null) {
                        // The JSON is built after the status update, so the post's copy reads
                        // status 3.
                        postDTO.setEmbeddedJson(GsonHelper.toJson(activityDTO));
                        PostCache.updateItem(CheckInRequest.this.getContext(), postDTO);
                    }
                    return null;
                }
            });
        }
    }


    public void setPostDTO(PostDTO postDTO) {
        this.postDTO = postDTO;
    }

    public ActivityDTO getActivityDTO() {
        return activityDTO;
    }


}
