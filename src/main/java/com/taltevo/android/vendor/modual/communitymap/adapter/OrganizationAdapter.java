/*
 * Fills a list row for each organization with its name and an address line built from its
 * buildings and their apartments. getView reuses convertView when one is given, and getHolder
 * keeps the looked-up text views in the view's tag so each row view looks them up only once. In
 * the address, each building's name is followed directly by its apartment names. A full-width
 * comma separates the apartments, and an enumeration comma separates the buildings.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OrganizationAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument and kept by reference; getCount and getItem read it
     * directly.
     */
    private List<CommunityMapOrganizationDTO> mDTOs = new ArrayList<>();

    public OrganizationAdapter(List<CommunityMapOrganizationDTO> mDTOs) {
        this.mDTOs = mDTOs;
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
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (null == convertView) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_community_map_building, viewGroup, false);
        }

        ViewHolder holder = getHolder(convertView);
        CommunityMapOrganizationDTO dto = getItem(i);

        // A null or empty name is shown as blank text, which also clears text left from a reused
        // row.
        if (!Utils.isNullString(dto.getName())) {
            holder.name.setText(dto.getName());
        } else {
            holder.name.setText("");
        }

        // Example: building A with apartments 101 and 102, then building B with apartment 201,
        // gives "A101，102、B201".
        if (CollectionUtils.isNotEmpty(dto.getBuildings())) {
            List<CommunityMapBuildingDTO> buildings = dto.getBuildings();
            StringBuilder sdAddress = new StringBuilder();
            for (int k = 0, size1 = buildings.size(); k < size1; k++) {
                CommunityMapBuildingDTO communityMapBuildingDTO = buildings.get(k);
                sdAddress.append(communityMapBuildingDTO.getName());
                if (CollectionUtils.isNotEmpty(communityMapBuildingDTO.getApartments())) {
                    List<ApartmentDTO> apartmentDTOS = communityMapBuildingDTO.getApartments();
                    for (int l = 0, size2 = apartmentDTOS.size(); l < size2; l++) {
                        ApartmentDTO apartmentDTO = apartmentDTOS.get(l);
                        sdAddress.append(apartmentDTO.getApartmentName());
                        if (l != (size2 - 1)) {
                            sdAddress.append("，");
                        }
                    }
                    // The building separator is appended only inside the apartments branch. So a
                    // building with no apartments runs straight into the next name: A with none,
                    // then B with 201, gives "AB201".
                    if (k != (size1 - 1)) {
                        sdAddress.append("、");
                    }
                }
            }
            holder.address.setText(sdAddress.toString());
        } else {
            // Cleared so a recycled row does not keep the previous organization's address.
            holder.address.setText("");
        }


        return convertView;
    }

    public ViewHolder getHolder(View view) {
        // A freshly inflated view has no tag yet, so a holder is created and stored once; later
        // calls on the same view return that holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    class ViewHolder {
        TextView name;
        TextView address;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
        }
    }
}
