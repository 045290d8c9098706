/*
 * Holder for a post that embeds an activity card. The constructor looks up the cover, subject,
 * time and location views and sizes the cover through setActivityCoverSize. bindView parses the
 * post's embedded JSON into activityDTO, falling back to a list-response wrapper. updateUi then
 * fills each view and hides those whose source field is empty.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.forum.PostDTO;

/**
 * 活动holder(贴内嵌活动）
 */
public class ActivityHolder extends PostHolder {

    public RoundAngleImageView imgCover;
    public TextView tvSubject;
    public TextView tvTimeDelta;
    public TextView tvActiveLocate;
    /**
     * Set by each bindView. updateUi reads it and does nothing while it is null.
     */
    public ActivityDTO activityDTO;

    public ActivityHolder(@NonNull View itemView, Activity activity, PostHandler handler, Boolean isFamily) {
        super(itemView, activity, handler, isFamily);
        imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_activity_cover);
        tvSubject = (TextView)itemView.findViewById(R.id.tv_activity_subject);
        tvTimeDelta = (TextView)itemView.findViewById(R.id.tv_activity_time_delta);
        tvActiveLocate = (TextView)itemView.findViewById(R.id.tv_activity_locate);
        setActivityCoverSize(imgCover);
    }

    private void updateUi(){
        if(activityDTO == null){
            return;
        }
        // An empty subject uses INVISIBLE rather than GONE, so the subject line keeps its space
        // while the time, location and cover rows collapse.
        if (Utils.isNullString(activityDTO.getSubject())) {
            tvSubject.setVisibility(View.INVISIBLE);
        } else {
            tvSubject.setText(activityDTO.getSubject());
            tvSubject.setVisibility(View.VISIBLE);
        }



        if(Utils.isNullString(activityDTO.getStartTime())){
            tvTimeDelta.setVisibility(View.GONE);
        }else{
            // Start and stop strings are parsed with changeString2DateDetail and reformatted with
            // changeDate2String4. With only a start, the text is that date alone; with both, it is
            // the start, a spaced tilde, then the stop.
            String startTime = DateUtils.changeDate2String4(DateUtils.changeString2DateDetail(activityDTO.getStartTime()));
            String timeDelta;
            if(Utils.isNullString(activityDTO.getStopTime())){
                timeDelta = startTime;
            }else{
                String stopTime = DateUtils.changeDate2String4(DateUtils.changeString2DateDetail(activityDTO.getStopTime()));
                timeDelta = startTime + "  ~  " + stopTime;
            }
            tvTimeDelta.setText(timeDelta);
            tvTimeDelta.setVisibility(View.VISIBLE);
        }
        if(Utils.isNullString(activityDTO.getLocation())){
            tvActiveLocate.setVisibility(View.GONE);
        }else{
            tvActiveLocate.setText(activityDTO.getLocation());
            tvActiveLocate.setVisibility(View.VISIBLE);
        }
        // An empty poster URL hides the cover entirely instead of loading the default image.
        if(Utils.isNullString(activityDTO.getPosterUrl())){
            imgCover.setVisibility(View.GONE);
        }else{
            ForumUtils.loadGlideInto(activity, activityDTO.getPosterUrl(), imgCover, R.drawable.forum_article_cover_default_img);
            imgCover.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void bindData(Post post, int position) {
        // Adds nothing to the parent's binding.
        super.bindData(post, position);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = mPost.getPostDTO();
        activityDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(),ActivityDTO.class);

        // The embedded JSON may be a bare ActivityDTO or a wrapper holding one under getActivity.
        // A parse with no activity id is retried as the wrapper form.
        if (activityDTO == null || activityDTO.getActivityId() == null) {
            ActivityListResponse response = GsonHelper.fromJson(postDTO.getEmbeddedJson(), ActivityListResponse.class);
            // If the wrapper does not parse either, the views keep what they showed before. A
            // wrapper with no activity leaves activityDTO null, and updateUi then returns early.
            if (response == null) {
                return;
            }

            activityDTO = response.getActivity();
        }

        updateUi();
    }
}
