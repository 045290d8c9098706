/*
 * Renders a repair-request post in a forum list: the subject, a service location and content
 * parsed from the post's embedded JSON, and its attachment images. newView inflates the layout and
 * caches its child views, and bindView must run after it to fill them from the current post.
 * Attachment URLs are gathered into mUrlList and shown in one of three ways: a single large
 * picture that opens a viewer on click, a 2- or 3-column grid, or nothing. The grid's spacing
 * decoration reads mUrlList and mHorizontalCount while laying out, so it follows whatever the
 * latest bind stored there.
 */
package com.taltevo.android.forum.display.content;

import com.lxj.xpopup.XPopup;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.utils.PostImageLoader;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PMTaskTopicContent;

import java.util.ArrayList;

public class Repair extends PostView {

    public RoundedImageView imgPostAttach;
    public NestedRecyclerView mRecyclerView;
    public ImagesAdapter mAdapter;
    /**
     * The same list is reused by every bind; it is cleared and refilled in bindView, and the click
     * listener and spacing decoration read it later.
     */
    public ArrayList<String> mUrlList = new ArrayList<>();
    /**
     * Cell size from EditViewUtils for the chosen column count, passed as both size arguments to
     * ImagesAdapter.
     */
    public int mMaxWidth;
    public GridLayoutManager mGridLayoutManager;
    public RecyclerView.ItemDecoration itemDecoration;
    public TextView tvSubject;
    public TextView tvPlace;
    public TextView tvContent;

    /**
     * Overwritten on each multi-image bind with 2 or 3; the decoration divides item positions by
     * it to find their row.
     */
    public int mHorizontalCount = 3; //默认每行3个
    /**
     * Split in half on each side of an item, so two neighbours together leave the full gap;
     * integer division drops an odd pixel.
     */
    public int mItemSpace = StaticUtils.dpToPixel(2); //默认item之间间距为2dp

    public Repair(Activity context, PostHandler postHandler, byte source) {
        super(context, postHandler, source);

    }

    @Override
    public View newView() {
        // Child views are looked up once here and kept in fields for bindView to reuse.
        View view = View.inflate(context, R.layout.post_item_reparir, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        tvSubject = view.findViewById(R.id.tv_subject);
        tvPlace = view.findViewById(R.id.tv_place_content);
        tvContent = view.findViewById(R.id.tv_content_content);
        imgPostAttach = view.findViewById(R.id.img_post_attach);
        return view;
    }

    /**
     * Adds the decoration only on the first call, because RecyclerView would apply a second
     * instance on top of the first; one instance serves every later bind since it reads the fields
     * when measuring.
     */
    private void updateItemDecoration() {
        if (itemDecoration != null) {
            return;
        }

        //重写方法，动态添加GridLayout的间距,保证只设置一次，View复用
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                int offset = mItemSpace / 2;
                outRect.right = offset;
                // Row is index / columns; with 5 images and 3 columns, indices 0-2 are row 0 (no
                // top gap), and indices 3-4 are row 1, which equals 5 / 3, so they get no bottom
                // gap; rows in between get half a gap on both sides.
                if ((index / mHorizontalCount) == 0) {
                    //第一行
                    outRect.top = 0;
                    outRect.bottom = offset;
                } else if ((index / mHorizontalCount) == mUrlList.size() / mHorizontalCount) {
                    //最后一行
                    outRect.top = offset;
                    outRect.bottom = 0;
                } else {
                    outRect.top = offset;
                    outRect.bottom = offset;
                }

            }

        };
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void bindView() {
        // Fills the text fields first, then rebuilds the URL list and picks the image layout from
        // its size.
        tvSubject.setText(post.getPostDTO().getSubject());

        // Parsing is skipped for empty JSON, and a null parse result leaves place and content
        // showing whatever the previous bind set.
        if (!Utils.isNullString(post.getPostDTO().getEmbeddedJson())) {
            PMTaskTopicContent topicContent = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(),PMTaskTopicContent.class);
            if(topicContent!=null){
                tvPlace.setText(topicContent.getServiceLocation());
                tvContent.setText(topicContent.getServiceContent());
            }
        }
        // Cleared first because the view is reused, so URLs from an earlier post must not carry
        // over.
        mUrlList.clear();
        for (AttachmentDTO attachmentDTO : post.getPostDTO().getAttachments()) {
            //获取url放到list里面
            String url = attachmentDTO.getContentUrl();
            mUrlList.add(url);
        }




        //如果只有一张图
        if (mUrlList.size() == 1) {
            imgPostAttach.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // The single picture is measured against a maximum size dimension before Glide loads
            // it.
            ForumUtils.measureBigPictureSize(mUrlList.get(0), imgPostAttach, context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h));
            ForumUtils.loadGlideInto(context, mUrlList.get(0), imgPostAttach);
            // The listener reads mUrlList.get(0) at click time, so it shows the URL of the post
            // bound most recently.
            imgPostAttach.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    new XPopup.Builder(context).asImageViewer(imgPostAttach, mUrlList.get(0), new PostImageLoader()).isInfinite(true).show();
                }
            });
            return;
        } else if (mUrlList.size() > 1) {
            imgPostAttach.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            //显示图片的数量，控制imgview的宽高
            if (mUrlList.size() == 2 || mUrlList.size() == 4) {
                mHorizontalCount = 2;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
            } else {
                mHorizontalCount = 3;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
            }
            // Runs before the layout manager is set; only the first multi-image bind actually adds
            // the decoration.
            updateItemDecoration();            //GridLayout设置间距
            // A new layout manager and adapter are made on every multi-image bind, so the column
            // count and cell size always match the current post.
            mGridLayoutManager = new GridLayoutManager(context, mHorizontalCount);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setPadding(0, 0, 0, 0);
            //增加适配器
            mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, mMaxWidth);
            mRecyclerView.setNestedScrollingEnabled(false);
            // The cast below relies on the RecyclerView default animator, which extends
            // SimpleItemAnimator; turning off change animations stops changed items from
            // cross-fading.
            mRecyclerView.setHasFixedSize(true);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setAdapter(mAdapter);

        } else {
            // With no attachments only the text fields remain visible.
            imgPostAttach.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }


    }
}
