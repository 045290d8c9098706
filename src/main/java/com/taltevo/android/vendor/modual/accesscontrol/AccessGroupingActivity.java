/*
 * Shows a list of AccessCategory entries in one of three modes chosen by the intent type extra,
 * and acts on the tapped row. In group mode it fetches door access groups from the server, puts a
 * "无" row with id 0 first, marks the row whose id matches the passed group id as selected, and
 * returns the tapped group's id and name as the activity result. In the two community modes the
 * list comes only from the serialized extra, and a tap opens ActiveActivity or WifiSettingActivity
 * and finishes. A UiSceneView wraps the ListView to show loading, empty, failed or no-network
 * states. onCreate must call parseArguments before initView, because initView reads curType and
 * the parsed list.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.AccessCategoryAdapter;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessGroupRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccessGroupingActivity extends BaseFragmentActivity {
	private static final String TAG = AccessGroupingActivity.class.getName();
	/**
	 * Extra keys read by parseArguments; group id and name are also the keys of the result intent.
	 */
	public static final String INTENT_TYPE = "intent_type";// 页面标记
	public static final String INTENT_OWNER_TYPE = "owner_type";// 用户类型
	public static final String INTENT_OWNER_ID = "owner_id";// 用户id
	public static final String INTENT_SERIALIZABLE_OBJECT ="serializable_object";
	public static final String INTENT_GROUP_ID = "group_id";
	public static final String INTENT_GROUP_NAME = "group_name";
	public static final String INTENT_DEVICEADDRESS = "device_address";
	public static final String INTENT_NAME = "device_name";
	public static final String INTENT_DOOR_ID = "door_id";

	/**
	 * Mode values stored in curType; any other value leaves row taps with no effect.
	 */
	public static final int TYPE_COMMUNITIES = 0;// 小区
	public static final int TYPE_GROUP = 1;// 分组
	public static final int TYPE_COMMUNITIES_SERVER_LIST = 2;//跳转至通过服务器获取小区数据列表页面的小区选择页面
	/**
	 * Comes from the serialized extra, or a new empty list when that extra is absent; the adapter
	 * is built over it, and group loading adds rows to it before notifyDataSetChanged.
	 */
	private ArrayList<AccessCategory> mDataList;
	private AccessCategoryAdapter mAdapter;

	private int curType;
	private long curGroupId;
	private String mDeviceAddress;
	private long ownId;
	private byte ownType;
	private long mDoorId;
	private String mDeviceName;

	private ListView lvGroup;

	private FrameLayout mTopLayout;
	private UiSceneView mUiSceneView;

	/**
	 * The context must be an Activity, because it is cast to Activity for the transition animation
	 * after starting.
	 */
	public static void actionActivity(Context context, String deviceAddress, int type,Serializable serializable_object) {
		Intent intent = new Intent(context, AccessGroupingActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_DEVICEADDRESS, deviceAddress);
		intent.putExtra(INTENT_SERIALIZABLE_OBJECT, serializable_object);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	// 跳转至获取服务器门禁小区列表的小区选择页面
	public static void actionActivity(Context context, String deviceAddress, int type, String deviceName, long id,Serializable serializable_object) {
		Intent intent = new Intent(context, AccessGroupingActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_DEVICEADDRESS, deviceAddress);
		intent.putExtra(INTENT_NAME, deviceName);
		intent.putExtra(INTENT_DOOR_ID, id);
		intent.putExtra(INTENT_SERIALIZABLE_OBJECT, serializable_object);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_access_grouping);
        parseArguments();
		initView();

		// Only group mode hits the server; the other modes show the passed list as-is.
		if (curType == TYPE_GROUP ) {
			setTitle("门禁分组");
			loadGroupData();
		}else{
            setTitle("选择项目");
        }

	}

	private void initView() {
		lvGroup = (ListView) findViewById(R.id.list_group);
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}

		mAdapter = new AccessCategoryAdapter(this, mDataList);
		mAdapter.setType(curType);
		lvGroup.setAdapter(mAdapter);
		lvGroup.setOnItemClickListener(new OnMildItemClickListener() {
			@Override
			public void onMildItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes mDataList directly, so the list and the adapter rows must stay
				// in the same order.
				if (curType == TYPE_COMMUNITIES) {
					ActiveActivity.actionActivity(AccessGroupingActivity.this,mDeviceAddress,
							mDataList.get(position).getOwnerType(),
							mDataList.get(position).getId());
					finish();
				} else if (curType == TYPE_GROUP) {
					Intent intent = new Intent();
					intent.putExtra(INTENT_GROUP_ID, mDataList.get(position).getId());
					intent.putExtra(INTENT_GROUP_NAME, mDataList.get(position).getName());
					// The caller receives the group id (0 for the "无" row) and its name through
					// onActivityResult.
					setResult(Activity.RESULT_OK, intent);
					finish();
				}else if (curType == TYPE_COMMUNITIES_SERVER_LIST) {
					WifiSettingActivity.actionActivity(AccessGroupingActivity.this,
							mDeviceAddress, mDeviceName ,mDoorId, mDataList.get(position).getOwnerType(), mDataList.get(position).getId());
					finish();
				}
			}
		});

        mTopLayout = (FrameLayout)findViewById(R.id.top_layout);
        // lvGroup becomes the content view, and LOADING_SUCCESS is set at once so the community
        // modes show their list with no spinner.
        mUiSceneView = new UiSceneView(this, lvGroup);
        mUiSceneView.setEmptyMsg("暂无分组");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        // With retry disabled, a failed group load cannot be retried by tapping the message.
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        mTopLayout.addView(mUiSceneView.getView());
	}

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Missing keys fall back to community mode and ids of 0; neither actionActivity
            // overload puts the owner type, owner id or group id, so those launches see 0.
            curType = bundle.getInt(AccessGroupingActivity.INTENT_TYPE, AccessGroupingActivity.TYPE_COMMUNITIES);
            curGroupId = bundle.getLong(AccessGroupingActivity.INTENT_GROUP_ID, 0);
            mDeviceAddress = bundle.getString(AccessGroupingActivity.INTENT_DEVICEADDRESS);
            ownType = bundle.getByte(AccessGroupingActivity.INTENT_OWNER_TYPE, (byte) 0);
            ownId = bundle.getLong(AccessGroupingActivity.INTENT_OWNER_ID, 0);
            mDoorId = bundle.getLong(AccessGroupingActivity.INTENT_DOOR_ID, 0);
            mDeviceName = bundle.getString(AccessGroupingActivity.INTENT_NAME);
            // Unchecked cast; it yields null when the extra is absent, which initView then
            // replaces with an empty list.
            mDataList = (ArrayList<AccessCategory>)getIntent().getSerializableExtra(AccessGroupingActivity.INTENT_SERIALIZABLE_OBJECT);
        }
    }

	private void loadGroupData() {
        // The spinner covers the list until one of the callbacks below changes the scene.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
		ListDoorAccessGroupCommand cmd = new ListDoorAccessGroupCommand();
		cmd.setOwnerType(ownType);
		cmd.setOwnerId(ownId);
		// Only one page of up to 100 groups is requested; nothing fetches more.
		cmd.setPageSize(100);
		ListDoorAccessGroupRequest request = new ListDoorAccessGroupRequest(this, cmd);
		request.setRestCallback(new RestCallback() {

			@Override
			public void onRestStateChanged(RestRequestBase request,
					RestRequestBase.RestState state) {
				switch (state) {
					case QUIT:
						// On QUIT the no-network screen appears only when there is no connection
						// and the adapter is empty; otherwise the list is revealed.
						if (!TaltevoApp.getNetHelper().isConnected() && mAdapter.getCount() == 0) {
							mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
						} else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
						break;
					default:
						break;
				}
			}

			@Override
			public boolean onRestError(RestRequestBase request,
					int errorCode, String errorMessage) {
				// A failed request with rows already shown keeps the list visible.
				if (mAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
				return false;
			}

			@Override
			public boolean onRestComplete(RestRequestBase request,
					RestResponseBase response) {
				boolean isListFull = false;
				if (request != null && response != null){
					if (((ListDoorAccessGroupRestResponse) response)
							.getResponse() != null) {
						if (((ListDoorAccessGroupRestResponse) response)
								.getResponse().getDoors() != null) {
							List<DoorAccessDTO> doors = ((ListDoorAccessGroupRestResponse) response)
									.getResponse().getDoors();
							for (int i = 0; i < doors.size(); i++) {
								DoorAccessDTO dto = doors.get(i);
								AccessCategory category = new AccessCategory();
								category.setId(dto.getId());
								// The display name is preferred, and the plain name is used when
								// it is null.
								category.setName((dto.getDisplayName() == null) ? dto.getName():dto.getDisplayName());
								mDataList.add(category);
							}
                            // The "无" row with id 0 is inserted at index 0 whenever the doors list
                            // is non-null; since curGroupId defaults to 0, it is the selected row
                            // unless another group id was passed.
                            AccessCategory category = new AccessCategory();
							category.setId(0L);//0对应为无
                            category.setName("无");
                            mDataList.add(0, category);
							// Every row whose id equals curGroupId is marked selected and all
							// others are cleared, e.g. curGroupId 5 selects the row with id 5 and
							// unselects "无".
							for (int i = 0; i < mDataList.size(); i++) {
								if (curGroupId == mDataList.get(i).getId()) {
									mDataList.get(i).setSelect(true);
								}else {
									mDataList.get(i).setSelect(false);
								}
							}
							mAdapter.notifyDataSetChanged();
						}
					}
					// Because a "无" row is added whenever doors is non-null, an empty adapter here
					// can only follow a null response body or a null doors list.
					if (mAdapter.getCount() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
					// True whenever both request and response are non-null, even if the body
					// carried no doors.
					isListFull = true;
				}

				return isListFull;
			}
		});
		// The request is built and its callback set before call() hands it to executeRequest.
		executeRequest(request.call());
	}
}
