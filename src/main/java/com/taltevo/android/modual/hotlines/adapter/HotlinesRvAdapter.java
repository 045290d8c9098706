/*
 * Lists service hotlines, one row per HotlineDTO, and dials a hotline's contact when its row is
 * tapped. The activity passed in both inflates the rows and serves as the context for
 * DeviceUtils.call. setHotlines swaps the list and redraws it.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiTextView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.servicehotline.HotlineDTO;

import java.util.List;

public class HotlinesRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity mContext;
    public List<HotlineDTO> mHotlines;

    public HotlinesRvAdapter(Activity context, List<HotlineDTO> hotlines){
        mContext = context;
        mHotlines = hotlines;
    }

    @Override
    public int getItemCount(){
        return mHotlines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        // Only one view type exists, so every holder here is a TypeViewHolder.
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        typeViewHolder.bindData(position, mHotlines.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View rootView =  LayoutInflater.from(mContext).inflate(R.layout.item_hotlines, parent,false);
        return new TypeViewHolder(rootView);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout layoutContact;
        public CircleImageView imgAvatar;
        public TextView tvDescription;
        public EmojiTextView tvDisplayName;
        public ImageView imgCall;
        public View viewDivider;

        public TypeViewHolder(@NonNull View itemView){
            super(itemView);
            layoutContact = itemView.findViewById(R.id.layout_contact);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvDisplayName = itemView.findViewById(R.id.tv_display_name);
            imgCall = itemView.findViewById(R.id.img_call);
            viewDivider = itemView.findViewById(R.id.view_divider);
        }

        /**
         * A null entry skips all binding, so a recycled row keeps whatever the previous hotline
         * put there.
         */
        public void bindData(int position, HotlineDTO hotline){
            if(hotline != null){
                viewDivider.setVisibility(View.VISIBLE);

                // Each text view is hidden when its value is empty and shown again otherwise, so
                // recycled rows do not carry over stale text.
                if(Utils.isNullString(hotline.getName())){
                    tvDescription.setVisibility(View.GONE);
                }else{
                    tvDescription.setText(hotline.getName());
                    tvDescription.setVisibility(View.VISIBLE);
                }

                if(Utils.isNullString(hotline.getContact())){
                    tvDisplayName.setVisibility(View.GONE);
                }else{
                    tvDisplayName.setText(hotline.getContact());
                    tvDisplayName.setVisibility(View.VISIBLE);
                }

                // A new listener is set on each bind and captures this hotline, so a recycled row
                // dials the contact it currently shows rather than one from an earlier bind.
                layoutContact.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        DeviceUtils.call(mContext, hotline.getContact());
                    }
                });
            }
        }
    }

    /**
     * Keeps the given list itself and refreshes every row.
     */
    public void setHotlines(List<HotlineDTO> hotlines){
        mHotlines = hotlines;
        notifyDataSetChanged();
    }
}
