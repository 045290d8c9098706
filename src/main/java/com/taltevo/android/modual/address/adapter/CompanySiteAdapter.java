/*
 * Lists the sites of an address: each row shows the site name and, where present, its community
 * name and full address. Data arrive through setData, which swaps the list and redraws it. Each
 * row view keeps its ViewHolder in its tag, created on first use by getViewHolder.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.user.AddressSiteDTO;

import java.util.ArrayList;
import java.util.List;

public class CompanySiteAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so that getCount returns 0 before setData is first called.
     */
    private List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();

    public CompanySiteAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AddressSiteDTO> site) {
        // Keeps the given list itself, then tells the list view to rebind every row.
        this.addressSiteDTOs = site;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressSiteDTOs.size();
    }

    @Override
    public AddressSiteDTO getItem(int position) {
        return addressSiteDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Sites have no id here, so the row position is used.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // A recycled view is reused as it is; getViewHolder creates its holder only once.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.list_item_company_site, parent, false);
        }
        getViewHolder(contentView).bindView(addressSiteDTOs.get(position));
        return contentView;
    }

    private ViewHolder getViewHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    class ViewHolder {
        TextView tvSiteName;
        TextView tvCommunityName;
        TextView tvAddress;
        View layoutCommunityName;
        View layoutAddress;

        public ViewHolder(View view) {
            tvSiteName = (TextView) view.findViewById(R.id.tv_site_name);
            tvCommunityName = (TextView) view.findViewById(R.id.tv_community_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            layoutCommunityName = view.findViewById(R.id.layout_community_name);
            layoutAddress = view.findViewById(R.id.layout_address);
        }

        public void bindView(AddressSiteDTO model) {
            tvSiteName.setText(model.getName());
            // An empty value hides the whole layout that wraps its text, not just the text. A
            // recycled row whose layout was hidden is shown again when the next site has a value;
            // the address line below follows the same rule.
            if (Utils.isNullString(model.getCommunityName())) {
                layoutCommunityName.setVisibility(View.GONE);
            } else {
                layoutCommunityName.setVisibility(View.VISIBLE);
                tvCommunityName.setText(model.getCommunityName());
            }

            if (Utils.isNullString(model.getWholeAddressName())) {
                layoutAddress.setVisibility(View.GONE);
            } else {
                layoutAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(model.getWholeAddressName());
            }
        }
    }
}
