/*
 * Lists a user's addresses in a RecyclerView, one row per AddressModel. Each row parses the
 * model's stored JSON into an AddressUserDTO, then chooses a branch from the model's type.
 * Organization rows show a company or property-management icon with a community line; family rows
 * show a community icon with the first address site. Every fully bound row opens
 * AddressDetailActivity for the model's id when tapped, and toggles a verifying badge and a
 * manager badge. setAddressModels replaces the whole list and redraws every row.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.AddressDetailActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.OrganizationExtraInfo;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationType;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AllAddressAdapter extends RecyclerView.Adapter<AllAddressAdapter.AddressViewHolder> {

    /**
     * The constructor and setAddressModels store the caller's list by reference, without copying
     * it.
     */
    public List<AddressModel> addressModels = new ArrayList<>();

    /**
     * Used to inflate rows and handed to each holder for string lookup and for starting the detail
     * screen.
     */
    public Context context;

    public static final String TAG = "AllAddressAdapter";

    public AllAddressAdapter(Context context, List<AddressModel> addressModels) {
        this.context = context;
        this.addressModels = addressModels;
    }

    @Override
    public int getItemCount() {
        return addressModels.size();
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public void setAddressModels(List<AddressModel> addressModels) {
        this.addressModels = addressModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        holder.bindView(addressModels.get(position),position);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_address_layout,parent,false);
        return new AddressViewHolder(context,view);
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder{
        public Context context;
        public ImageView icon;
        public TextView tvName;
        public TextView tvSubName;
        public View ivManager;
        public View ivVerifying;

        /**
         * Looks up the five child views once at creation, so bindView only sets their content.
         */
        public AddressViewHolder(Context context,View itemView) {
            super(itemView);
            this.context = context;
            icon = (ImageView) findViewById(R.id.iv_icon);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvSubName = (TextView) findViewById(R.id.tv_sub_name);
            ivVerifying = findViewById(R.id.iv_verifying);
            ivManager = findViewById(R.id.iv_manager);
        }

        private View findViewById(int id){
            return itemView.findViewById(id);
        }

        /**
         * If the JSON does not parse to a DTO, the row is logged and bindView returns before any
         * view content, badge or click listener is set.
         */
        public void bindView(final AddressModel model,int position){
            AddressUserDTO dto = GsonHelper.fromJson(model.getAddressJson(),AddressUserDTO.class);
            if(dto ==null){
                ELog.e(TAG,"AddressUserDto is null");
                return;
            }

            AddressSiteDTO addressSiteDTO = null;
            // Only the first address site is used. With no sites, addressSiteDTO stays null and a
            // family row hides its sub-name.
            if(!CollectionUtils.isEmpty(dto.getAddressSiteDtos())){
                addressSiteDTO = dto.getAddressSiteDtos().get(0);
            }

            // Types other than ORGANIZATION and FAMILY set no icon or text, but the click listener
            // and badges below are still applied.
            AddressUserType type = AddressUserType.fromCode(model.getType());
            switch (type){
                case ORGANIZATION:
                    bindCompany(dto);
                    break;
                case FAMILY:
                    bindFamily(dto,addressSiteDTO);
                    break;
                default:break;
            }

            //the whole line can be clicked to open AddressDetailActivity for this address
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    AddressDetailActivity.actionActivity(context,model.getId());
                }
            });

            //show the verifying icon while the membership is waiting for approval
            GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(dto.getStatus());
            // Only WAITING_FOR_APPROVAL shows the verifying badge. Every other status hides it,
            // which also clears the badge on a recycled row.
            if(groupMemberStatus == GroupMemberStatus.WAITING_FOR_APPROVAL){
                ivVerifying.setVisibility(View.VISIBLE);
            }else{
                ivVerifying.setVisibility(View.GONE);
            }

            //show the manager icon when the manager flag is set
            if(model.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue())
                ivManager.setVisibility(View.VISIBLE);
            else
                ivManager.setVisibility(View.GONE);

        }

        /**
         * Starts with the company icon and makes the sub-name visible. When the extra info has
         * type PM, it swaps to the management-corporation icon and shows the community count (0 if
         * null). Otherwise it shows the first community's name, and hides the sub-name when the
         * list is empty or its first entry is null.
         */
        private void bindCompany(AddressUserDTO dto){
            icon.setImageResource(R.drawable.authentication_information_company_icon);
            tvName.setText(dto.getName());
            tvSubName.setVisibility(View.VISIBLE);
            OrganizationExtraInfo organizationExtraInfo = dto.getOrganizationExtraInfo();
            if(organizationExtraInfo!=null&&(OrganizationType.fromCode(organizationExtraInfo.getOrganizationType())== OrganizationType.PM)){
                icon.setImageResource(R.drawable.authentication_information_management_corporation_icon);
                tvSubName.setText(context.getString(R.string.address_pm_manager_company,organizationExtraInfo.getCommunityCount() == null ? 0 : organizationExtraInfo.getCommunityCount().intValue()));
            }else{
                List<CommunityInfoDTO> list = dto.getCommunityInfoDtos();
                if(CollectionUtils.isNotEmpty(list)){
                    CommunityInfoDTO communityInfoDTO = list.get(0);
                    if(communityInfoDTO!=null){
                        tvSubName.setText(communityInfoDTO.getName());
                    }else{
                        tvSubName.setVisibility(View.GONE);
                    }
                }else{
                    tvSubName.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Shows the community icon and the name. The sub-name is the first address site's name and
         * is hidden when there is no site.
         */
        private void bindFamily(AddressUserDTO dto, AddressSiteDTO addressSiteDTO){
            icon.setImageResource(R.drawable.authentication_information_community_icon);
            tvName.setText(dto.getName());
            if(addressSiteDTO!=null){
                tvSubName.setVisibility(View.VISIBLE);
                tvSubName.setText(addressSiteDTO.getName());
            }else{
                tvSubName.setVisibility(View.GONE);
            }
        }

    }

}
