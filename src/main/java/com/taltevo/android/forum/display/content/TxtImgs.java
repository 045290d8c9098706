/*
 * Shows a post's text above a grid of up to nine reused image cells, each of which opens the album
 * preview at its own position when tapped. newView styles the text by inDetail and finds the grid
 * inside an inner container. bindView sets the text, fills the first count cells with images
 * tagged by index, hides the rest, and hides the grid when there is nothing to show.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

public class TxtImgs extends PostView {
    private TextView tvPostContent;

    private LinearLayout layout;
    private GridLayout gridLayout;

    public TxtImgs(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        // This local shadows the field: the inflated root is what is returned, while the field
        // keeps the inner container the grid is looked up in.
        View layout = View.inflate(context, R.layout.post_item_txt_imgs, null);
        tvPostContent = (TextView) layout.findViewById(R.id.tv_post_content);
        this.layout = (LinearLayout) layout.findViewById(R.id.forum_item_layout);
        gridLayout = (GridLayout) this.layout.findViewById(R.id.forum_item_gl_images);
        // Outside the detail screen the text gets the resource line limit and an ellipsis; the
        // choice is fixed at creation.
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

        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();

        // count caps cells at nine: 15 attachments give 9, 3 give 3, a null list 0.
        int count = 0;

        if (attachments == null) {
            count = 0;
        } else if (attachments.size() > 9) {
            count = 9;
        } else {
            count = attachments.size();
        }

        NetworkImageView.Config config = new NetworkImageView.Config(1);
        NetworkImageView iv;
        // A null list leaves count at 0, so the loop below binds no cell.
        if (attachments != null && attachments.size() >= 0) {

            for (int i = 0; i < count; i++) {
                iv = (NetworkImageView) gridLayout.getChildAt(i);
                AttachmentDTO attachment = attachments.get(i);
                if (iv != null) {
                    iv.setConfig(config);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The index tag is what the click listener reads back as the preview's start
                    // position.
                    iv.setTag(i);
                    iv.setOnClickListener(mMildClickListener);
                    iv.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(iv, attachment.getContentUrl());
                }
            }

        } else {
            for (int i = 0; i < count; i++) {
                iv = (NetworkImageView) gridLayout.getChildAt(i);
                if (iv != null) {
                    iv.setConfig(config);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setImageResource(R.drawable.bg_transparent_grey);
                    iv.setOnClickListener(null);
                    iv.setVisibility(View.VISIBLE);
                }
            }
        }

        // Cells from count through 8 are hidden so a reused view drops images from a larger
        // earlier post; with 3 attachments, cells 3 to 8 go GONE.
        for (int i = count; i < 9; i++) {
            iv = (NetworkImageView) gridLayout.getChildAt(i);
            if (iv != null) {
                iv.setVisibility(View.GONE);
            }
        }

        gridLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Assigned by an instance initializer during construction, so it exists before any bind
     * attaches it.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int tag = (Integer) v.getTag();
            int size = post.getPostDTO().getAttachments().size();

            // The preview gets every attachment, not just the nine shown: 15 attachments and a tap
            // on cell 4 open 15 images at position 4.
            ArrayList<Image> images = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                images.add(new Image(post.getPostDTO().getAttachments().get(i).getContentUrl()));
            }
            AlbumPreviewActivity.activeActivity(context, images, tag);
        }
    };
}
