/*
 * Shows where one door access record sits and what communal access level it has, from a record
 * passed in as JSON. newInstance stores the JSON in the fragment arguments, onCreate parses it
 * into a DoorAccessDTO, and onViewCreated binds the community, company, building, floor and level
 * fields to their TextViews. Any field that is empty or null shows 无.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class CommunityMsgFragment extends BaseFragment {


    public TextView mTvRelationship;
    public TextView mTvManageCompany;
    public TextView mTvBuilding;
    public TextView mTvFloor;
    public TextView mTvPublicAcLevel;
    public DoorAccessDTO mDoorAccessDTO;
    /**
     * Create the fragment through this factory, because onCreate calls getArguments() without a
     * null check and reads the "json" key.
     */
    public static CommunityMsgFragment newInstance(String json) {
        CommunityMsgFragment fragment = new CommunityMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json",json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set by newInstance; if the JSON is null or empty, mDoorAccessDTO
        // is an empty DTO, so onViewCreated shows 无 for every field.
        String json = getArguments().getString("json");
        if(!Utils.isNullString(json)){
            // The null check below also covers a parse that yields null, so onViewCreated always
            // has a DTO to read.
            mDoorAccessDTO = GsonHelper.fromJson(json,DoorAccessDTO.class);
        }
        if(mDoorAccessDTO == null){
            mDoorAccessDTO = new DoorAccessDTO();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.aclink_fragment_community_msg,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here, after onCreateView has inflated the layout, and filled
        // straight away from the DTO parsed in onCreate.
        mTvRelationship = view.findViewById(R.id.tv_relationship);
        mTvManageCompany = view.findViewById(R.id.tv_manage_company);
        mTvBuilding = view.findViewById(R.id.tv_building);
        mTvFloor = view.findViewById(R.id.tv_floor);
        mTvPublicAcLevel = view.findViewById(R.id.tv_public_ac_level);

        //小区
        String communityName = mDoorAccessDTO.getCommunityName();
        // TextUtils.isEmpty treats null and "" alike, so a missing name and a blank one both show
        // 无.
        if(!TextUtils.isEmpty(communityName)){
            mTvRelationship.setText(communityName);
        }else{
            mTvRelationship.setText("无");
        }

        //管理公司
        String organizationName = mDoorAccessDTO.getOrganizationName();
        if(!TextUtils.isEmpty(organizationName)){
            mTvManageCompany.setText(organizationName);
        }else{
            mTvManageCompany.setText("无");
        }

        //楼栋
        String buildingName = mDoorAccessDTO.getBuildingName();
        if(!TextUtils.isEmpty(buildingName)){
            mTvBuilding.setText(buildingName);
        }else{
            mTvBuilding.setText("无");
        }

        //楼层
        String floorName = mDoorAccessDTO.getFloorName();
        if(!TextUtils.isEmpty(floorName)){
            // Appends the floor suffix, so a floor name of "5" shows as 5层.
            mTvFloor.setText(floorName+"层");
        }else{
            mTvFloor.setText("无");
        }

        //公用门禁权限
        Byte communalLevel = mDoorAccessDTO.getCommunalLevel();
        if(communalLevel!=null){
            // The stored byte is turned into an AclinkAlidType. The community, building, floor and
            // enterprise levels each get their own label, and any other level shows 无, the same as
            // a missing one.
            AclinkAlidType aclinkAlidType = AclinkAlidType.fromCode(communalLevel);
            switch (aclinkAlidType){
                case COMMUNITY:
                    mTvPublicAcLevel.setText("项目");
                    break;
                case BUILDING:
                    mTvPublicAcLevel.setText("楼栋");
                    break;
                case FLOOR:
                    mTvPublicAcLevel.setText("楼层");
                    break;
                case ENTERPRISE:
                    mTvPublicAcLevel.setText("公司");
                    break;
                default:
                    mTvPublicAcLevel.setText("无");
                    break;
            }
        }else{
            mTvPublicAcLevel.setText("无");
        }
    }
}
