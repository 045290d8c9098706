/*
 * Renders a read-only form field whose value is a JSON list of uploaded files as a four-column
 * grid of thumbnails, or the empty-form text when there are none. createView parses the field
 * value, picks which of the two views to show, and creates the inner MediaAdapter only when there
 * is at least one file. isContentEmpty then reads that adapter, so it depends on createView having
 * run. Tapping a cell builds a gallery list from the same items on first use and opens the image
 * viewer at the tapped position.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValue;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValueItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VMediaViewerComponent extends BaseComponent {

    public TextView mTvValue;
    public TextView mTvTitle;
    public RecyclerView mRecyclerView;
    public MediaAdapter mAdapter;

    public VMediaViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View layout = mLayoutInflator.inflate(R.layout.form_component_viewer_media_vertical, null, false);
        mTvValue = layout.findViewById(R.id.tv_value);
        mTvTitle = layout.findViewById(R.id.tv_title);
        mDivider.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());
        mRecyclerView = layout.findViewById(R.id.recycler_view);

        // The two decorations get orientation arguments 0 and 1, one sized by a 4dp width and the
        // other by a 4dp height, so grid cells are spaced in both directions.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(mContext, 0, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        horizontalDecoration.setWidth(DensityUtils.dp2px(mContext, 4.0f));

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(mContext, 1, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        verticalDecoration.setHeight(DensityUtils.dp2px(mContext, 4.0f));
        mRecyclerView.addItemDecoration(horizontalDecoration);
        mRecyclerView.addItemDecoration(verticalDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        PostGeneralFormImageValue imageValue = new PostGeneralFormImageValue();
        // If parsing throws, imageValue keeps the empty instance created above. A null result is
        // also replaced, so getFiles below is always called on a non-null object.
        try {
            imageValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormImageValue.class);
            if (imageValue == null) {
                imageValue = new PostGeneralFormImageValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageValue == null) {
                imageValue = new PostGeneralFormImageValue();
            }
        }

        // Only the non-empty branch creates mAdapter, and isContentEmpty relies on that to report
        // an empty field.
        if (CollectionUtils.isEmpty(imageValue.getFiles())) {
            mTvValue.setText(R.string.form_empty);
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new MediaAdapter(imageValue.getFiles());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }
        return layout;
    }

    @Override
    public boolean isContentEmpty() {
        // A null adapter means createView found no files or has not run yet; a non-empty adapter
        // defers to the base class rule.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            return true;
        }
        return super.isContentEmpty();
    }

    /**
     * Holds the parsed file items for the grid and builds a matching Image list for the gallery
     * the first time any cell is tapped.
     */
    public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<PostGeneralFormImageValueItem> imageValueItems;
        /**
         * Filled lazily by the click listener and reused afterwards, so later taps don't rebuild
         * it.
         */
        public ArrayList<Image> mImages = new ArrayList<>();

        public MediaAdapter(List<PostGeneralFormImageValueItem> items) {
            this.imageValueItems = items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public NetworkImageView networkImageView;
            /**
             * Set in bindData on each bind because recycled holders move between rows; the click
             * listener reads it at tap time.
             */
            public int position;
            public MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    // Build the gallery list lazily on first click
                    if (CollectionUtils.isEmpty(mImages)) {
                        // Indexes follow list order, so entry i matches adapter position i. With
                        // three items the images get indexes 0, 1 and 2, and tapping the third
                        // cell passes position 2.
                        int index = 0;
                        Image image;
                        for (PostGeneralFormImageValueItem valueItem : imageValueItems) {
                            image = new Image();
                            image.fileName = valueItem.getFileName();
                            image.index = index++;
                            image.urlPath = valueItem.getUrl();
                            mImages.add(image);
                        }
                    }

                    // The viewer is started with the outer component's context, the full gallery
                    // list and the tapped position.
                    ImageViewerActivity.activeActivity(VMediaViewerComponent.this.mContext, mImages, ViewHolder.this.position, 0);
                }
            };

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item layout's root view must be a NetworkImageView, or this cast throws.
                networkImageView = (NetworkImageView) itemView;
                itemView.setOnClickListener(mildClickListener);
            }

            public void bindData(PostGeneralFormImageValueItem item, int position) {
                this.position = position;
                if (item != null) {
                    RequestManager.applyPortrait(networkImageView, item.getUrl());
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty item list counts as zero rows, so the adapter never indexes into a
            // null list.
            return CollectionUtils.isEmpty(imageValueItems) ? 0 : this.imageValueItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindData(this.imageValueItems.get(position), position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_recycler_item_image, parent, false);
            return new ViewHolder(itemView);
        }
    }
}
