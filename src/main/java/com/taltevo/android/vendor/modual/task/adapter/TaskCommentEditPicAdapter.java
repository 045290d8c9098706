/*
 * Shows the images attached to a comment being edited, each with a delete control, and opens the
 * gallery viewer when an image is tapped. A delete removes the item from the very list passed to
 * setImageValues, so the caller holding that list sees the removal. Holders keep both the bound
 * value and its position: the value is used for removal and the position as the viewer's starting
 * index. Images load through Glide with a grey placeholder and error image, center-cropped with
 * 2dp rounded corners.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskCommentEditPicAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    public Context context;
    /**
     * Stays null until setImageValues is called; getItemCount treats null as empty.
     */
    public List<GeneralTaskImageValue> imageValues;

    public TaskCommentEditPicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(imageValues) ? 0 : imageValues.size();
    }

    public void setImageValues(List<GeneralTaskImageValue> imageValues) {
        this.imageValues = imageValues;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(imageValues.get(position), position);
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_task_comment_pic, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends SimpleRcvViewHolder {

        public ImageView ivPic;
        public ImageView ivDelete;

        public int position;
        public GeneralTaskImageValue imageValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView)getView(R.id.iv_pic);
            ivDelete = (ImageView)getView(R.id.iv_delete);
            bindEvent();
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.iv_pic) {
                    // The viewer list is rebuilt on every tap, so it reflects deletions. Indices
                    // follow the current list order; for example, after the first of three images
                    // is deleted, the remaining two get 0 and 1.
                    ArrayList<Image> mImages = new ArrayList<>();
                    int i = 0;
                    for (GeneralTaskImageValue value : imageValues) {
                        Image image = new Image();
                        image.fileName = value.getImageName();
                        image.index = i;
                        image.urlPath = value.getUrl();
                        mImages.add(image);
                        i++;
                    }
                    ImageViewerActivity.activeActivity(context, mImages, position, 0);
                } else if (v.getId() == R.id.iv_delete) {
                    if (imageValues != null) {
                        // Removes by object equality rather than by position. notifyDataSetChanged
                        // then rebinds every row, which refreshes each holder's stored position.
                        imageValues.remove(imageValue);
                        TaskCommentEditPicAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        };

        private void bindEvent() {
            ivPic.setOnClickListener(mildClickListener);
            ivDelete.setOnClickListener(mildClickListener);
        }

        public void bindData(GeneralTaskImageValue value, int position) {
            this.imageValue = value;
            this.position = position;
            // A null value loads an empty string instead of dereferencing null.
            String url = value == null ? "" : value.getUrl();
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bg_default_grey)
                            .error(R.drawable.bg_default_grey)
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 2))))
                    .into(ivPic);
        }

    }

    /**
     * Ids equal positions, so an item's id changes when an earlier item is deleted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
