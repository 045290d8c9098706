/*
 * Shows a header with a key's name and abilities on a caller-chosen background, above a list of
 * door-access entries for one group. actionActivity packs the values into extras; onCreate reads
 * them, binds the header, then calls loadData. With a nonzero group id, loadData fetches that
 * group's doors and replaces the list. With group id 0, or a response with no body or no list, it
 * shows a single entry named after the device.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.ShowDeviceListAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByGroupIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRestResponse;

import java.util.ArrayList;

public class ShowDeviceListActivity extends BaseFragmentActivity {

    private static final String EXTRA_OWNER_TYPE = "owner_type";
    private static final String EXTRA_OWNER_ID = "owner_id";
    private static final String EXTRA_GROUP_ID = "group_id";
    private static final String EXTRA_DEVICE_NAME = "device_name";
    private static final String EXTRA_ABILITY_STR = "ability_str";
    private static final String EXTRA_BACKGROUND = "background";

    private static final String TAG = MykeyActivity.class.getName();

    private byte mOwnerType;
    private long mOwnerId;
    private long mGroupId;
    private String mDeviceName;
    private String mAbilityStr;
    private int mBackgroundId;

    private LinearLayout mHeadLayout;
    private TextView mTvName;
    private TextView mTvAbility;
    private ListView listView;


    private ArrayList<DoorAccessDTO> dataList;
    private ShowDeviceListAdapter mShowDeviceListAdapter;



    /**
     * The context is cast to Activity for the transition, so callers must pass an Activity.
     */
    public static void actionActivity(Context context,String deviceName, String abilityStr, byte ownerType, long ownerId, long groupId,int backgroundId){
        Intent intent = new Intent(context, ShowDeviceListActivity.class);
        intent.putExtra(EXTRA_OWNER_TYPE,ownerType);
        intent.putExtra(EXTRA_OWNER_ID,ownerId);
        intent.putExtra(EXTRA_GROUP_ID,groupId);
        intent.putExtra(EXTRA_DEVICE_NAME,deviceName);
        intent.putExtra(EXTRA_ABILITY_STR,abilityStr);
        intent.putExtra(EXTRA_BACKGROUND,backgroundId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_device_list);

        parseArguments();

        initView();

        loadData();

    }

    private void parseArguments(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Missing extras fall back to 0 for the ids and to the dark gradient for the
            // background. With no extras at all, every field keeps its Java default.
            mOwnerType = bundle.getByte(EXTRA_OWNER_TYPE,(byte)0);
            mOwnerId = bundle.getLong(EXTRA_OWNER_ID,0);
            mGroupId = bundle.getLong(EXTRA_GROUP_ID,0);
            mDeviceName = bundle.getString(EXTRA_DEVICE_NAME);
            mAbilityStr = bundle.getString(EXTRA_ABILITY_STR);
            mBackgroundId = bundle.getInt(EXTRA_BACKGROUND,R.drawable.shape_bg_gradient_dark);
        }
    }

    private void initView(){
        mHeadLayout = (LinearLayout) findViewById(R.id.head_layout);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAbility = (TextView) findViewById(R.id.tv_ability);
        listView = (ListView) findViewById(R.id.listView);

        dataList = new ArrayList<>();
        mShowDeviceListAdapter = new ShowDeviceListAdapter(this, dataList);
        listView.setAdapter(mShowDeviceListAdapter);

        // Reads fields set by parseArguments, so initView must run after it.
        mHeadLayout.setBackgroundResource(mBackgroundId);
        mTvName.setText(mDeviceName == null ? " " : mDeviceName);
        // A null ability string shows a single space; otherwise the text is prefixed with a label.
        mTvAbility.setText(mAbilityStr == null ? " " : "你有以下权限:" + mAbilityStr);
    }

    public void loadData(){
        // A group id of 0 means there is no group to query, so the server is skipped.
        if(0 != mGroupId) {
            ListDoorAccessByGroupIdCommand cmd = new ListDoorAccessByGroupIdCommand();
            cmd.setGroupId(mGroupId);
            ListDoorAccessByGroupIdRequest request = new ListDoorAccessByGroupIdRequest(this,cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {

                    if (restRequest == null || restResponse == null){
                        return false;
                    }
                    if (((ListDoorAccessByGroupIdRestResponse) restResponse).getResponse() != null && ((ListDoorAccessByGroupIdRestResponse) restResponse).getResponse().getListDoorAccess() != null) {
                        // An empty server list returns without touching dataList, so the screen
                        // keeps whatever it showed before (nothing on first load).
                        if (((ListDoorAccessByGroupIdRestResponse) restResponse).getResponse().getListDoorAccess().size() == 0){
                            return true;
                        }
                        // Replaces rather than appends, so a repeated load shows no duplicates.
                        dataList.clear();
                        dataList.addAll(((ListDoorAccessByGroupIdRestResponse) restResponse).getResponse().getListDoorAccess());
                        mShowDeviceListAdapter.notifyDataSetChanged();
                        return true;
                    }
                    // Reached when the body or its list is null: falls back to one placeholder row
                    // carrying the device name.
                    DoorAccessDTO dto = new DoorAccessDTO();
                    dto.setDisplayName(mDeviceName);
                    dataList.clear();
                    dataList.add(dto);
                    mShowDeviceListAdapter.notifyDataSetChanged();
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase restRequest, int errorCode, String errorDescription) {
                    // An error leaves the list as it is.
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {
                    switch (restState) {
                        case QUIT:
                            break;
                        default:
                            break;
                    }

                }
            });
            executeRequest(request.call());
        } else {
            // Same single placeholder row as the missing-list case, built without a request.
            DoorAccessDTO dto = new DoorAccessDTO();
            dto.setDisplayName(mDeviceName);
            dataList.clear();
            dataList.add(dto);
            mShowDeviceListAdapter.notifyDataSetChanged();
        }
    }
}
