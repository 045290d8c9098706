/*
 * Shows one row per warehouse stock entry, with its material name and a check icon, and lets the
 * user toggle rows that have stock. Binding picks the icon from the stock amount and from the
 * earlier choices list, which is matched on warehouse id and material id. It then stores two flags
 * as view tags: whether the row can be toggled and whether it is selected. The click handler reads
 * those tags, flips the selected flag and the icon, and reports the new state to the listener set
 * through setOnItemClickListener.
 */
package com.taltevo.android.vendor.modual.propertyrepair.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.rest.warehouse.WarehouseStockDTO;

import java.util.List;

public class WarehousesAdapter extends RecyclerView.Adapter {

    /**
     * One row per element; getItemCount reads its size, so it must not be null.
     */
    public List<WarehouseStockDTO> mStockDTOs;
    public OnItemClickListener mListener;
    /**
     * Earlier choices, scanned on every bind of a row that has stock, so it must not be null; with
     * an empty list every stocked row is selectable and starts unselected.
     */
    public List<WarehouseType> mWarhouseChooses;

    public WarehousesAdapter(List<WarehouseStockDTO> list,List<WarehouseType> chooses){
        this.mStockDTOs = list;
        this.mWarhouseChooses = chooses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_ware_houses, parent, false);
        return new WarehousesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mStockDTOs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        WarehousesViewHolder vh = (WarehousesViewHolder) viewHolder;
        // ivChecked marks a row that can be toggled and lltChecked a row that is selected; both
        // are written to view tags at the end so the click handler can read them.
        Boolean ivChecked = false;
        Boolean lltChecked = false;
        WarehouseStockDTO mStockDTO = mStockDTOs.get(position);
        vh.tvContent.setText(mStockDTO.getMaterialName());
        // A row with zero amount gets the disabled icon and no click listener of its own, and both
        // of its tags end as false.
        if (mStockDTO.getAmount() == 0){
            vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_btn_disable);
        }else {
            ivChecked = true;
            vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_btn_normal);
            vh.lltWare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tags rather than the outer locals, because the tags change with
                    // every toggle made after binding.
                    Boolean ivChecked = (Boolean) vh.ivSelcet.getTag();
                    Boolean lltChecked = (Boolean) vh.lltWare.getTag();
                    // A row that matched a choice but is not chosen has this tag false, so a click
                    // on it does nothing.
                    if (ivChecked){
                        WarehouseStockDTO dto = mStockDTOs.get(position);
                        // For a selected row lltChecked is true, so the tag becomes false, the
                        // plain icon comes back and the listener receives false, which is the new
                        // state.
                        if (lltChecked){
                            vh.lltWare.setTag(false);
                            vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_btn_normal);
                        }else {
                            vh.lltWare.setTag(true);
                            vh.ivSelcet.setImageResource(R.drawable.theme_list_checked_big_btn_normal);
                        }
                        if (mListener != null){
                            mListener.onItemClick(!lltChecked,position,dto);
                        }
                    }
                }
            });

            // Only the first entry that matches on both ids counts, because of the break.
            for (WarehouseType type : mWarhouseChooses){
                // longValue is called on the choice's boxed materialId, so each WarehouseType in
                // the list needs it set.
                if (type.getMaterialId().longValue() == mStockDTO.getMaterialId().longValue() && type.getWareHouseId() == mStockDTO.getWarehouseId()){
                    if (type.isChoosen()){
                        vh.ivSelcet.setImageResource(R.drawable.theme_list_checked_big_btn_normal);
                        ivChecked = true;
                        lltChecked = true;
                    }else {
                        // matched but not chosen: item is not selectable
                        vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_icon);
                        ivChecked = false;
                    }
                    break;
                }
            }
        }

        // Runs after the loop so the tags carry the result of any match.
        vh.ivSelcet.setTag(ivChecked);
        vh.lltWare.setTag(lltChecked);
    }

    public class WarehousesViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout lltWare;
        public TextView tvContent;
        public ImageView ivSelcet;

        public WarehousesViewHolder(@NonNull View itemView) {
            super(itemView);
            lltWare = itemView.findViewById(R.id.llt_item_ware);
            tvContent = itemView.findViewById(R.id.tv_item_warehouse_content);
            ivSelcet = itemView.findViewById(R.id.iv_item_ware);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(boolean select,int position,WarehouseStockDTO dto);
    }
}
