/*
 * Shows a task's images as network image tiles and opens the gallery viewer at the tapped image.
 * All holders share the viewer list mImages. It is filled lazily from imageValueItems on the first
 * tap and replaced with an empty list whenever new items are set, which keeps viewer indices in
 * step with the rows. Each holder records its bound position to use as the viewer's starting
 * index.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MediaAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder>  {

    public Context context;

    public List<GeneralTaskImageValue> imageValueItems = new ArrayList<>();
    /**
     * The viewer list is built from imageValueItems on the first tap after they are set and reused after that.
     */
    public ArrayList<Image> mImages = new ArrayList<Image>();

    public MediaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(imageValueItems) ? 0 : imageValueItems.size();
    }

    public void setImageValueItems(List<GeneralTaskImageValue> imageValueItems) {
        this.imageValueItems = imageValueItems;
        // Resets the viewer list so the next tap rebuilds it from the new items instead of showing
        // the old images.
        mImages = new ArrayList<Image>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(imageValueItems.get(position), position);
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task_detail_recycler_item_image, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends SimpleRcvViewHolder {

        public NetworkImageView networkImageView;
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated root view is itself the NetworkImageView, so no child lookup is needed.
            networkImageView = (NetworkImageView) itemView;
            bindEvent();
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Builds one Image per item, with each index equal to its list position. For
                // example, three items get indices 0, 1 and 2, matching the position handed to the
                // viewer.
                if (CollectionUtils.isEmpty(mImages)) {
                    int i = 0;
                    for (GeneralTaskImageValue value : imageValueItems) {
                        Image image = new Image();
                        image.fileName = value.getImageName();
                        image.index = i;
                        image.urlPath = value.getUrl();
                        mImages.add(image);
                        i++;
                    }
                }
                ImageViewerActivity.activeActivity(context, mImages, position, 0);
            }
        };

        private void bindEvent() {
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(GeneralTaskImageValue item, int position) {
            this.position = position;
            // Only a non-null item starts an image load. Its url goes to
            // RequestManager.applyPortrait.
            if (item != null) {
                RequestManager.applyPortrait(networkImageView, item.getUrl());
            }
        }
    }
}
