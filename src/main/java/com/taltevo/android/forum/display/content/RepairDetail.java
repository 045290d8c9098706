/*
 * Renders the detail view of a repair-request post: the subject, a service location and content
 * parsed from the embedded JSON, and all attachment images in a vertical list. newView inflates
 * and caches the child views before bindView fills them. Layout manager, spacing, padding and
 * image width are set up on the first bind only, and later binds just hand the adapter a refreshed
 * URL list.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PMTaskTopicContent;

import java.util.ArrayList;
import java.util.List;

public class RepairDetail extends PostView {

    public NestedRecyclerView mRecyclerView;
    public ImagesAdapter mAdapter;
    public ArrayList<String> mUrlList = new ArrayList<>();
    public TextView tvSubject;
    public TextView tvPlace;
    public TextView tvContent;
    public int mMaxWidth;
    /**
     * Stays null until the first bind, and doubles as the flag that the one-time list setup has
     * been done.
     */
    public SpacesItemDecoration spacesItemDecoration;

    public RepairDetail(Activity context, PostHandler postHandler, byte source) {
        super(context, postHandler, source);
    }

    @Override
    public View newView() {
        // Child views are looked up once and kept in fields for bindView.
        View view = View.inflate(context, R.layout.post_item_txt_reparir_imgs, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        tvSubject = view.findViewById(R.id.tv_subject);
        tvPlace = view.findViewById(R.id.tv_place_content);
        tvContent = view.findViewById(R.id.tv_content_content);
        return view;
    }

    @Override
    public void bindView() {
        // Text fields are filled first; a null parse result leaves place and content as the
        // previous bind set them.
        tvSubject.setText(post.getPostDTO().getSubject());
        if (!Utils.isNullString(post.getPostDTO().getEmbeddedJson())) {
            PMTaskTopicContent topicContent = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(),PMTaskTopicContent.class);
            if(topicContent!=null){
                tvPlace.setText(topicContent.getServiceLocation());
                tvContent.setText(topicContent.getServiceContent());
            }
        }
        // Cleared so URLs from a previously bound post do not remain.
        mUrlList.clear();
        List<AttachmentDTO> attachmentList = post.getPostDTO().getAttachments();
        for (AttachmentDTO attachmentDTO : attachmentList) {
            //获取url放到list里面
            String url = attachmentDTO.getContentUrl();
            mUrlList.add(url);
        }

        // Only used below to decide visibility; with 12 attachments it is 9, still above zero, and
        // the list keeps all 12 URLs.
        int size = Math.min(attachmentList.size(), 9);

        // Guarded so repeated binds of the same view do not stack decorations or redo the padding
        // and scrolling setup.
        if (spacesItemDecoration == null) {
            spacesItemDecoration = new SpacesItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_large));
            mRecyclerView.addItemDecoration(spacesItemDecoration);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.post_attach_imgs_width);
            int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.txt_imgs_padding_left);
            int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
            // Padding goes on the root post view, not on the list.
            getView().setPadding(paddingLeft, 0, paddingRight, 0);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);

            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }




        // The adapter is built once with the list; later binds pass the refreshed list through
        // setUrls.
        if (mAdapter == null) {
            mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, 0);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setUrls(mUrlList);
        }
        // The list is hidden when the post has no attachments.
        mRecyclerView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Gives every image the same gap below it, and the first image the same gap above, so the list
     * starts and ends spaced.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Each item gets the bottom gap; only position 0 also gets a top gap, so gaps between
            // items are not doubled.
            outRect.bottom = space;
            // 添加头部间距
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }

        /**
         * Private, so only the enclosing class can create it, using the large spacing dimension.
         */
        private SpacesItemDecoration(int space) {
            this.space = space;
        }
    }

}
