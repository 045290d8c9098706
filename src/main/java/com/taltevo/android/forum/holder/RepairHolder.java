/*
 * Binds a repair post: the subject comes from the post, the service location and content come from
 * its embedded JSON parsed as PMTaskTopicContent, and attachments go through PostHolder's
 * single-image-or-grid logic. Its views are looked up after the base constructor finishes, which
 * is fine because they are first used in bindView, called from bindData.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PMTaskTopicContent;
import com.taltevo.rest.forum.PostDTO;

public class RepairHolder extends PostHolder {

    public NestedRecyclerView mRecyclerView;
    public RoundedImageView imgPostAttach;
    public TextView tvSubject;
    public TextView tvPlace;
    public TextView tvContent;

    public RepairHolder(@NonNull View itemView, Activity activity, PostHandler mPostHandler, Boolean isLaunch) {
        super(itemView, activity, mPostHandler, isLaunch);
        tvSubject = itemView.findViewById(R.id.tv_repair_subject);
        tvPlace = itemView.findViewById(R.id.tv_place_content);
        tvContent = itemView.findViewById(R.id.tv_content_content);
        mRecyclerView = itemView.findViewById(R.id.recycler_view);
        imgPostAttach = itemView.findViewById(R.id.img_post_attach);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = mPost.getPostDTO();
        tvSubject.setText(postDTO.getSubject());
        // The place and content views are cleared first, so when the JSON is missing or does not
        // parse they stay empty.
        tvPlace.setText(null);
        tvContent.setText(null);
        if (!Utils.isNullString(postDTO.getEmbeddedJson())) {
            PMTaskTopicContent content = GsonHelper.fromJson(postDTO.getEmbeddedJson(), PMTaskTopicContent.class);
            if (content != null) {
                tvPlace.setText(content.getServiceLocation());
                tvContent.setText(content.getServiceContent());
            }
        }
        // Attachments are bound last, reusing the holder's RecyclerView, layout manager and
        // decoration across recycled binds.
        super.bindImage(imgPostAttach, mRecyclerView);
    }
}
