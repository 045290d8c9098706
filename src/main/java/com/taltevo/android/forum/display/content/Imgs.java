/*
 * Lays a post's image attachments into a grid of up to nine reused cells and opens the album
 * preview on a tap. bindView clamps the count to nine, loads each shown cell's image and tags it
 * with its index. It then hides the unused cells, and hides the whole grid when nothing is shown;
 * the shared click listener uses that tag as the preview's start position.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class Imgs extends PostView {
    private LinearLayout layout;
    private GridLayout gridLayout;

    public Imgs(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        layout = (LinearLayout) View.inflate(context, R.layout.post_item_imgs, null);
        gridLayout = (GridLayout) layout.findViewById(R.id.forum_item_gl_images);
        return layout;
    }

    @Override
    public void bindView() {
        List<AttachmentDTO> attachments = post.getPostDTO().getAttachments();

        // count is the number of cells to fill: for 12 attachments it is 9, for 4 it is 4, for a
        // null list 0.
        int count = 0;

        if (attachments != null && attachments.size() > 9) {
            count = 9;
        } else if (attachments != null) {
            count = attachments.size();
        }

        NetworkImageView.Config config = new NetworkImageView.Config(1);
        NetworkImageView iv;
        if (attachments != null && attachments.size() >= 0) {

            for (int i = 0; i < count; i++) {
                iv = (NetworkImageView) gridLayout.getChildAt(i);
                AttachmentDTO attachment = attachments.get(i);
                if (iv != null) {
                    iv.setConfig(config);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The cell index is stored as the tag that the click listener reads back as
                    // the starting position.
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

        // Cells from count to 8 are hidden so a reused view does not keep images from an earlier,
        // larger post; with 4 attachments, cells 4 through 8 go GONE.
        for (int i = count; i < 9; i++) {
            iv = (NetworkImageView) gridLayout.getChildAt(i);
            if (iv != null) {
                iv.setVisibility(View.GONE);
            }
        }

        gridLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * An instance field initializer, so it is assigned during construction, before any bindView
     * call can attach it.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int tag = (Integer) v.getTag();
            int size = post.getPostDTO().getAttachments().size();

            // Every attachment is passed, not only the nine shown: with 12 attachments, tapping
            // cell 2 opens a 12-image preview at position 2.
            ArrayList<Image> images = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                images.add(new Image(post.getPostDTO().getAttachments().get(i).getContentUrl()));
            }
            AlbumPreviewActivity.activeActivity(context, images, tag);
        }
    };
}
