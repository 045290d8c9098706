/*
 * Binds a general topic post: images go through PostHolder.bindImage, and the text area shows
 * either the plain content or, when the embedded app id equals 21, a link card whose title and
 * abstract come from the embedded JSON parsed as LinkDTO. Clicks on the link card and the single
 * image go to the base class's shared listener, which opens the link URL or an image viewer.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TopicHolder extends PostHolder {

    public NestedRecyclerView mRecyclerView;


    public TextView tvPostContent;
    public TextView tvContent;
    public RelativeLayout layoutLink;
    public RoundedImageView imgPostAttach;
    public LinearLayout lltImas;



    public TopicHolder(@NonNull View itemView, Activity activity, PostHandler mPostHandler, Boolean isLaunch) {
        super(itemView, activity, mPostHandler, isLaunch);

        mRecyclerView = itemView.findViewById(R.id.recycler_view);
        imgPostAttach = itemView.findViewById(R.id.img_post_attach);
        tvPostContent = itemView.findViewById(R.id.tv_post_content);
        layoutLink = itemView.findViewById(R.id.layout_link);
        tvContent = itemView.findViewById(R.id.tv_content);
        lltImas = itemView.findViewById(R.id.llt_post_item_container_imgs);

        // The line limit comes from an integer resource, and overflowing text ends with an
        // ellipsis.
        tvPostContent.setMaxLines(activity.getResources().getInteger(R.integer.post_content_lines_limit));
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

        // Registered here because the base class wires only the root and the like button.
        layoutLink.setOnClickListener(mildClickListener);
        imgPostAttach.setOnClickListener(mildClickListener);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = mPost.getPostDTO();

        super.bindImage(imgPostAttach, mRecyclerView);

        List<AttachmentDTO> attachments = postDTO.getAttachments();
        // The container holding both image views is hidden only when there are no attachments;
        // attachments whose URLs are all empty keep it visible even though bindImage hid both
        // children.
        if (CollectionUtils.isEmpty(attachments) || attachments.size() ==0){

            lltImas.setVisibility(View.GONE);
        }else {

            lltImas.setVisibility(View.VISIBLE);
        }


        String content = null;
        if(postDTO.getEmbeddedAppId() != null && postDTO.getEmbeddedAppId().equals(21L)){
            layoutLink.setVisibility(View.VISIBLE);
            // linkDTO is null when the embedded JSON cannot be parsed. When the title is empty,
            // tvContent is cleared.
            LinkDTO linkDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
            if(linkDTO != null && !Utils.isEmpty(linkDTO.getTitle())){
                tvContent.setText(linkDTO.getTitle());
            }else{
                tvContent.setText("");
            }
            // The post's own text takes priority over the link abstract; if both are empty,
            // content stays null and the text view is hidden.
            if(!Utils.isEmpty(postDTO.getContent())){
                content = postDTO.getContent();
            }else if(linkDTO != null && !Utils.isEmpty(linkDTO.getContentAbstract())){
                content = linkDTO.getContentAbstract();
            }
        }else{
            layoutLink.setVisibility(View.GONE);
            content = postDTO.getContent();
        }

        // Utils here is the core.log class, not the one used in PostHolder.
        if(!Utils.isEmpty(content)){
            tvPostContent.setVisibility(View.VISIBLE);
            tvPostContent.setText(content);
        }else{
            tvPostContent.setVisibility(View.GONE);
        }

    }

}
