/*
 * Shows an announcement's text and up to nine attachment images on a detail screen. The layout
 * already holds the image slots: binding fills the first slots with attachment URLs and hides the
 * rest. Tapping an image opens the image viewer on every attachment, starting at the tapped one.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.announcement.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文字、图片</p>
 */
public class TxtImgInDetail extends BulletinBaseView {

    private TextView tvContentText;
    private LinearLayout imgLayout;

    /**
     * The tapped view's tag is its attachment index, set in bindView. The viewer gets every
     * attachment, not only the nine shown, so tapping slot 2 of 12 opens a 12-image viewer at
     * index 2.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int pos = (int) v.getTag();
            ArrayList<Image> images = new ArrayList<Image>();

            int len = data.getAnnouncementDTO().getAttachments().size();
            for (int i = 0; i < len; i++) {
                images.add(new Image(data.getAnnouncementDTO().getAttachments().get(i).getContentUrl()));
            }

            ImageViewerActivity.activeActivity(activity, images, pos, 0);
        }
    };

    public TxtImgInDetail(Activity activity, ViewGroup root, byte type) {
        super(activity, root, type);
    }

    @Override
    protected View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_detail_bulletin_text_img, root, false);
        tvContentText = (TextView) view.findViewById(R.id.tv_content_text);
        imgLayout = (LinearLayout) view.findViewById(R.id.layout_img);
        return view;
    }

    @Override
    protected void bindView() {
        List<AttachmentDTO> toList = data.getAnnouncementDTO().getAttachments();
        // The image count is capped at nine slots: 12 attachments give 9, 4 give 4, and a null
        // list gives 0.
        int len = toList == null ? 0 : (toList.size() > 9 ? 9 : toList.size());
        NetworkImageView.Config config = new NetworkImageView.Config(2);

        if (toList == null || toList.size() <= 0) {
            for (int i = 0; i < len; i++) {
                NetworkImageView imgView = (NetworkImageView) imgLayout.getChildAt(i);
                if (imgView != null) {
                    imgView.setConfig(config);
                    imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imgView.setImageResource(R.drawable.bg_transparent_grey);
                    imgView.setOnClickListener(null);
                    imgView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Slot i shows attachment i; a missing child view at that index is skipped, so that
            // attachment is simply not shown.
            for (int i = 0; i < len; i++) {
                NetworkImageView imgView = (NetworkImageView) imgLayout.getChildAt(i);
                AttachmentDTO toDTO = toList.get(i);
                if (imgView != null) {
                    imgView.setConfig(config);
                    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The index stored here is what the click listener reads back as the viewer's
                    // start position.
                    imgView.setTag(i);
                    imgView.setOnClickListener(mMildClickListener);
                    imgView.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(imgView, toDTO.getContentUrl());
                }
            }
        }

        // Every slot from len up to the nine-slot limit is hidden, so images from an earlier bind
        // do not linger.
        int len2 = 9;
        for (int i = len; i < len2; i++) {
            NetworkImageView imgView = (NetworkImageView) imgLayout.getChildAt(i);
            if (imgView != null) {
                imgView.setVisibility(View.GONE);
            }
        }

        // The whole image strip is hidden when there are no attachments.
        imgLayout.setVisibility(len > 0 ? View.VISIBLE : View.GONE);
        tvContentText.setText(data.getAnnouncementDTO().getContent());
    }

}
