/*
 * Shows a comment's text together with its first attachment as an image; tapping the image opens
 * the album preview for that attachment's URL.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * 图文混有
 *
 */
public class TxtImgCommentView extends BaseCommentView{

    private RecyclerViewNetworkImageView imgCommentAttach;
    private TextView tvComment;
    
    public TxtImgCommentView(Activity activity, int type) {
        super(activity,type);
    }

    @Override
    protected View newView() {
        View view = View.inflate(activity, R.layout.comment_item_txt_img, null);
        tvComment = (TextView)view.findViewById(R.id.tv_comment_content);
        imgCommentAttach = (RecyclerViewNetworkImageView) view.findViewById(R.id.img_comment_attach);
        imgCommentAttach.setConfig(new NetworkImageView.Config(1));
        imgCommentAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read when the click happens, from whichever wrapper is bound at that
                // moment, so a reused view previews the comment it now shows.
                AlbumPreviewActivity.activeActivity(TxtImgCommentView.this.activity, commentDTOWrapper.getCommentDTO().getAttachments().get(0)
                        .getContentUrl());
            }
        });
        return view;
    }

    @Override
    protected void bindView() {
        tvComment.setText(commentDTOWrapper.getCommentDTO().getContent());
        // Requires at least one attachment; this method does not check the list before calling
        // get(0).
        String contentUrl = commentDTOWrapper.getCommentDTO().getAttachments().get(0).getContentUrl();
      RequestManager.applyPortrait(imgCommentAttach, contentUrl);
    }

    
}
