/*
 * Shows the doors covered by one key: a header with the key's name, ability text and background
 * from the launching row, above a list. The list starts with one local row named after the key,
 * and doors fetched by group id are appended after it. onCreate parses the extras before building
 * the views and sending the request, because initView reads the name and background and loadData
 * reads the group id.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByGroupIdRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.ShowDeviceListAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ShowDeviceListActivity extends BaseFragmentActivity {

    public static final String TAG = MykeyActivity.class.getSimpleName();

    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_OWNER_TYPE = "owner_type";
    public static final String EXTRA_OWNER_ID = "owner_id";
    public static final String EXTRA_DEVICE_NAME = "device_name";
    public static final String EXTRA_ABILITY_STR = "ability_str";
    public static final String EXTRA_BACKGROUND = "background";

    public ListView listView;
    public LinearLayout mHeadLayout;
    public TextView mTvName;
    public TextView mTvAbility;
    public ArrayList<DoorAccessDTO> dataList = new ArrayList<>();
    public ShowDeviceListAdapter mShowDeviceListAdapter;
    public long mGroupId;
    public byte mOwnerType;
    public long mOwnerId;
    public String mDeviceName;
    public String mAbilityStr;
    public int mBackgroundId;

    /**
     * The door id is stored under EXTRA_GROUP_ID and later sent as the group id of the door query.
     */
    public static void actionActivity(Context context, String deviceName, String strAbility, byte ownerType, long ownerId, long doorId, int backgroundId) {
        Intent intent = new Intent(context, ShowDeviceListActivity.class);
        intent.putExtra(EXTRA_OWNER_TYPE, ownerType);
        intent.putExtra(EXTRA_OWNER_ID, ownerId);
        intent.putExtra(EXTRA_GROUP_ID, doorId);
        intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(EXTRA_ABILITY_STR, strAbility);
        intent.putExtra(EXTRA_BACKGROUND, backgroundId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aclink_activity_show_device_list);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        parseArguments();

        initView();

        loadData();
    }

    /**
     * 解析参数
     */
    private void parseArguments() {
        // Without extras every field keeps its default, including a group id of 0, which stops
        // loadData from sending a request.
        Bundle args = getIntent().getExtras();

        if (args != null) {
            mOwnerType = args.getByte(EXTRA_OWNER_TYPE);
            mOwnerId = args.getLong(EXTRA_OWNER_ID);
            mGroupId = args.getLong(EXTRA_GROUP_ID);
            mDeviceName = args.getString(EXTRA_DEVICE_NAME);
            mAbilityStr = args.getString(EXTRA_ABILITY_STR);
            // Falls back to the dark gradient when no background was passed.
            mBackgroundId = args.getInt(EXTRA_BACKGROUND, R.drawable.aclink_shape_bg_gradient_dark);
        }
    }

    private void initView() {

        mHeadLayout = (LinearLayout) findViewById(R.id.head_layout);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAbility = (TextView) findViewById(R.id.tv_ability);
        listView = (ListView) findViewById(R.id.listView);

        // This local first row means the list shows the key's name even if the request is skipped,
        // fails or returns no doors; fetched doors are appended below it.
        DoorAccessDTO doorAccessDTO = new DoorAccessDTO();
        doorAccessDTO.setDisplayName(mDeviceName);
        dataList.add(doorAccessDTO);

        mShowDeviceListAdapter = new ShowDeviceListAdapter(this, dataList);
        listView.setAdapter(mShowDeviceListAdapter);

        mHeadLayout.setBackgroundResource(mBackgroundId);
        mTvName.setText(mDeviceName == null ? " " : mDeviceName);
        // The permission prefix is added only when an ability string was passed; null shows a
        // single space.
        mTvAbility.setText(mAbilityStr == null ? " " : ("您有以下权限：" + mAbilityStr));
    }

    /**
     * 网络获取数据
     */
    public void loadData() {

        // A group id of 0 sends no request, leaving only the local row.
        if (0L == mGroupId)
            return;

        ListDoorAccessByGroupIdCommand cmd = new ListDoorAccessByGroupIdCommand();
        cmd.setGroupId(mGroupId);

        RestRequestBase request = new ListDoorAccessByGroupIdRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                if (request != null && response != null) {
                    ListDoorAccessByGroupIdRestResponse res = (ListDoorAccessByGroupIdRestResponse) response;
                    if (res.getResponse() != null && res.getResponse().getListDoorAccess() != null) {

                        // An empty door list leaves the local row as the only entry.
                        if (res.getResponse().getListDoorAccess().size() == 0)
                            return true;

                        dataList.addAll(res.getResponse().getListDoorAccess());
                        mShowDeviceListAdapter.notifyDataSetChanged();
                    }

                    return true;
                }

                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Errors change nothing on screen; the list keeps only its local row.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState) {
                    case QUIT:
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());
    }
}
