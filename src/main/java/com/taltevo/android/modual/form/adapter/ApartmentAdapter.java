/*
 * Shows a list of ApartmentBriefInfoDTO entries in a RecyclerView, one row per entry with only the
 * apartment name, and reports taps to an optional listener. The adapter holds the caller's list by
 * reference, so the caller must notify the adapter after changing it. Each ViewHolder keeps the
 * entry it was last bound to, and its click listener forwards that entry to whatever
 * OnItemClickListener is set at tap time.
 */
package com.taltevo.android.modual.form.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.address.ApartmentBriefInfoDTO;

import java.util.List;

public class ApartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null is allowed and makes the adapter report zero rows.
     */
    public List<ApartmentBriefInfoDTO> mApartments;

    public OnItemClickListener mOnItemClickListener;

    public ApartmentAdapter(List<ApartmentBriefInfoDTO> apartments) {
        this.mApartments = apartments;
    }

    @Override
    public int getItemCount() {
        return mApartments == null ? 0 : mApartments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder)holder).bindData(mApartments.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from the building row layout, using the application context rather
        // than the parent's context.
        View view = LayoutInflater.from(ModuleApplication.getContext()).inflate(R.layout.recycler_item_building, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }
    public interface OnItemClickListener{
        void onItemClicked(ApartmentBriefInfoDTO apartment);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public TextView tvName;
        public ApartmentBriefInfoDTO apartment;

        /**
         * Reads mOnItemClickListener on each tap, so a listener set after rows exist still
         * receives taps. A row bound to null calls the listener with null.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClicked(apartment);
                }
            }
        };

        public ViewHolder(View view){
            super(view);
            this.itemView = view;
            tvName = itemView.findViewById(R.id.tv_name);
            // The shared building row layout has an arrow, and apartment rows hide it with GONE so
            // it takes no space.
            itemView.findViewById(R.id.iv_arrow).setVisibility(View.GONE);

            itemView.setOnClickListener(mildClickListener);
        }
        public void bindData(ApartmentBriefInfoDTO apartment){
            this.apartment = apartment;
            if(apartment == null){
                tvName.setText("");
                return;
            }else {
                tvName.setText(apartment.getApartmentName());
            }
        }
    }
}
