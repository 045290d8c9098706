/*
 * Binds a list of shop records to list rows, showing each shop's logo, its name and a short
 * address line. The address is built from the shop's buildings, keeping only those whose name or
 * alias contains the keyword given at construction, so one keyword filters every row. Rows are
 * recycled: getView inflates a layout only when no old view is offered, and getHolder caches the
 * looked-up child views in the view's tag.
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
import com.taltevo.rest.community_map.CommunityMapShopDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ShopAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes to
     * that list appear after notifyDataSetChanged; a null list makes getCount throw.
     */
    private List<CommunityMapShopDTO> mDTOs = new ArrayList<>();
    /**
     * Search text used only to choose which buildings appear in the address line.
     */
    private String mKeyword;

    public ShopAdapter(List<CommunityMapShopDTO> dtos, String keyword) {
        mDTOs = dtos;
        mKeyword = keyword;
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public CommunityMapShopDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            // attachToRoot is false because the list adds the row to its parent itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_settled_enterprise, parent, false);
        }

        ViewHolder holder = getHolder(convertView);

        CommunityMapShopDTO dto = getItem(position);

        //logo
        RequestManager.applyPortrait(holder.logo, R.drawable.filemanagement_preview_default, dto.getShopLogo());

        //name
        if (!Utils.isNullString(dto.getShopName())) {
            holder.name.setText(dto.getShopName());
        } else {
            // Cleared explicitly because a recycled row still holds the previous shop's name.
            holder.name.setText("");
        }

        //address
        if (CollectionUtils.isNotEmpty(dto.getBuildings())) {
            List<CommunityMapBuildingDTO> buildings = dto.getBuildings();
            StringBuilder addressBuilder = new StringBuilder();
            // Each matching building adds its name and then its first apartment's name, with no
            // separator. For example, keyword "A" with buildings "A1" (apartments "101", "102")
            // and "B2" gives "A1101".
            for (int i = 0, size = buildings.size(); i < size; i++) {

                CommunityMapBuildingDTO building = buildings.get(i);
                // When Utils.isNullString reports the keyword as null, no building passes, so the
                // address is empty even though buildings exist.
                if (!Utils.isNullString(mKeyword)) {
                    if ((!Utils.isNullString(building.getName()) && building.getName().contains(mKeyword))
                            || (!Utils.isNullString(building.getAliasName()) && building.getAliasName().contains(mKeyword))) {
                        addressBuilder.append(building.getName());
                        //只显示第一个门牌号
                        if (CollectionUtils.isNotEmpty(building.getApartments())) {
                            ApartmentDTO apartmentDTO = building.getApartments().get(0);
                            if (apartmentDTO != null && !Utils.isNullString(apartmentDTO.getApartmentName())) {
                                addressBuilder.append(apartmentDTO.getApartmentName());
                            }
                        }
                    }
                }
            }
            // If no building matched, this sets an empty string, which also clears text left in a
            // recycled row.
            holder.address.setText(addressBuilder.toString());
        } else {
            // When the shop has no buildings at all, the keyword itself is shown as the address.
            if (!Utils.isNullString(mKeyword)) {
                holder.address.setText(mKeyword);
            } else {
                holder.address.setText("");
            }
        }

        return convertView;
    }

    public ViewHolder getHolder(View view) {
        // The tag is null on a freshly inflated view, so a holder is created once per view and
        // reused on every later bind.
        ViewHolder holder = (ViewHolder)view.getTag();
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
