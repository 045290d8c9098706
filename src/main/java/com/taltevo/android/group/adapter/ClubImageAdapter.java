/*
 * Shows each group's avatar as a fixed-size square image in a RecyclerView, one image per group in
 * list order. Each bind rebuilds the image's FrameLayout margins by position, so the first and
 * last images get a wider outer margin than the gaps between images.
 */
package com.taltevo.android.group.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupDTO;

import java.util.ArrayList;
import java.util.List;

public class ClubImageAdapter extends RecyclerView.Adapter<ClubImageAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list object itself, so the caller's changes appear here
     * once a notify call follows.
     */
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();

    public ClubImageAdapter (List<GroupDTO> groupDTOs){
        this.mGroupDTOs = groupDTOs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_my_club, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupDTO dto = mGroupDTOs.get(position);

        // Width and height both come from the same dimension resource, which makes the image
        // square.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.post_attach_img_square),
                holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.post_attach_img_square));
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(lp);

        int padding_small = holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
        int padding_medium = holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium);
        int padding_large = holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);

        // Example with 4 groups: position 0 gets the large left margin, position 3 gets the large
        // right margin, and positions 1 and 2 get small margins on both sides. A single group
        // matches only the first branch, so it gets no large right margin.
        if (position == 0){
            lp2.leftMargin = padding_large;
            lp2.topMargin = padding_medium;
            lp2.rightMargin = padding_small;
            lp2.bottomMargin = padding_medium;
        }else if (position == getItemCount() - 1){
            lp2.leftMargin = padding_small;
            lp2.topMargin = padding_medium;
            lp2.rightMargin = padding_large;
            lp2.bottomMargin = padding_medium;
        }else {
            lp2.leftMargin = padding_small;
            lp2.topMargin = padding_medium;
            lp2.rightMargin = padding_small;
            lp2.bottomMargin = padding_medium;
        }
        // Set on every bind because a recycled holder keeps the margins from its previous
        // position.
        holder.mIcon.setLayoutParams(lp2);

        RequestManager.applyPortrait(holder.mIcon, dto.getAvatarUrl());
    }

    @Override
    public int getItemCount() {
        return mGroupDTOs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView mIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mIcon = (NetworkImageView) itemView.findViewById(R.id.icon);
            mIcon.setConfig(new NetworkImageView.Config(1));
        }
    }
}
