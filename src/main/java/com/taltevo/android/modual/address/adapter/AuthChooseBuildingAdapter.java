/*
 * Lists buildings as single-text rows in a RecyclerView for the auth address picker. Tapping a
 * row's name passes its BuildingDTO to the OnClickCallback set through setOnClickCallback.
 * setDataList swaps the list and redraws every row.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.address.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

public class AuthChooseBuildingAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {
    public Context context;
    public List<BuildingDTO> dataList = new ArrayList<>();
    public OnClickCallback onClickCallback;

    public AuthChooseBuildingAdapter(Context context, List<BuildingDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public void setDataList(List<BuildingDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Called only for positions below getItemCount, so the list is non-null here.
        viewHolder.bindData(dataList.get(position));
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auth_address, parent, false);
        return new ViewHolder(view);
    }

    public interface OnClickCallback {
        void onClick(BuildingDTO dto);
    }

    public class ViewHolder extends SimpleRcvViewHolder {

        public TextView tvName;

        /**
         * The building last bound to this holder. The listener reads it at click time, so the one
         * listener set in the constructor serves every rebinding.
         */
        public BuildingDTO data;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = getView(R.id.tv_name);
            // Only the name view is clickable, not the whole row. The callback is read on each
            // click, so setting it after rows exist still takes effect.
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(onClickCallback!=null){
                        onClickCallback.onClick(data);
                    }
                }
            });
        }

        /**
         * A null building returns early without changing data or the text.
         */
        public void bindData(BuildingDTO data) {
            if (data == null) {
                return;
            }

            this.data = data;
            tvName.setText(data.getBuildingName());
        }
    }
}
