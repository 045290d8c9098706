/*
 * Lists shops by name, each with an address line assembled from the shop's buildings and
 * apartments, using the same row layout as the organization list. Rows are recycled: getHolder
 * stores a holder in a view's tag the first time it sees the view and returns that holder
 * afterwards. In the address, apartment names follow their building name with a full-width comma
 * between them. An enumeration comma follows each building that has apartments and is not the
 * last.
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
import com.taltevo.rest.community_map.CommunityMapShopDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchShopAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor; getCount and getItem read the caller's list
     * directly.
     */
    private List<CommunityMapShopDTO> mDTOs = new ArrayList<>();

    public SearchShopAdapter(List<CommunityMapShopDTO> mDTOs) {
        this.mDTOs = mDTOs;
    }


    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public CommunityMapShopDTO getItem(int i) {
        return mDTOs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (null == convertView) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_community_map_building, viewGroup, false);
        }

        ViewHolder holder = getHolder(convertView);
        CommunityMapShopDTO dto = getItem(i);

        // A null or empty shop name is shown as blank, so a reused row never keeps a previous
        // shop's name.
        if (!Utils.isNullString(dto.getShopName())) {
            holder.name.setText(dto.getShopName());
        } else {
            holder.name.setText("");
        }

        // Example: building "B1" with apartments "3F" and "4F", then "B2" with "1F", gives
        // "B13F，4F、B21F".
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
                    // Reached only for buildings that have apartments, so a building without any
                    // is joined to the next with no separator.
                    if (k != (size1 - 1)) {
                        sdAddress.append("、");
                    }
                }
            }
            holder.address.setText(sdAddress.toString());
        } else {
            // Cleared so a recycled row does not show the previous shop's address.
            holder.address.setText("");
        }


        return convertView;
    }

    public ViewHolder getHolder(View view) {
        // The tag is null only on a view that has not been bound yet, and that is when the holder
        // is created and attached.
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
