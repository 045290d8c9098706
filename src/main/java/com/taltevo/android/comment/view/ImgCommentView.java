/*
 * Shows an image-only comment. The first attachment's URL is loaded into an image view, and
 * tapping the image opens the album preview for that same URL.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class ImgCommentView extends BaseCommentView {

    private RecyclerViewNetworkImageView imgCommentAttach;

    public ImgCommentView(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected View newView() {
        View view = View.inflate(activity, R.layout.comment_item_img, null);
        imgCommentAttach = (RecyclerViewNetworkImageView) view.findViewById(R.id.img_comment_attach);
        imgCommentAttach.setConfig(new NetworkImageView.Config(1));
        imgCommentAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The attachment is read at click time from the currently bound wrapper, so a
                // reused view previews the comment it now shows, not the one it was created for.
                AlbumPreviewActivity.activeActivity(ImgCommentView.this.activity, commentDTOWrapper.getCommentDTO().getAttachments().get(0)
                        .getContentUrl());
            }
        });
        return view;
    }

    @Override
    protected void bindView() {
        // Requires at least one attachment; unlike the audio views, this method does not check the
        // list first.
        String contentUrl = commentDTOWrapper.getCommentDTO().getAttachments().get(0).getContentUrl();
        RequestManager.applyPortrait(imgCommentAttach, contentUrl);
    }
}
