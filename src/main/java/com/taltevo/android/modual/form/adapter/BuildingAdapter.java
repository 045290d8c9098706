/*
 * Shows a list of BuildingDTO entries in a RecyclerView, one row per building with its name, and
 * forwards taps to an optional listener. The caller owns the list, which is held by reference, and
 * must notify the adapter after changing it. Each ViewHolder remembers the building it last bound
 * and hands it to the listener set at tap time.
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
import com.taltevo.rest.community.BuildingDTO;

import java.util.List;

public class BuildingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, and getItemCount then reports zero rows.
     */
    public List<BuildingDTO> mBuildings;
    public OnItemClickListener mOnItemClickListener;
    public BuildingAdapter(List<BuildingDTO> buildings) {
        this.mBuildings = buildings;
    }

    @Override
    public int getItemCount() {
        return mBuildings == null ? 0 : mBuildings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder)holder).bindData(mBuildings.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context, and the arrow in this layout stays visible here.
        View view = LayoutInflater.from(ModuleApplication.getContext()).inflate(R.layout.recycler_item_building, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }
    public interface OnItemClickListener{
        void onItemClicked(BuildingDTO building);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public TextView tvName;
        public BuildingDTO building;

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener is read on each tap, so one set later still applies. A row bound to
                // null reports null.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClicked(building);
                }
            }
        };

        public ViewHolder(View view){
            super(view);
            this.itemView = view;
            tvName = itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(mildClickListener);
        }
        public void bindData(BuildingDTO building){
            this.building = building;
            // A null entry shows an empty name instead of the text left over in a recycled row.
            if(building == null){
                tvName.setText("");
                return;
            }else {
                tvName.setText(building.getName());
            }
        }
    }
}
