/*
 * Shows organisation addresses as a single-choice list: each row names the address, and a check
 * mark marks the row whose id matches the chosen one. getView inflates list_item_choose_address
 * the first time a view is needed, caches the name and check views in a holder kept in the view
 * tag, and rebinds both on every call. The chosen id is fixed at construction.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.organization.OrgAddressDTO;

import java.util.ArrayList;
import java.util.List;

public class OrgAddressAdapter extends BaseAdapter {

    private List<OrgAddressDTO> mOrgAddressDTOs = new ArrayList<>();
    /**
     * Address id of the chosen entry; getView calls equals on it for each row, so it must not be
     * null.
     */
    private Long mChooseId;

    public OrgAddressAdapter(List<OrgAddressDTO> list, Long chooseId) {
        mOrgAddressDTOs = list;
        mChooseId = chooseId;
    }

    @Override
    public int getCount() {
        return mOrgAddressDTOs.size();
    }

    @Override
    public OrgAddressDTO getItem(int position) {
        return mOrgAddressDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_choose_address, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        OrgAddressDTO dto = getItem(position);
        // Building and apartment are joined with no separator when both exist, e.g. "B2" and "301"
        // give "B2301". Either part alone is shown by itself, and the placeholder appears when
        // Utils.isNullString reports both missing.
        if (!Utils.isNullString(dto.getBuildingName())) {
            if (!Utils.isNullString(dto.getApartmentName())) {
                holder.name.setText(dto.getBuildingName() + dto.getApartmentName());
            } else {
                holder.name.setText(dto.getBuildingName());
            }
        } else if (!Utils.isNullString(dto.getApartmentName())) {
            holder.name.setText(dto.getApartmentName());
        } else {
            holder.name.setText("无");
        }
        // Long.equals is true only for a Long of the same value, so a match does not need the same
        // boxed object. INVISIBLE rather than GONE keeps the check's space, so the row layout
        // stays the same whether it is checked or not.
        if (mChooseId.equals(dto.getAddressId())) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Reuses the holder kept in the view's tag, creating and attaching one on first use so both
     * findViewById calls run once per inflated row.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {
        TextView name;
        ImageView check;

        private ViewHolder(View view) {
            name = view.findViewById(R.id.tv_content);
            check = view.findViewById(R.id.img_checked);
        }
    }
}
