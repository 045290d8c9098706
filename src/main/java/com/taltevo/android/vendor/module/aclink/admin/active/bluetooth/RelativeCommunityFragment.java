/*
 * Collects the settings for a community-owned access device: a space picked on a search screen, a
 * public access-control level picked from a bottom dialog, and a managing-company label read from
 * cached addresses. newInstance puts the owner id and type into the arguments, and onCreate reads
 * them back, so the fragment needs those arguments before onCreate runs. A tap on the space row
 * starts SearchSpaceActivity with request code 22, and onActivityResult writes the returned
 * building and floor names into the space label. A level choice is posted as a ChooseAlidTypeEvent
 * on the default EventBus for subscribers outside this class.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class RelativeCommunityFragment extends BaseFragment {

    /**
     * Filled in onCreate from the arguments. It is sent as "communityId" to the space search and
     * is the key for the AddressCache lookup.
     */
    public long ownerId;
    public byte ownerType;

    public TextView mTvSpace;
    public TextView mTvManageCompany;
    public LinearLayout mSpaceContainer;
    public LinearLayout mManageCompanyContainer;
    public LinearLayout mPublicAcLevelContainer;
    public TextView mTvPublicAcLevel;
    /**
     * Built lazily on the first tap and then reused, so the item list and the click handler are
     * created once per fragment instance.
     */
    public BottomDialog mBottomDialog;

    public RelativeCommunityFragment() {}

    public static RelativeCommunityFragment newInstance(long ownerId, byte ownerType) {
        RelativeCommunityFragment fragment = new RelativeCommunityFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back.
        args.putLong("ownerId", ownerId);
        args.putByte("ownerType", ownerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 from the space row with an OK result is handled. Any other result
        // leaves the label as it is. The label is the two extras joined by one space, for example
        // "A 3".
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            String buildingName = data.getStringExtra("buildingName");
            String floorName = data.getStringExtra("floorName");
            mTvSpace.setText(buildingName + " " + floorName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance. A fragment built with the bare constructor
        // has no bundle here.
        ownerId = bundle.getLong("ownerId");
        ownerType = bundle.getByte("ownerType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_relative_community, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        mManageCompanyContainer = view.findViewById(R.id.manage_company_container);
        mTvManageCompany = view.findViewById(R.id.tv_manage_company);
        mSpaceContainer = view.findViewById(R.id.space_container);
        mSpaceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = new Intent(getContext(), SearchSpaceActivity.class);
                intent.putExtra("communityId", ownerId);
                // The pick comes back through onActivityResult under the same code 22.
                startActivityForResult(intent, 22);
                // Called right after the activity starts so the custom enter and exit animations
                // apply to this transition.
                getActivity().overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit);
            }
        }); // 搜索空间和点击搜索功能
        mTvSpace = view.findViewById(R.id.tv_space);
        mPublicAcLevelContainer =  view.findViewById(R.id.public_ac_level_container);
        mTvPublicAcLevel = view.findViewById(R.id.tv_public_ac_level);
        mPublicAcLevelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mBottomDialog == null) {
                    List<BottomDialogItem> items = new ArrayList(4);
                    // The first item has id 0, and the other three use AclinkAlidType codes. The
                    // posted byte is therefore 0 for "无" or the chosen level's code.
                    items.add(new BottomDialogItem(0, "无", 0));
                    items.add(new BottomDialogItem(AclinkAlidType.COMMUNITY.getCode(), "项目", 0));
                    items.add(new BottomDialogItem(AclinkAlidType.BUILDING.getCode(), "楼栋", 0));
                    items.add(new BottomDialogItem(AclinkAlidType.FLOOR.getCode(), "楼层", 0));
                    mBottomDialog = new BottomDialog(getContext(), items, item -> {
                        // A callback item whose id is 65536 returns early, so the label stays the
                        // same and nothing is posted.
                        if (item.id == 65536) {
                            return;
                        }
                        mTvPublicAcLevel.setText(item.title);
                        // The id is narrowed to a byte before it is posted. The label changes
                        // before the event goes out.
                        EventBus.getDefault().post(new ChooseAlidTypeEvent((byte) item.id));
                    });
                    mBottomDialog.setMessage("公用门禁层级");
                }
                mBottomDialog.show();
            }
        });

        // Addresses cached for this community. A null or empty list shows "无".
        List<AddressModel> addressModels = AddressCache.getAddressesByCommunity(ownerId);
        if (CollectionUtils.isNotEmpty(addressModels)) {
            // The first active manager address shows its display name and ends the search; a
            // non-matching entry before it sets the label to "无".
            for (AddressModel model : addressModels) {
                if (model != null) {
                    if (model.getStatus() == GroupMemberStatus.ACTIVE.getCode() && model.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                        mTvManageCompany.setText(model.getDisplayName());
                        break;
                    }
                    // If no entry matches, the label ends as "无". If every entry is null, the
                    // label keeps the text from the layout.
                    mTvManageCompany.setText("无");
                }
            }
        } else {
            mTvManageCompany.setText("无");
        }
    }
}
