/*
 * Shows search categories in a RecyclerView, each item with the category name and a divider line.
 * Tapping an item opens the search details list for that category's content type and name. Whether
 * the divider shows depends on the item's position modulo three and on whether it is the last
 * item.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchDetailsListActivity;
import com.taltevo.rest.community_map.CommunityMapSearchTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list. It is read for the item count and for the last-item
     * check in bindView.
     */
    private List<CommunityMapSearchTypeDTO> mDTOs = new ArrayList<>();

    public SearchCategoryAdapter(List<CommunityMapSearchTypeDTO> mDTOs) {
        this.mDTOs = mDTOs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_category, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position, mDTOs.get(position));
    }

    @Override
    public int getItemCount() {
        return mDTOs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View item;
        TextView tvName;
        View line;

        public ViewHolder(View view) {
            super(view);
            item = view;
            tvName = (TextView) view.findViewById(R.id.tv_name);
            line = view.findViewById(R.id.line);
        }

        public void bindView(int position, CommunityMapSearchTypeDTO dto) {
            if (null != dto) {
                // A null or empty name is shown as a single space.
                tvName.setText((Utils.isNullString(dto.getName())) ? " " : dto.getName());
                // Hides the divider at positions 2, 5, 8 and so on, and on the last item. Example:
                // with 7 items, positions 2, 5 and 6 hide it and all others show it.
                if (position % 3 == 2 || position == (mDTOs.size() - 1)) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                // A new listener is set on every bind and replaces the one from the view's
                // previous binding, so a tap always uses the dto bound most recently.
                item.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        SearchDetailsListActivity.actionActivity(v.getContext(), "", dto.getContentType(), dto.getName());
                    }
                });
            }
        }
    }
}
