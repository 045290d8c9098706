/*
 * Adapter for a RecyclerView list of AddressDTO rows that shows each address, marks the selected
 * one with a tick and reports taps. onCreateViewHolder always builds a CompanyViewHolder, and its
 * bindData sets every visual state on each bind so recycled rows never keep old values. The
 * selection is compared through mSelectModels' addressId and organizationId. mAddressUserType only
 * switches the text colour. The click listener is read when a tap happens, so
 * setOnItemClickListener may be called after the adapter is attached.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressModels;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.address.AddressDTO;

import java.util.List;

public class SelectAddressTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount, so it must be non-null.
     */
    public List<AddressDTO> mAddressDTOs;
    public HotlinesAddressModels mSelectModels;
    public OnItemClickListener mOnItemClickListener;
    public Activity mContext;

    /**
     * Only whether this is null is checked; its value is never read.
     */
    public Byte mAddressUserType;

    public SelectAddressTwoAdapter(Activity context, List<AddressDTO> mAddressDTOs, HotlinesAddressModels mSelectModels, Byte addressUserType) {
        this.mContext = context;
        this.mAddressDTOs = mAddressDTOs;
        this.mSelectModels = mSelectModels;
        this.mAddressUserType = addressUserType;
    }

    @Override
    public int getItemCount() {
        return mAddressDTOs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AddressDTO addressDTO = mAddressDTOs.get(i);
        ((CompanyViewHolder) viewHolder).bindData(addressDTO);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_address_two, viewGroup, false);
        return new SelectAddressTwoAdapter.CompanyViewHolder(view);
    }


    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCompany;
        public View viewDivider;
        public ImageView ivTick;

        public CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            viewDivider = itemView.findViewById(R.id.view_item_select_divider);
            tvCompany = itemView.findViewById(R.id.tv_item_select_company);
            ivTick = itemView.findViewById(R.id.iv_item_select_tick);
        }

        private void bindData(AddressDTO addressSiteDTO) {
            tvCompany.setText(addressSiteDTO.getAddress());
            // The cast requires the divider's parent in item_select_address_two to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDivider.getLayoutParams();
            int margin = mContext.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
            // The first row's divider starts flush left and later rows are indented; for a margin
            // m, position 0 gets (0,0,0,m) and position 3 gets (m,0,0,m).
            if (getAdapterPosition() == 0) {
                layoutParams.setMargins(0, 0, 0, margin);
            } else {
                layoutParams.setMargins(margin, 0, 0, margin);
            }
            viewDivider.setLayoutParams(layoutParams);
            if (mAddressUserType != null) {
                tvCompany.setTextColor(ContextCompat.getColor(mContext, R.color.color_hotlines_address_company));
            } else {
                tvCompany.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
            }
            // Every branch sets the visibility, because a recycled holder would otherwise keep the
            // tick from its last row.
            if (mSelectModels == null) {
                ivTick.setVisibility(View.INVISIBLE);
            } else if (mSelectModels.getAddressId() == addressSiteDTO.getId().longValue()
                    && mSelectModels.getOrganizationId() == addressSiteDTO.getCityId().longValue()) {
                // Both ids must match, and organizationId is compared with the DTO's city id, the
                // same value HotlinesAddressModels.changeModel stores there.
                ivTick.setVisibility(View.VISIBLE);
            } else {
                ivTick.setVisibility(View.INVISIBLE);
            }

            // The listener is replaced on each bind so that it captures the current row's DTO; if
            // no listener is set, a tap does nothing.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(addressSiteDTO);
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(AddressDTO mAddressSiteDTO);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
