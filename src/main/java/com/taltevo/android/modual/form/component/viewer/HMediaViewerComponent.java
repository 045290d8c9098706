/*
 * Shows an image field as a title plus a single row of up to three thumbnails, or an empty
 * placeholder when there are no files. createView decodes the field value JSON into an image
 * value, falling back to an empty object, and builds the adapter only when files exist. The
 * adapter shows at most three cells but keeps the full item list. When more than three images
 * exist, the last cell carries a total-count label. Tapping any cell opens the image viewer over
 * all images, starting at that cell. isContentEmpty relies on the adapter being absent when
 * nothing was shown.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class HMediaViewerComponent extends BaseComponent {

    public TextView mTvValue;
    public TextView mTvTitle;
    public RecyclerView mRecyclerView;
    /**
     * Created only in the non-empty branch of createView, so it stays null for a field without
     * files.
     */
    public MediaAdapter mAdapter;

    public HMediaViewerComponent(Context context, FormLayoutController container, GeneralFormFieldDTO formFieldDTO) {
        super(context, container, formFieldDTO);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_viewer_media_horizontal, null, false);
        mTvValue = view.findViewById(R.id.tv_value);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        mRecyclerView = view.findViewById(R.id.recycler_view);
        // A transparent horizontal spacer decoration, 2 dp wide after conversion to pixels,
        // separates the thumbnails.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent), false);
        decoration.setWidth(DensityUtils.dp2px(mContext, 2));
        mRecyclerView.addItemDecoration(decoration);

        PostGeneralFormImageValue imageValue;
        try {
            imageValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormImageValue.class);
            if (imageValue == null) {
                imageValue = new PostGeneralFormImageValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageValue = new PostGeneralFormImageValue();
        }

        if (CollectionUtils.isEmpty(imageValue.getFiles())) {
            mTvValue.setText(R.string.form_empty);
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
        } else {

            mAdapter = new MediaAdapter(imageValue.getFiles());
            // The span count equals the number of shown cells, so all cells share one row: two
            // images give two columns, and seven images give three because of the cap. The 3
            // fallback applies only to a zero count.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mAdapter.getItemCount() == 0 ? 3 : mAdapter.getItemCount()));

            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getTitleViewWidth() {
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }

    @Override
    public boolean isContentEmpty() {
        //如果value为empty 则文案为R.string.form_empty
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            // The adapter is null when createView found no files, and a zero count covers an
            // adapter over an empty list.
            return true;
        }
        return super.isContentEmpty();
    }

    /**
     * Adapter over the full item list that exposes at most three cells. The Image list for the
     * viewer is built once, on the first tap, and reused after that.
     */
    public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.form_recycler_item_image_horizontal, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                     int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.bindData(imageValueItems.get(i), i);
        }

        @Override
        public int getItemCount() {
            // Caps the count at three: five items give 3, two items give 2, and a null or empty
            // list gives 0.
            return (CollectionUtils.isEmpty(imageValueItems) ? 0 : (imageValueItems.size() > 3) ? 3 : imageValueItems.size());
        }

        /**
         * The full, uncapped list, so the count label and the viewer both see every image.
         */
        public List<PostGeneralFormImageValueItem> imageValueItems;
        /**
         * Filled lazily by the first tap in any cell and shared by all holders of this adapter, so
         * later taps reuse the same list.
         */
        public ArrayList<Image> mImages = new ArrayList<>();

        public MediaAdapter(List<PostGeneralFormImageValueItem> imageValueItems) {
            this.imageValueItems = imageValueItems;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public int mPosition;
            public NetworkImageView networkImageView;
            public TextView mTvImageCount;
            /**
             * On the first tap, converts every item, not just the three shown, into viewer images
             * indexed 0, 1, 2 and so on in list order. It then opens the viewer at this holder's
             * most recently bound position.
             */
            public MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    if (CollectionUtils.isEmpty(mImages)) {
                        int i = 0;
                        for (PostGeneralFormImageValueItem imageValueItem : imageValueItems) {
                            Image image = new Image();
                            image.fileName = imageValueItem.getFileName();
                            image.index = i++;
                            image.urlPath = imageValueItem.getUrl();
                            mImages.add(image);
                        }
                    }

                    ImageViewerActivity.activeActivity(mContext, mImages, mPosition, 0);

                }
            };

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                networkImageView = itemView.findViewById(R.id.imageview);
                mTvImageCount = itemView.findViewById(R.id.tv_image_count);
                // The listener is attached once per holder and reads mPosition at tap time, so
                // rebinding the holder to another position changes where the viewer opens.
                itemView.setOnClickListener(mildClickListener);
            }

            public void bindData(PostGeneralFormImageValueItem item, int position) {
                mPosition = position;
                if (item != null) {
                    RequestManager.applyPortrait(networkImageView, item.getUrl());
                    // The count label shows only on the last shown cell and only when there are
                    // more than three items. With seven items, cell 2 shows the label formatted
                    // with 7; with exactly three items, no cell shows it.
                    mTvImageCount.setVisibility(position == getItemCount() - 1 && imageValueItems.size() > 3 ? View.VISIBLE : View.GONE);
                    // The label text is set on every bind, even when the label is hidden.
                    mTvImageCount.setText(mContext.getString(R.string.form_image_count, imageValueItems == null ? 0 : imageValueItems.size()));
                }
            }
        }
    }
}
