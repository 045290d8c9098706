/*
 * Shows organizations with a logo, a name and an address line limited to the buildings that match
 * the keyword given at construction. For each building whose name or alias contains the keyword,
 * the building name and its first apartment's name are appended, with no separator between
 * entries. Views are reused through convertView and a holder cached in each row's tag.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SettledEnterpriseAdapter extends BaseAdapter {

    private List<CommunityMapOrganizationDTO> mDTOs = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime. With a null or empty keyword no building qualifies, so
     * every address line is empty.
     */
    private String mKeyword;

    public SettledEnterpriseAdapter(List<CommunityMapOrganizationDTO> mDTOs, String keyword) {
        this.mDTOs = mDTOs;
        this.mKeyword = keyword;
    }


    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public CommunityMapOrganizationDTO getItem(int i) {
        return mDTOs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (null == convertView) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_settled_enterprise, viewGroup, false);
        }

        ViewHolder holder = getHolder(convertView);
        CommunityMapOrganizationDTO dto = getItem(i);

        // Called on every bind so a recycled row's image view is pointed at the current
        // organization's logo.
        RequestManager.applyPortrait(holder.logo, R.drawable.filemanagement_preview_default, dto.getLogo());

        // A null or empty name is shown as blank, clearing any name left from a reused row.
        if (!Utils.isNullString(dto.getName())) {
            holder.name.setText(dto.getName());
        } else {
            holder.name.setText("");
        }

        if (CollectionUtils.isNotEmpty(dto.getBuildings())) {
            List<CommunityMapBuildingDTO> buildings = dto.getBuildings();
            StringBuilder sdAddress = new StringBuilder();
            for (int k = 0, size1 = buildings.size(); k < size1; k++) {
                CommunityMapBuildingDTO communityMapBuildingDTO = buildings.get(k);
                if (!Utils.isNullString(mKeyword)) {
                    // && binds tighter than ||, so a building matches if its non-empty name
                    // contains the keyword or its non-empty alias does; containment is
                    // case-sensitive. Example: keyword "Tower" matches name "North Tower".
                    if (!Utils.isNullString(communityMapBuildingDTO.getName()) && communityMapBuildingDTO.getName().contains(mKeyword)
                            || !Utils.isNullString(communityMapBuildingDTO.getAliasName()) && communityMapBuildingDTO.getAliasName().contains(mKeyword)) {
                        // The building name is appended even when only the alias matched.
                        sdAddress.append(communityMapBuildingDTO.getName());
                        if (CollectionUtils.isNotEmpty(communityMapBuildingDTO.getApartments())) {
                            // Only the first apartment is used, and only if it is non-null with a
                            // non-empty name.
                            ApartmentDTO apartmentDTO = communityMapBuildingDTO.getApartments().get(0);
                            if (apartmentDTO != null && !Utils.isNullString(apartmentDTO.getApartmentName()))
                                sdAddress.append(apartmentDTO.getApartmentName());
                        }
                    }
                }
            }
            // Entries are joined directly. Example: matching building "A" with apartment "101" and
            // matching building "B" with none give "A101B".
            holder.address.setText(sdAddress.toString());
        } else {
            holder.address.setText("");
        }


        return convertView;
    }

    public ViewHolder getHolder(View view) {
        // A holder is created and stored on the first bind of a view; later binds reuse it and
        // skip the view lookups.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    class ViewHolder {
        NetworkImageView logo;
        TextView name;
        TextView address;

        public ViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(3));
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
        }
    }
}
