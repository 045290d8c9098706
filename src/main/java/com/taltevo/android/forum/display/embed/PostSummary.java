/*
 * Preview card for a forwarded topic. bindView parses the post's embedded JSON as a
 * ForwardTopicDTO and shows its content image and subject. The click listener set in newView reads
 * the same dto field, so a tap before binding, or after a parse that returned null, does nothing.
 * A tap opens the topic's detail screen only when both the forum id and the topic id are present.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ForwardTopicDTO;

public class PostSummary extends PostView {
    private NetworkImageView imgPoster;
    private TextView tvContent;

    private ForwardTopicDTO dto;

    public PostSummary(Activity context, PostHandler handler, byte entityType) {
        super(context, handler, entityType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_summary, null);
        imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
        tvContent = (TextView) view.findViewById(R.id.tv_content);

        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Both ids are required because PostDetailActivity is opened with the forum id and
                // the topic id.
                if (null != dto && null != dto.getForumId() && null != dto.getTopicId()) {
                    PostDetailActivity.actionActivity(context, dto.getForumId(), dto.getTopicId());
                }
            }
        });
        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), ForwardTopicDTO.class);
        if (null != dto) {
            // Loads the content URL into the poster, passing ic_link_default along with it. With a
            // null dto, the previous image and text remain.
            RequestManager.applyPortrait(imgPoster, R.drawable.ic_link_default, dto.getContentUrl());
            tvContent.setText(dto.getSubject());
        }
    }
}
