/*
 * Shows a post's text beside its first attachment as a network image; tapping the image opens the
 * album preview for that URL. The text style and line limit are fixed at view creation from the
 * inDetail flag.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;

public class TxtImg extends PostView {
    private TextView tvPostContent;
    private NetworkImageView imgPostAttach;

    public TxtImg(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View layout = View.inflate(context, R.layout.post_item_txt_img, null);
        tvPostContent = (TextView) layout.findViewById(R.id.tv_post_content);
        imgPostAttach = (NetworkImageView) layout.findViewById(R.id.img_post_attach);
        imgPostAttach.setConfig(new NetworkImageView.Config(1));
        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read from post when tapped, so the preview always matches the latest
                // bind.
                AlbumPreviewActivity.activeActivity(context, post.getPostDTO().getAttachments().get(0).getContentUrl());
            }
        });
        // Because this runs in newView, a reused view keeps the style chosen for the inDetail
        // value of its first bind.
        if (!inDetail) {
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }
        return layout;
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        // Attachment 0 is read unchecked, so a bound post needs at least one attachment.
        RequestManager.applyPortrait(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl());
    }
}
