/*
 * Shows the signed-in user's door keys as a list, merging keys fetched from the server with
 * access-control devices found by a Bluetooth LE scan. onCreate starts the key request, the
 * face-photo sync request and the scan. Both REST replies come back through onRestComplete, told
 * apart by the request ids. The key list mAuthScanData is rebuilt either from the REST reply or,
 * when the scan stops, from the cached copy of that reply. Each entry picks up the scanned
 * BleDevice whose MAC equals the key's hardware id, and since mScanList is shared by the scan
 * callback and both rebuild paths, a rebuild only attaches devices seen so far.
 */
package com.taltevo.android.vendor.modual.onecard;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheAccessControl;
import com.taltevo.android.vendor.modual.onecard.adapter.KeysAdapter;
import com.taltevo.android.vendor.modual.onecard.model.AclinkModel;
import com.taltevo.android.vendor.modual.onecard.model.UserNewKey;
import com.taltevo.android.vendor.modual.onecard.rest.GetPhotoSyncResultRequest;
import com.taltevo.android.vendor.modual.onecard.rest.ListUserAuthRequest;
import com.taltevo.android.vendor.modual.onecard.util.AclinkController;
import com.taltevo.android.vendor.modual.onecard.util.AclinkUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultResponse;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultRestResponse;
import com.taltevo.aclink.rest.aclink.ListUserAuthResponse;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as scroll listener for the key list and as the callback for both of its REST requests,
 * which it tells apart by the REQUEST_* id set on each request.
 */
public class KeysActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener,RestCallback {
	private final static String TAG = KeysActivity.class.getName();

	private ListView listView;
	private List<AclinkModel> mAuthScanData;
	private KeysAdapter keyAdapter;
	/**
	 * REQUEST_ENABLE_BT is also used as the request code for the location permission prompt, which
	 * is why onRequestPermissionsResult checks it; REQUEST_KEYS and REQUEST_FACE_STATUS are REST
	 * request ids, not activity results.
	 */
	private final int REQUEST_ENABLE_BT = 1;
	private final int REQUEST_KEYS = 2;
	private final int REQUEST_FACE_STATUS = 3;
	private final int REQUEST_SHOT_RESULT = 4;

	/**
	 * Nothing in this class assigns it, so it stays null and every loadData call puts the footer
	 * in TheEnd.
	 */
	private Long mPageAnchor = null;// 加载更多
	/**
	 * True only while the finger drags the list; onScroll loads more only while it is set.
	 */
	private boolean isUserOperation;//判断是滑动，而不是fling,防抖
	private LoadingFooter loadingFooter;
	private LinearLayout mLayoutTips;
	private RelativeLayout mContainer;
	private ArrayList<BleDevice> mScanList;
	private long mUserId;
	private ArrayList<DoorAuthLiteDTO> mDtos;
	private FrameLayout mTopLayout;
	private UiSceneView mUiSceneView; //空白页面的展示控件
	/**
	 * Last face sync status from the server, 0 when the server sent none; handed to the settings
	 * screen and used to show or hide the tip banner.
	 */
	private byte mFaceStatus;

