/*
 * Holder form of the embedded article card. The constructor caches the title, abstract, cover and
 * shadow views and sizes the cover with setActivityCoverSize. bindView parses the post's embedded
 * JSON as a LinkDTO and shows the title, the abstract and the cover. Its binding follows the
 * display embed Article view step for step, but takes resources and the image-loading context from
 * the activity.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

public class ArticleHolder extends PostHolder {

    public RelativeLayout rltContent;
    public TextView tvSubject;
    public TextView tvContent;

    public RoundAngleImageView imgCover;
    public ImageView ivEmbedShadow;
    /**
     * Holds the link parsed by the last bindView, replaced on every bind.
     */
    public LinkDTO dto;

    public ArticleHolder(@NonNull View itemView, Activity activity, PostHandler handler, Boolean isFamily) {
        super(itemView, activity, handler, isFamily);
        rltContent = (RelativeLayout)itemView.findViewById(R.id.llt_post_contentAbstract);
        tvSubject = (TextView)itemView.findViewById(R.id.tv_article_subject);
        tvContent = (TextView)itemView.findViewById(R.id.tv_article_content);
        imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_article_cover);
        ivEmbedShadow = (ImageView) itemView.findViewById(R.id.iv_embed_activity_shadow);
        setActivityCoverSize(imgCover);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = mPost.getPostDTO();
        dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
        // If the JSON yields no LinkDTO, every view keeps its earlier content, including the cover
        // image.
        if(dto == null){
            return;
        }
        tvSubject.setText(dto.getTitle());
        String abstracts = postDTO.getContentAbstract();
        // With an abstract, the cover's bottom corners are squared to meet the text block and the
        // plain shadow is used. Otherwise the block is hidden, and the corners take the tiny
        // spacing radius with the rounded shadow.
        if (!Utils.isNullString(abstracts)) {
            tvContent.setText(abstracts);
            rltContent.setVisibility(View.VISIBLE);

            imgCover.setLeftBottomRadius(0);
            imgCover.setRightBottomRadius(0);
            ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject);
        } else {
            rltContent.setVisibility(View.GONE);

            imgCover.setLeftBottomRadius(activity.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
            imgCover.setRightBottomRadius(activity.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
            ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject_radius);
        }

        // The cover URL is read from the post, not from the link, with the default article cover
        // drawable passed along.
        ForumUtils.loadGlideInto(activity, postDTO.getCoverUrl(), imgCover, R.drawable.forum_article_cover_default_img);
    }
}
