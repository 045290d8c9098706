/*
 * Lists the user's addresses grouped by company, under a fixed header row at position 0. Each
 * company row shows its name and address count and holds its own nested list built by
 * SelectAddressTwoAdapter, which receives the shared selection model. Taps in the nested lists go
 * to the activity, which the code casts to SelectAddressTwoAdapter.OnItemClickListener, so the
 * activity must implement that interface.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressModels;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.user.UserAddressDTO;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity mContext;
    public List<UserAddressDTO> mAddressUserDTOS;
    public HotlinesAddressModels mSelectModels;
    /**
     * Distinct type ids for the two row kinds. getItemViewType and onCreateViewHolder compare
     * against these same fields.
     */
    public int TYPE_NORMAL = 1000;
    public int TYPE_HEADER = 1001;

    public SelectAddressAdapter(Activity context, List<UserAddressDTO> addressUserDTOS, HotlinesAddressModels selectModels){
        mContext = context;
        mAddressUserDTOS = addressUserDTOS;
        mSelectModels = selectModels;
    }

    @Override
    public int getItemCount(){
        // Adds one slot for the header, so the data index is the position minus one. With 2
        // companies the count is 3, and position 2 binds index 1.
        return mAddressUserDTOS.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        // The header row has nothing to bind.
        if (position != 0) {
            UserAddressDTO dto = mAddressUserDTOS.get(position - 1);
            ((CompanyViewHolder) holder).bindData(dto);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        if (viewType == TYPE_HEADER) {
            // Both layouts inflate from the activity, not the parent's context.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_address_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_address, parent, false);
            return new CompanyViewHolder(view);
        }
        return null;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvCompany;
        public TextView mTvAddress;
        public NestedRecyclerView mRvAddress;

        public CompanyViewHolder(@NonNull View itemView){
            super(itemView);
            mTvCompany = itemView.findViewById(R.id.tv_item_select_company);
            mTvAddress = itemView.findViewById(R.id.tv_item_select_address);
            mRvAddress = itemView.findViewById(R.id.rv_item_select_address);
            // Set once per holder. Each bind then only swaps the nested adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRvAddress.setLayoutManager(layoutManager);
        }

        private void bindData(UserAddressDTO data){
            mTvCompany.setText(data.getName());
            if(data.getAddressDTOS() != null){
                List<AddressDTO> list = new ArrayList<>();
                // Writes the company's id and name into each address DTO in place, changing the
                // objects held by the record itself, before collecting them for the nested list.
                for (AddressDTO dto : data.getAddressDTOS()) {
                    dto.setCityId(data.getId());
                    dto.setCityName(data.getName());
                    list.add(dto);
                }
                // The count label is only set when the address list is non-null. Otherwise the
                // label and nested list are cleared.
                mTvAddress.setText(list.size() + "个地址");

                // Builds a fresh nested adapter on each bind. Every company row shares the same
                // mSelectModels object, so the selection state is common to all of them.
                SelectAddressTwoAdapter adapter = new SelectAddressTwoAdapter(mContext, list, mSelectModels, null);
                mRvAddress.setAdapter(adapter);
                // The cast throws ClassCastException if the activity does not implement the nested
                // adapter's listener interface.
                adapter.setOnItemClickListener((SelectAddressTwoAdapter.OnItemClickListener)mContext);
            } else {
                mTvAddress.setText("");
                mRvAddress.setAdapter(null);
            }
        }
    }
}
