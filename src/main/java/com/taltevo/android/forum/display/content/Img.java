/*
 * Shows a post's first attachment as a size-limited network image, and opens the album preview for
 * that image URL when it is tapped.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;

public class Img extends PostView {
    private AutoFitNetworkImageView imgPostAttach;
    private int maxSize;

    public Img(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        // Read once here so newView can cap the image at maxSize by maxSize pixels.
        maxSize = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
    }

    @Override
    public View newView() {
        View item = View.inflate(context, R.layout.post_item_img, null);
        imgPostAttach = (AutoFitNetworkImageView) item.findViewById(R.id.img_post_attach);
        imgPostAttach.setConfig(new NetworkImageView.Config(1));
        imgPostAttach.setImageMaxSize(maxSize, maxSize);
        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // post is read at tap time, so the preview follows the most recent bind.
                AlbumPreviewActivity.activeActivity(context, post.getPostDTO().getAttachments().get(0).getContentUrl());
            }
        });
        return item;
    }

    @Override
    public void bindView() {
        // Index 0 is read without a check, so a bound post must have at least one attachment.
        RequestManager.applyPortrait(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl());
    }
}
