/*
 * Shows a list of AccessCategory rows and, when a row is tapped, either opens ActiveActivity,
 * returns the chosen group id and name as this activity's result, or opens WifiSettingActivity,
 * depending on the type passed in the launch intent. Callers start it through actionActivity with
 * a type, a BleDevice and a serializable list that is handed to the adapter. onCreate runs
 * parseArguments before initView because initView reads curType and that list. Only group mode
 * then fetches groups from the server, adding them to the same list the adapter shows. UiProgress
 * overlays loading, empty, error and network-blocked states on the list.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessGroupRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.vendor.module.aclink.main.old.WifiSettingActivity;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.AccessCategoryAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccessGroupingActivity extends BaseFragmentActivity {

    public static final String TAG = AccessGroupingActivity.class.getName();
    public static final String INTENT_TYPE = "intent_type";
    public static final String EXTRA_DEVICE = "device";
    public static final String INTENT_DEVICE_ADDRESS = "device_address";
    public static final String INTENT_NAME = "device_name";
    public static final String INTENT_OWNER_TYPE = "owner_type";
    public static final String INTENT_OWNER_ID = "owner_id";
    public static final String INTENT_DOOR_ID = "door_id";// 门禁id
    public static final String INTENT_GROUP_ID = "group_id";// 分组id
    public static final String INTENT_SERIALIZABLE_OBJECT = "serializable_object";
    public static final String INTENT_GROUP_NAME = "group_name";


    /**
     * Values for INTENT_TYPE. curType picks which of three tap behaviours the list uses, and
     * whether groups are fetched from the server.
     */
    public static final int TYPE_COMMUNITIES = 0;

    public static final int TYPE_GROUP = 1;

    public static final int TYPE_COMMUNITIES_SERVER_LIST = 2;
    public BleDevice mDevice;

    public FrameLayout mTopLayout;
    public UiProgress mUiProgress;

    public int curType;
    public long curGroupId;
    public String mDeviceAddress;
    public String mDeviceName;
    public byte ownType;
    public long ownId;
    public long mDoorId;

    /**
     * context must be an Activity, because it is cast to one to set the open transition after the
     * activity is started.
     */
    public static void actionActivity(Context context, BleDevice mDevice, int type,
                                      Serializable serializable) {
        Intent intent = new Intent(context, AccessGroupingActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(EXTRA_DEVICE, mDevice);
        intent.putExtra(INTENT_SERIALIZABLE_OBJECT, serializable);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.aclink_activity_open_enter,
                R.anim.aclink_activity_open_exit);
    }

    /**
     * Also passes a name and a door id. The door id becomes mDoorId, which the server-list mode
     * forwards to WifiSettingActivity.
     */
    public static void actionActivity(Context context, BleDevice mDevice, int type, String name, long doorId,
                                      Serializable serializable) {
        Intent intent = new Intent(context, AccessGroupingActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(EXTRA_DEVICE, mDevice);
        intent.putExtra(INTENT_NAME, name);
        intent.putExtra(INTENT_DOOR_ID, doorId);
        intent.putExtra(INTENT_SERIALIZABLE_OBJECT, serializable);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.aclink_activity_open_enter,
                R.anim.aclink_activity_open_exit);
    }

    public ListView lvGroup;
    public AccessCategoryAdapter mAdapter;
    public ArrayList<AccessCategory> mDataList;

    private void initView() {
        lvGroup = (ListView) findViewById(R.id.list_group);
        // The intent may carry no list. An empty one is created so the adapter and loadGroupData's
        // add calls have a list to work on.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mAdapter = new AccessCategoryAdapter(this, mDataList);
        mAdapter.setType(curType);
        lvGroup.setAdapter(mAdapter);
        lvGroup.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mDataList directly, so the list must stay in step with the
                // adapter's rows. In group mode, index 0 is the placeholder row. Each branch
                // finishes this screen.
                if (curType == TYPE_COMMUNITIES) {
                    ActiveActivity.actionActivity(AccessGroupingActivity.this, mDevice, mDataList.get(i).getOwnerType(), mDataList.get(i).getId());
                    finish();
                } else if (curType == TYPE_GROUP) {
                    // The group id and name go back as the result. Picking the placeholder row
                    // returns id 0.
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_GROUP_ID, mDataList.get(i).getId());
                    intent.putExtra(INTENT_GROUP_NAME, mDataList.get(i).getName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (curType == TYPE_COMMUNITIES_SERVER_LIST) {
                    WifiSettingActivity.actionActivity(AccessGroupingActivity.this, mDevice, mDoorId,mDataList.get(i).getOwnerType(), mDataList.get(i).getId());
                    finish();
                }
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {
            }
        });
        // Progress, empty and error views are shown in the top layout in place of the list.
        mUiProgress.attach(mTopLayout, lvGroup);

    }

    /**
     * Fetches the access groups of ownType and ownId and merges them into mDataList. It also marks
     * the row matching curGroupId as selected.
     */
    private void loadGroupData() {
        mUiProgress.loading();
        ListDoorAccessGroupCommand cmd = new ListDoorAccessGroupCommand();
        cmd.setOwnerType(ownType);
        cmd.setOwnerId(ownId);
        // Only one request with a page size of 100 is sent, so at most that many groups come from
        // the server.
        cmd.setPageSize(100);
        ListDoorAccessGroupRequest request = new ListDoorAccessGroupRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A missing request or response leaves the progress state as it is and reports
                // failure.
                if (request == null || response == null) {
                    return false;
                }
                ListDoorAccessGroupRestResponse ldagrr = (ListDoorAccessGroupRestResponse) response;
                if (ldagrr.getResponse() != null && ldagrr.getResponse().getDoors() != null) {
                    List<DoorAccessDTO> dtos = ldagrr.getResponse().getDoors();
                    for (int i = 0; i < dtos.size(); i++) {
                        AccessCategory mAccessCategory = new AccessCategory();
                        DoorAccessDTO da = dtos.get(i);
                        mAccessCategory.setId(da.getId());
                        // displayName is preferred and name is the fallback, so a group with no
                        // display name still gets a label.
                        mAccessCategory.setName(da.getDisplayName() == null ? da.getName() : da.getDisplayName());
                        mDataList.add(mAccessCategory);
                    }
                    // The "无" row with id 0 is inserted at index 0 after the server rows are
                    // appended. If groups 5 and 9 come back, the list becomes [无(0), 5, 9].
                    AccessCategory mAccessCategory = new AccessCategory();
                    mAccessCategory.setId(0L);
                    mAccessCategory.setName("无");
                    mDataList.add(0, mAccessCategory);

                    // Exactly the rows whose id equals curGroupId are selected. When no group_id
                    // extra is passed, curGroupId is 0, so the placeholder row is marked. With
                    // curGroupId 9 in the example above, the third row is selected.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (curGroupId == mDataList.get(i).getId()) {
                            mDataList.get(i).setSelect(true);
                        } else {
                            mDataList.get(i).setSelect(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Once a door list arrives, the placeholder keeps the count above zero. The empty
                // message therefore only appears when the response held no door list and no rows
                // were passed in.
                if (mAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty("暂无分组");
                } else {
                    mUiProgress.loadingSuccess();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String strErrorDescription) {
                // The error view only replaces the list when there is nothing to show. Otherwise
                // the existing rows stay visible.
                if (mAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                // When the request quits, the list is shown while the network is connected.
                // Offline, the network-blocked view appears only if the list is empty.
                switch (restState) {
                    case QUIT:
                        if (TaltevoApp.getNetHelper().isConnected()) {
                            mUiProgress.loadingSuccess();
                        } else {
                            if (mAdapter.getCount() == 0) {
                                mUiProgress.networkblocked();
                            } else {
                                mUiProgress.loadingSuccess();
                            }
                        }
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * Fields are filled only when the intent has extras. Otherwise they keep their defaults of 0
     * and null. The string keys match the INTENT_ constants.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
            curType = bundle.getInt("intent_type");
            curGroupId = bundle.getLong("group_id");
            mDeviceAddress = bundle.getString("device_address");
            ownType = bundle.getByte("owner_type");
            ownId = bundle.getLong("owner_id");
            mDoorId = bundle.getLong("door_id");
            mDeviceName = bundle.getString("device_name");
            // Raw cast of the serialized list. A missing extra gives null, which initView replaces
            // with an empty list.
            mDataList = (ArrayList) getIntent().getSerializableExtra(INTENT_SERIALIZABLE_OBJECT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_access_grouping);
        parseArguments();
        initView();
        // Only group mode loads from the server. The other modes show just the list passed in the
        // intent.
        if (curType == TYPE_GROUP) {
            setTitle("门禁分组");
            loadGroupData();
        } else {
            setTitle("选择项目");
        }
    }
}
