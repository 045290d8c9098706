/*
 * Shows the search categories from a list of SearchTypeDTO in a RecyclerView, one row per entry,
 * each inflated from list_item_search_category. Binding fills in the name, shows or hides the
 * row's divider based on its position, and attaches a click handler that opens
 * SearchDetailsListActivity with the entry's content type and name. The list given to the
 * constructor must be non-null, because getItemCount and onBindViewHolder read it directly.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.search.SearchDetailsListActivity;
import com.taltevo.rest.ui.user.SearchTypeDTO;

import java.util.List;

/**
 * 搜索分类的适配器
 */

public class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.SearchViewHolder> {

    /**
     * Held by reference, so changes to the caller's list reach the screen only after the caller
     * notifies the adapter.
     */
    private List<SearchTypeDTO> mData;//搜索类型实体类
    private Context mContext;

    public SearchCategoryAdapter(Context context, List<SearchTypeDTO> mData ) {

        this.mContext = context;
        this.mData = mData;


    }
    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_category, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {

        holder.bindView(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    class SearchViewHolder extends RecyclerView.ViewHolder {

        View item;
        TextView tvName;
        View line;

        public SearchViewHolder(View itemView) {
            super(itemView);
            this.item = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.line);
        }

        public void bindView(int position, SearchTypeDTO dto) {

            if(null != dto){

                // A null name is shown as a single space.
                tvName.setText(dto.getName() == null ? " " : dto.getName());

                // Hides the divider at positions 2, 5, 8 and so on, and on the last row. With five
                // items, positions 2 and 4 hide it and positions 0, 1 and 3 show it.
                if(position % 3 == 2 || position == mData.size() - 1) {
                    line.setVisibility(View.GONE);
                }else {
                    // Set in both branches because holders are reused, so a divider hidden for an
                    // earlier row must be made visible again.
                    line.setVisibility(View.VISIBLE);
                }

                item.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        String name = dto.getName();
                        // The name is read from the captured dto when the click happens, and an
                        // empty string is passed as the first argument.
                        SearchDetailsListActivity.actionActivity(mContext, "", dto.getContentType(), name);
                    }
                });
            }
        }
    }
}