	/**
	 * context must be an Activity, since it is cast to one to apply the open transition.
	 */
	public static void actionActivity(Context context) {
		Intent intent=new Intent(context,KeysActivity.class);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setWindowStatusBarColor also tints the support action bar, and it swallows any exception
		// if that bar is absent.
		setWindowStatusBarColor(this, "#32353E");
		setContentView(R.layout.activity_accesscontrol_keys);

		// initView must run first: loadData uses loadingFooter, and the REST callbacks and scan
		// callbacks use keyAdapter, mScanList, mAuthScanData and mUiSceneView.
		parseArguments();
		initView();
		loadData();
		loadFaceStatus();
		scan();
	}
	/**
	 * Checks BLE support, adapter state and location permission in that order and stops at the
	 * first failure. The enable-Bluetooth and permission dialogs lead back here through
	 * onActivityResult or onRequestPermissionsResult.
	 */
	private void scan(){
		AclinkController.instance().checkBluetoothStatus(KeysActivity.this, new AclinkController.BluetoothStatusCallback() {
			@Override
			public void isBleDone(boolean isSupportBle, boolean isAlreadyStartBle, boolean isLocationPermissionAllow) {
				if (!isSupportBle) { // 设备不支持ble
					ToastManager.showToastShort(KeysActivity.this, "不支持BLE");
					return;
				}
				if (!isAlreadyStartBle) { // 表示此时蓝牙没打开
					ToastManager.showToastShort(KeysActivity.this, "没打开蓝牙");
					new androidx.appcompat.app.AlertDialog.Builder(KeysActivity.this).setTitle("提示").setMessage("打开蓝牙，以使用蓝牙门禁").
							setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
									startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
								}
							}).create().show();
					return;
				}
				if (!isLocationPermissionAllow) { // 没有开启定位权限，此时不能进行scan
					new androidx.appcompat.app.AlertDialog.Builder(KeysActivity.this).setTitle("提示").setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限").
							setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									PermissionUtils.requestPermissions(KeysActivity.this, PermissionUtils.PERMISSION_LOCATION, REQUEST_ENABLE_BT);
								}
							}).create().show();
					return;
				}
				// All three flags are true at this point, because each false case returned above.
				if (isSupportBle && isAlreadyStartBle && isLocationPermissionAllow){
					//可以进行搜索
					AclinkController.instance().scan(new AclinkController.ScanCallback() {
						@Override
						public void scanStart() {
							Log.i("xxxscan00...", "start.........");
						}

						@Override
						public void scanStop() {
							Log.i("xxxscan00...", "stop.........");
							// Rebuilds the list from the cached copy of the last server reply, so
							// scanned devices get matched even if the REST reply arrived before
							// the scan ended.
							UserNewKey userNewKey = CacheAccessControl.loadUserNewKey(KeysActivity.this);
							if (userNewKey != null) {
								long cacheUserId = userNewKey.getUserId();
								List<DoorAuthLiteDTO> dtos = userNewKey.getAuths();
								UserInfo userInfo = UserCacheSupport.get(KeysActivity.this);
								// Leaves the current list untouched if the cache holds no keys or
								// was written for a different user id.
								if (dtos == null || dtos.size() == 0 || userInfo == null || userInfo.getId() == null
										|| userInfo.getId().longValue() != cacheUserId) {
									return;
								}
								mAuthScanData.clear();
								for (int i = 0; i < dtos.size(); i++) {
									AclinkModel aclinkModel = new AclinkModel();
									aclinkModel.setDto(dtos.get(i));
									// The inner loop does not stop at a match, so if mScanList
									// holds the same MAC twice, the last one wins.
									for (int j = 0; j < mScanList.size(); j++) {
										BleDevice bleDevice = mScanList.get(j);
										if (bleDevice.getMac().equals(aclinkModel.getDto().getHardwareId())) {
											aclinkModel.setBleDevice(bleDevice);
										}
									}
									mAuthScanData.add(aclinkModel);
								}
								// Order comes from AclinkModel's own comparison.
								Collections.sort(mAuthScanData);
								keyAdapter.notifyDataSetChanged();
								Log.i("ccccccccc00..", "notifyChangeeeeeeee");
							}
						}

						@Override
						public void scanResult(BleDevice bleDevice) {
							Log.i("xxxscan00...", bleDevice.getMac()+"...."+bleDevice.getName());
							// Only devices AclinkUtil accepts are kept; mScanList is not cleared
							// between scans, so it grows across rescans in this activity.
							if(AclinkUtil.isAclink(bleDevice)){
								Log.i("xxxscan11...", bleDevice.getMac()+"...."+bleDevice.getName());
								mScanList.add(bleDevice);
							}
						}
					});
				}
			}
		});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_accesscontrol_keys,menu);
		return true;
	}
	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		if (item.getItemId() == R.id.setting) {
			Log.i("xxssddd..", mFaceStatus+"....");
			AccessControlSettingActivity.actionActivity(KeysActivity.this, mDtos, mFaceStatus);
		} else {
			return super.onOptionsItemMildSelected(item);
		}
		return true;
	}
	private void parseArguments() {

	}

	private void initView() {
		mLayoutTips = (LinearLayout) findViewById(R.id.layout_tips);
		mContainer = (RelativeLayout) findViewById(R.id.container);
		listView = (ListView) findViewById(R.id.listView);
		// The empty header shifts every key's list position up by one, which the item click
		// listener subtracts again.
		listView.addHeaderView(new ViewStub(this));
		listView.addFooterView(new ViewStub(this));
		mScanList = new ArrayList<>();
		mAuthScanData = new ArrayList<>();
		keyAdapter = new KeysAdapter(this,mAuthScanData);
		listView.setAdapter(keyAdapter);
		loadingFooter = new LoadingFooter(this);
		// Added as a non-selectable footer, so the list holds two footers in all.
		listView.addFooterView(loadingFooter.getView(),null,false);
		listView.setOnScrollListener(this);
		mTopLayout = (FrameLayout) findViewById(R.id.activity_accesscontrol_keys);
		mUiSceneView = new UiSceneView(this, null);
		mUiSceneView.setEmptyMsg("暂无可用钥匙");
		mUiSceneView.setFailedMsg("数据加载失败");
		mUiSceneView.setFailedImage(R.drawable.entrance_guard_key_list_none_img);
		mUiSceneView.setEmptyImage(R.drawable.entrance_guard_key_list_none_img);
		mUiSceneView.setRetryOnFailEnable(false);
		mUiSceneView.getView().setBackgroundColor(Color.parseColor("#32353E"));
		mTopLayout.addView(mUiSceneView.getView());
		mLayoutTips.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				ShotFaceActivity.actionActivityForResult(KeysActivity.this, REQUEST_SHOT_RESULT);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 减去列表头部占位的一项
				int num = position -1;
				// A tap on the header, position 0, clamps to the first key. For example, position
				// 3 gives num 2, the third key, with the blue theme.
				if(num < 0){
					num = 0;
				}
				int textColor = Color.parseColor("#5CD9D9");
				int drawable = R.drawable.shape_bg_top_rectangle_gradient_blackish_green;
				// Only the first four keys get distinct colors; num 4 and up keep the teal default
				// set above.
				switch (num){
					case 0:
						textColor = Color.parseColor("#5CD9D9");
						drawable = R.drawable.shape_bg_top_rectangle_gradient_blackish_green;
						break;
					case 1:
						textColor = Color.parseColor("#E0C088");
						drawable = R.drawable.shape_bg_top_rectangle_gradient_brown;
						break;
					case 2:
						textColor = Color.parseColor("#1BB7FF");
						drawable = R.drawable.shape_bg_top_rectangle_gradient_blue;
						break;
					case 3:
						textColor = Color.parseColor("#FF8B8B");
						drawable = R.drawable.shape_bg_top_rectangle_gradient_red;
						break;
				}
				Log.i("xxxxxffff....",num+"....."+position);

				// Passes the device attached during the last rebuild, if any, alongside the key's
				// DTO and theme.
				AccessControlDetailsActivity.actionActivity(KeysActivity.this,
						mAuthScanData.get(num).getDto(), drawable, textColor, mAuthScanData.get(num).getBleDevice());
			}
		});
	}
	/**
	 * Records the current user id for caching the reply, then sends the key list request; mUserId
	 * keeps its previous value when no user is cached. The reply arrives in onRestComplete under
	 * REQUEST_KEYS.
	 */
	public void loadData() {
		UserInfo userInfo = UserCacheSupport.get(KeysActivity.this);
		if (userInfo != null && userInfo.getId() != null) {
			mUserId = userInfo.getId();
		}
		Log.i("xxxssss...","00000000000");
		if(mPageAnchor == null){
			loadingFooter.setState(LoadingFooter.State.TheEnd);
		}
		ListUserAuthRequest request = new ListUserAuthRequest(this);
		request.setId(REQUEST_KEYS);
		request.setRestCallback(this);
		executeRequest(request.call());
	}
	/**
	 * The reply arrives in onRestComplete under REQUEST_FACE_STATUS and sets mFaceStatus.
	 */
	private void loadFaceStatus() {
		GetPhotoSyncResultRequest request = new GetPhotoSyncResultRequest(this);
		request.setId(REQUEST_FACE_STATUS);
		request.setRestCallback(this);
		executeRequest(request.call());
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fling leaves isUserOperation as it was, so a fling that follows a drag still counts as
		// user scrolling until the list goes idle.
		switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				isUserOperation = false;
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				isUserOperation = true;
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

				break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads more only during a user drag while the footer is neither Loading nor TheEnd, once
		// the last visible row reaches the end, and only if rows exist beyond the header and
		// footers. For example, with 1 header and 2 footers, totalItemCount 3 means no keys, so
		// nothing is loaded.
		if (isUserOperation && loadingFooter.getState() != LoadingFooter.State.Loading && loadingFooter.getState() != LoadingFooter.State.TheEnd) {
			if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && keyAdapter.getCount() > 0) {
				loadData();
			}
		}
	}
	/**
	 * Only acts on Lollipop and above. The catch also covers getSupportActionBar returning null
	 * and an unparsable color string.
	 */
	public void setWindowStatusBarColor(Activity activity, String color) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(Color.parseColor(color));
				getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
				window.setNavigationBarColor(Color.parseColor(color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Rescans only when the user agreed to turn Bluetooth on.
		if (REQUEST_ENABLE_BT == requestCode) {
			if (RESULT_OK == resultCode) {
				scan();
			}
		} else if(REQUEST_SHOT_RESULT == requestCode){
			// A successful face shot hides the tip banner without asking the server for the face
			// status again.
			if (resultCode == RESULT_OK){
				mLayoutTips.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Rescans only if every requested permission was granted; any denial ends silently.
		if (REQUEST_ENABLE_BT == requestCode && grantResults != null && grantResults.length > 0) {
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					return;
				}
			}
			scan();
		}
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		switch (request.getId()) {
			case REQUEST_KEYS:
				if(response != null){
					ListUserAuthRestResponse listRestResponse = (ListUserAuthRestResponse)response;
					if(listRestResponse != null){
						ListUserAuthResponse userAuthResponse = listRestResponse.getResponse();
						// The result is cast to ArrayList. The next page anchor is read but not
						// stored, so mPageAnchor stays null.
						mDtos = (ArrayList<DoorAuthLiteDTO>) userAuthResponse.getAuths();
						userAuthResponse.getNextPageAnchor();
						if (mDtos != null){

							mAuthScanData.clear();
							for (int i = 0; i < mDtos.size(); i++) {
								AclinkModel aclinkModel = new AclinkModel();
								aclinkModel.setDto(mDtos.get(i));
								for (int j = 0; j < mScanList.size(); j++) {
									BleDevice bleDevice = mScanList.get(j);
									if (bleDevice.getMac().equals(aclinkModel.getDto().getHardwareId())) {
										aclinkModel.setBleDevice(bleDevice);
									}
								}
								mAuthScanData.add(aclinkModel);
							}
							Collections.sort(mAuthScanData);
							keyAdapter.notifyDataSetChanged();
							Log.i("ccccccccc11..", "notifyChangeeeeeeee");
						}
						// The reply is cached even when mDtos is null. It is tagged with mUserId
						// so scanStop can reject a cache written for another account.
						UserNewKey userNewKey = new UserNewKey();
						userNewKey.setAuths(mDtos);
						userNewKey.setUserId(mUserId);
						CacheAccessControl.cacheNewDoorkey(KeysActivity.this, userNewKey);
					}

				}
				// The choice between empty and success follows the adapter count, so a null reply
				// keeps any keys already shown.
				if (keyAdapter.getCount() == 0) {
					mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
				} else {
					mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
				}
				break;
			case REQUEST_FACE_STATUS:
				Log.i("xxssddd.2222.", mFaceStatus+"....");
				if (response != null) {
					Log.i("xxssddd.333.", mFaceStatus+"....");
					GetPhotoSyncResultResponse getPhotoSyncResultResponse = ((GetPhotoSyncResultRestResponse) response).getResponse();
					if (getPhotoSyncResultResponse != null) {
						Log.i("xxssddd.111.", mFaceStatus+"....");
						// A missing status becomes 0. Statuses 0 and 3 show the face-photo tip, 1
						// and 2 hide it, and any other value leaves it as it was.
						mFaceStatus = (getPhotoSyncResultResponse.getFaceSyncStatus() == null) ? (byte) 0 : getPhotoSyncResultResponse.getFaceSyncStatus();
						if (mFaceStatus == 0 || mFaceStatus == 3) {
							mLayoutTips.setVisibility(View.VISIBLE);
						} else if (mFaceStatus == 1 || mFaceStatus == 2){
							mLayoutTips.setVisibility(View.GONE);
						}
					}
				}
				break;
		}
		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String message) {
		switch (request.getId()) {
			case REQUEST_KEYS:
				if (keyAdapter.getCount() == 0) {
					mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
				}
				break;
		}
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
		switch (request.getId()) {
			case REQUEST_KEYS:
				if (restState == RestRequestBase.RestState.QUIT) {
					if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
						mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
					} else {
						mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
					}
				}
				break;
		}
	}
}
