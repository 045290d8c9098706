/*
 * Shows a post's full text with its first attachment as an auto-fitting image capped at a square
 * size from resources; tapping the image opens the album preview. Unlike the list variants, no
 * line limit or ellipsis is applied, only a text appearance chosen by inDetail.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;

public class TxtImgInDetail extends PostView {
    private AutoFitNetworkImageView imgPostAttach;

    private TextView tvPostContent;

    private int maxSize;

    public TxtImgInDetail(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        // Read in the constructor so it is ready when newView sets the image's maximum size.
        maxSize = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
    }

    @Override
    public View newView() {
        View layout = View.inflate(context, R.layout.post_item_txt_img_in_detail, null);

        tvPostContent = (TextView) layout.findViewById(R.id.tv_post_content);

        imgPostAttach = (AutoFitNetworkImageView) layout.findViewById(R.id.img_post_attach);
        imgPostAttach.setConfig(new NetworkImageView.Config(1));
        imgPostAttach.setImageMaxSize(maxSize, maxSize);
        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL comes from post at tap time, following the most recent bind.
                AlbumPreviewActivity.activeActivity(context, post.getPostDTO().getAttachments().get(0).getContentUrl());
            }
        });

        // Chosen once at creation, so later binds with another inDetail value keep this
        // appearance.
        if (!inDetail) {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }

        return layout;
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        // Attachment 0 is read without a check, so the bound post must have at least one
        // attachment.
        RequestManager.applyPortrait(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl());
    }
}
