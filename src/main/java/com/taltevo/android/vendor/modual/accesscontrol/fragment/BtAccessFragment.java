/*
 * Shows nearby Bluetooth door-access locks in a pull-to-refresh swipe list and uses them to open
 * doors, relay server messages, sync lock time and start firmware upgrades. A scan started by
 * checkScan delivers each advertisement through broadcastReceiver into bleScanResult. When the
 * scan ends, cached keys are attached to the found devices and the server is asked for door
 * status. Pending door messages are then fetched one lock at a time from mQueryList. Server
 * replies come back through onRestComplete or onRestError, switched on request id, and lock
 * replies come back through cmdReadResult after CmdHelper parses characteristic broadcasts. The
 * fields mDeviceAddress, mLockDevice and mQueryMessageManager, together with the static
 * AccessConstants flags curCmd, isConnectDevice and aesRandomKey, carry the state that ties these
 * callbacks together.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.modual.accesscontrol.WifiSettingActivity;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.KeyAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.cache.SyncLogHelper;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.modual.accesscontrol.controller.UpgradeController;
import com.taltevo.android.vendor.module.aclink.main.common.model.KeyItem;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.modual.accesscontrol.model.QueryMessageManager;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetDoorAccessByHardwareIdRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.QueryDoorMessageRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.SyncTimerRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.AESUtil;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CmdHelper;
import com.taltevo.android.vendor.modual.accesscontrol.utils.DataUtil;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.PullToRefreshSwipeMenuListView;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.common.SwipeMenu;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.common.SwipeMenuItem;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces.IXListViewListener;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces.OnMenuItemClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces.SwipeMenuCreator;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.rest.aclink.QueryDoorMessageCommand;
import com.taltevo.aclink.rest.aclink.QueryDoorMessageResponse;
import com.taltevo.aclink.rest.aclink.QueryMessagesRestResponse;
import com.taltevo.aclink.rest.aclink.SyncTimerRestResponse;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BtAccessFragment extends BaseFragment implements CmdHelper.CmdReadResultListener, IXListViewListener, RestCallback {
	public static final int INTENT_REQUEST_CODE = 1;

	private final String TAG = BtAccessFragment.class.getSimpleName();

	/**
	 * Request ids tell the replies apart in onRestComplete and onRestError; REQUEST_ENABLE_BT is
	 * instead the activity request code for the system enable-Bluetooth prompt, matched in
	 * onActivityResult.
	 */
	private final int REQUEST_QUERYDOORMESSAGE = 2, REQUEST_AESUERKEY = 3, REQUEST_DOORWIFI = 4,
					  REQUEST_COMMUNITIES = 5, REQUEST_ENABLE_BT = 6, REQUEST_TIME = 7;
	private PullToRefreshSwipeMenuListView listView;
	private LinearLayout tipsLayout;
	private LinearLayout unableView;
	private KeyAdapter mAdapter;
	/**
	 * Devices shown in the list; the same instance is handed to KeyAdapter, so it is changed in
	 * place and followed by notifyDataSetChanged, and it is cleared before each new scan.
	 */
	private ArrayList<LockDevice> mData;
	private ArrayList<KeyItem> mNetData;
	/**
	 * Devices still waiting for a message query; pollFirst takes one whenever the previous query's
	 * reply has no messages or fails, so locks are queried one after another, never in parallel.
	 */
	private LinkedList<LockDevice> mQueryList;
	private Button settingBtBtn;
	/**
	 * Address of the lock currently being talked to; every place that switches it to a different
	 * address first sets AccessConstants.isConnectDevice to false, because that flag describes the
	 * previous device.
	 */
	private String mDeviceAddress;
	/**
	 * Key set held in memory; loaded lazily from the cache in bleScanResult and replaced whenever
	 * loadUserKey's reply arrives.
	 */
	private UserKey mUserKey;

	private int mSourceType;
	/**
	 * Set true by the scan listener on result 1 and false on result 2; checkScan does nothing
	 * while it is true, so refreshes during a scan are ignored.
	 */
	private boolean isScanning;

	private Long mPageAnchor = null;
	/**
	 * Device of the last openDoor call; reused for the retry on code 16, for the retry after
	 * service discovery with curCmd 8, for the open-door log, and for refreshing its row.
	 */
	private LockDevice mLockDevice;
	/**
	 * Holds one lock's batch of door messages: its MAC, the list, hasSendCount (packets sent to
	 * the lock) and hasChangedCount (messages filled with lock replies); a fresh query replaces
	 * it.
	 */
	private QueryMessageManager mQueryMessageManager;
	/**
	 * Created on the first upgrade swipe; its receiver is registered then and re-registered or
	 * unregistered in onResume and onPause.
	 */
	private UpgradeController mUpgradeController;
	
	public static BtAccessFragment newInstance() {
		BtAccessFragment fragment = new BtAccessFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_accesscontrol_smart, container, false);
		initViews(fragmentView);
		return fragmentView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// When the service is not bound yet, startBtService sets visibility once binding reports
		// back; otherwise visibility follows the adapter state now, and a scan starts only while
		// the list is empty.
		super.onViewCreated(view, savedInstanceState);
		//检查蓝牙
		if (!BleHelper.mIsBound) {
			startBtService();
		} else {
			if (BleHelper.getInstance().isEnable()) {
				unableView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				tipsLayout.setVisibility(View.VISIBLE);
				if (mData.size() == 0) {
					checkScan(getActivity(), isScanning);
				}
			} else {
				unableView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				tipsLayout.setVisibility(View.INVISIBLE);
			}
		}

		// Registered here but unregistered in onDestroy rather than onDestroyView, so adapter
		// on/off changes are followed for the fragment's whole life.
		getContext().registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

		//从服务器获取当前用户的门禁钥匙
		loadUserKey(0);

		//同步本地缓存的开门记录
		SyncLogHelper helper = new SyncLogHelper(getContext());
		helper.syncLogFromDb();
	}
	
	/**
	 * Converts dp to pixels with the screen density and truncates; for example 90 dp at density
	 * 2.0 gives 180 px, and at 1.5 gives 135 px.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
	}

	/**
	 * Runs from onCreateView, so mData, mQueryList, mAdapter and the views all exist before
	 * onViewCreated and any broadcast reads them.
	 */
	private void initViews(View fragmentView) {
		tipsLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_tips);
		unableView = (LinearLayout) fragmentView.findViewById(R.id.view_unenable);
		settingBtBtn = (Button) fragmentView.findViewById(R.id.btn_settingBt);
		settingBtBtn.setOnClickListener(mMildClickListener);
		listView = (PullToRefreshSwipeMenuListView) fragmentView.findViewById(R.id.lv_nearbykey);

		mData = new ArrayList<>();
		mQueryList = new LinkedList<LockDevice>();//用来存放待请求底层message的lockDevice

		// The adapter keeps this very list, which is why later code edits mData and only notifies
		// the adapter.
		mAdapter = new KeyAdapter(getContext(), mData);
		listView.setAdapter(mAdapter);
		mAdapter.setListView(listView);

		listView.setXListViewListener(this);
		
		
		// Row view type 1 gets one WIFI item; type 2 gets the upgrade item at index 0 and WIFI at
		// index 1; any other type gets no items, and the click handler depends on these index
		// positions.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "open" item
				switch (menu.getViewType()) {
				case 1:
					SwipeMenuItem openItem = new SwipeMenuItem(getContext());
					// set item background
					openItem.setBackground(new ColorDrawable(Color.rgb(0x0B, 0x87, 0xD9)));
					// set item width
					openItem.setWidth(dp2px(90));
					// set item title
					openItem.setTitle("WIFI");
					// set item title fontsize
					openItem.setTitleSize(18);
					// set item title font color
					openItem.setTitleColor(Color.WHITE);
					// add to menu
					menu.addMenuItem(openItem);
					
					break;
				case 2:
					//升级
					
					SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
					// set item background
					deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0xA9, 0x02)));
					// set item width
					deleteItem.setWidth(dp2px(90));
					// set item title
					deleteItem.setTitle("升级");
					// set item title fontsize
					deleteItem.setTitleSize(18);
					// set item title font color
					deleteItem.setTitleColor(Color.WHITE);
					// add to menu
					menu.addMenuItem(deleteItem);
					
					//wifi
					openItem = new SwipeMenuItem(getContext());
					// set item background
					openItem.setBackground(new ColorDrawable(Color.rgb(0x0B, 0x87, 0xD9)));
					// set item width
					openItem.setWidth(dp2px(90));
					// set item title
					openItem.setTitle("WIFI");
					// set item title fontsize
					openItem.setTitleSize(18);
					// set item title font color
					openItem.setTitleColor(Color.WHITE);
					// add to menu
					menu.addMenuItem(openItem);
					
					break;
				}
				
			}
		};
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// The swipe position is used directly as an index into mData, so the list and the
				// adapter rows must stay in the same order.
				final LockDevice lockDevice = mData.get(position);
				// Index 0 means WIFI for view type 1 and upgrade for view type 2; index 1 exists
				// only in type 2 menus and always means WIFI.
				switch (index) {
				case 0:
					if (menu.getViewType() == 1) {
						WifiSettingActivity.actionActivity(getContext(), lockDevice.getDeviceAddress(), lockDevice.getDisplayName(), lockDevice.getDoorId());
					} else if (menu.getViewType() == 2) {
						//固件升级
						mDeviceAddress = lockDevice.getDeviceAddress();
						// Resets the session key and connection flag so the upgrade does not start
						// on the state of an earlier lock.
						AccessConstants.aesRandomKey = null;
						AccessConstants.isConnectDevice = false;

						if (mUpgradeController == null) {
							mUpgradeController = new UpgradeController(getContext(), BtAccessFragment.this);
							mUpgradeController.registerReceiver(getContext());
						}
						// The controller is reused across locks, so the address and door id are
						// reset before each upgrade message load.
						mUpgradeController.setAddress(lockDevice.getDeviceAddress(), lockDevice.getDoorId());
						mUpgradeController.loadUpgradeMsg();
					}
					break;
				case 1://wifi
					WifiSettingActivity.actionActivity(getContext(), lockDevice.getDeviceAddress(), lockDevice.getDisplayName(), lockDevice.getDoorId());
					break;
				}
			}
		});

		hideTips();
	}

	/**
	 * Opens the Wi-Fi settings screen for the given lock with a fixed display name instead of one
	 * taken from a LockDevice.
	 */
	public void temp(String doorMacAddress, long doorId) {
		WifiSettingActivity.actionActivity(getContext(), doorMacAddress, "acme", doorId);
	}

	public void setSourceType(int sourceType) {
		mSourceType = sourceType;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		checkScan(getActivity(), isScanning);
	}

	private MildClickListener mMildClickListener = new MildClickListener() {

		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
				case R.id.btn_settingBt:
					//请求开启蓝牙
					Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
					startActivityForResult(intent, REQUEST_ENABLE_BT);

					break;
				default:
					break;
			}
		}
	};

    /**
     * 未开门刷新UserKeys
     */
    public void showTipsDialog(String title) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(null != title ? title : "提示")
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
						// Tag 1 marks this reload as user-asked, so onRestComplete warns if the
						// reply holds no key for mDeviceAddress; the startup load uses tag 0 and
						// stays silent.
						loadUserKey(1);
                    }
                })

                .create().show();
    }

	/**
	 * Acts only if the tips are visible at call time; after 3 s it animates "y" from 0 to minus
	 * the layout height, then makes the layout invisible so it no longer takes touches.
	 */
	private void hideTips() {
		if (tipsLayout.getVisibility() == View.VISIBLE) {
			// A Handler built with no arguments posts to the current thread's looper, which here
			// is the main thread because initViews runs from onCreateView.
			new Handler().postDelayed(new Runnable() {
				public void run() {

					ObjectAnimator translationY = ObjectAnimator.ofFloat(tipsLayout, "y", 0.0f, -tipsLayout.getHeight());
					translationY.setDuration(300);
					translationY.addListener(new ObjectAnimator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							tipsLayout.setVisibility(View.INVISIBLE);
						}

						@Override
						public void onAnimationCancel(Animator animation) {
						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});
					translationY.start();


				}
			}, 3000); // 3秒后隐藏
		}
	}

	/**
	 * 开启蓝牙服务
	 */
	private void startBtService() {
		// Only resultCode 1 is treated as a started service; unlike the already-bound path in
		// onViewCreated, tipsLayout visibility is not touched here.
		BleHelper.getInstance().setStartBtServiceListener(new BleHelper.StartBtServiceListener() {
			@Override
			public void startBtServiceResult(int resultCode) {
				if (resultCode == 1) {
					//蓝牙是否关闭
					if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
						unableView.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					} else {
						unableView.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						if (mData.size() == 0) {
							checkScan(getActivity(), isScanning);
						}
					}
				}
			}
		});
		// The listener is set before starting, so the result of this start reaches it.
		BleHelper.getInstance().startBleService(getContext());
	}

	/**
	 * 蓝牙扫描
	 */
	private void scanDevice() {
		// 蓝牙扫描
		BleHelper.getInstance().setBleScanListener(new BleHelper.BleScanListener() {
			@Override
			public void bleScanStateResult(int result) {
				// Result 1 marks the scan as running and result 2 as finished; other values are
				// ignored.
				if (result == 1) {
					isScanning = true;
				} else if (result == 2) {
					listView.stopRefresh();
					isScanning = false;
					//扫描完后从缓存加载钥匙
					UserKey userKey = CacheDoorKey.loadCacheDoorkey(getContext());
					if (getContext() != null && userKey != null && userKey.getKeyItems() != null
							&& userKey.getKeyItems().size() != 0) {
						for (int j = 0; j < userKey.getKeyItems().size(); j++) {
							for (int i = 0; i < mData.size(); i++) {
								if (userKey.getKeyItems().get(j).getMacAddress() != null
										&& mData.get(i).getDeviceAddress() != null
										&& userKey.getKeyItems().get(j).getMacAddress()
												.equalsIgnoreCase(mData.get(i).getDeviceAddress())
										&& userKey.getKeyItems().get(j).getKey() != null) {
									mData.get(i).setDisplayName(userKey.getKeyItems().get(j).getDisplayName());
									mData.get(i).setDoorId(userKey.getKeyItems().get(j).getDoorId());
									mData.get(i).setAuthId(userKey.getKeyItems().get(j).getAuthId());
									mData.get(i).setKeyId(userKey.getKeyItems().get(j).getKeyId());
									//方便处理，将keyType也放入LockDevice
									mData.get(i).setKeyType(userKey.getKeyItems().get(j).getKeyType());
									// Type 6 is kept, since bleScanResult's comment marks it as a
									// lock not yet activated; any other device becomes type 3 when
									// the key type is 2 and type 2 otherwise.
									if(mData.get(i).getDeviceType() != 6){
										if (userKey.getKeyItems().get(j).getKeyType() == 2) {
											mData.get(i).setDeviceType((byte) 3);
										} else {
											mData.get(i).setDeviceType((byte) 2);
										}
									}
									mData.get(i).setStartTimeMills(userKey.getKeyItems().get(j).getStartTimeMills());
									mData.get(i).setEndTimeMills(userKey.getKeyItems().get(j).getEndTimeMills());
								}
							}
						}
					}
					// Here the finished scan's results are used: the queue is merged with the
					// found devices, then the first queued device starts the query chain.
					DataUtil.mergeList(mQueryList, mData);
					//从服务器获取 已添加门口机的 配套wifiGuid和门口机在线状态
					loadJudgeWifi();
					//先每台 获取未读
					LockDevice lockDevice = mQueryList.pollFirst();
					if (null != lockDevice && null != lockDevice.getDeviceAddress()) {
						queryMessages(lockDevice.getDeviceAddress(), (byte) 0, null);

					}
				}
			}
		});
		BleHelper.getInstance().scanDevice(true, AccessConstants.COMMON_SCAN_PERIOD, null);
	}

	/**
	 * The isScanning parameter shadows the field, and callers pass the field itself. Without
	 * location permission, a dialog explains the need; confirming stops the spinner and requests
	 * permission, but no scan is started from there.
	 */
	public void checkScan(Context context, boolean isScanning) {
		if (!isScanning) {
			if (!PermissionUtils.hasPermissionForLocation(context)) {
				new AlertDialog.Builder(getContext())
						.setTitle("提示")
						.setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
						.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listView.stopRefresh();
								requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
							}
						})
						.create()
						.show();
			} else {
				// Clearing first means the list holds only devices seen in this scan.
				mData.clear();
				scanDevice();
			}
		}
	}


	/**
	 * Keeps only advertisements whose byte-reversed hex string contains the lock service UUID, and
	 * builds a LockDevice with name, address, version and signal strength.
	 */
	private void bleScanResult(BluetoothDevice device, byte[] scanRecord, int rssi) {
		if (device == null || scanRecord == null) {
			return;
		}

		byte[] bytesV = DataUtil.parseVersion(scanRecord);

		String versionStr = (bytesV[0] & 0xff) + "." + (bytesV[1] & 0xff) + "." + (bytesV[2] & 0xff) + "."
				+ (bytesV[3] & 0xff);
		String hexString = DataUtil.reverseByteArrayToString(scanRecord);
		// Dashes are removed so the UUID can be matched as a plain substring of the hex string
		// built from the scan record.
		String targetUuid = "8D96A006-0001-64C2-0001-9ACC4838521C".replace("-", "");

		if (hexString != null && hexString.contains(targetUuid)) {
			final LockDevice lockDevice = new LockDevice();
			lockDevice.setBtName(device.getName());
			lockDevice.setDeviceAddress(device.getAddress());
			lockDevice.setLockVersion(versionStr);
			lockDevice.setDeviceRssi(rssi);
			if (getContext() != null) {
				// The cache is read only once; after that, mUserKey is refreshed only by the key
				// list reply.
				if (null == mUserKey) {
					mUserKey = CacheDoorKey.loadCacheDoorkey(getContext());
				}
				if (mUserKey != null && mUserKey.getKeyItems() != null && mUserKey.getKeyItems().size() != 0) {
					for (int j = 0; j < mUserKey.getKeyItems().size(); j++) {
						if (mUserKey.getKeyItems().get(j).getMacAddress() != null
								&& device.getAddress() != null && mUserKey.getKeyItems().get(j).getMacAddress()
								.equalsIgnoreCase(device.getAddress())) {
							lockDevice.setDisplayName(mUserKey.getKeyItems().get(j).getDisplayName());
						}
					}
				}
			}


			// A Bluetooth name containing DEVICE_INITTIAL_NAME, compared case-insensitively, gives
			// type 6, and any other name gives type 5; the door status reply later maps both by
			// role.
			if (null != device.getName() && null != AccessConstants.DEVICE_INITTIAL_NAME
					&& device.getName().toLowerCase().contains(AccessConstants.DEVICE_INITTIAL_NAME.toLowerCase())) {
				lockDevice.setDeviceType((byte) 6);//未激活蓝牙锁
			} else {
				lockDevice.setDeviceType((byte) 5);//可激活蓝牙锁
			}
			// Repeated advertisements of the same lock are dropped through LockDevice.equals, but
			// the adapter is notified either way.
			if (!mData.contains(lockDevice)) {
				mData.add(lockDevice);
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 连接门口机, 获取服务, 匹配相应拥有的权限
	 */

	public void openDoor(LockDevice lockDevice) {
		if (lockDevice == null) return;
		final String userKeyAddress = lockDevice.getDeviceAddress();
		if (userKeyAddress == null) {
			return;
		} else {
			// Changing to a different lock clears the connection flag, which belongs to the
			// previous address.
			if (mDeviceAddress != null && !userKeyAddress.equals(mDeviceAddress)) {
				AccessConstants.isConnectDevice = false;
			}
			mLockDevice = lockDevice;
			mDeviceAddress = userKeyAddress;
			//开门
			UserKey userKey = CacheDoorKey.loadCacheDoorkey(getContext());
			if (userKey != null && userKey.getKeyItems() != null
					&& userKey.getKeyItems().size() != 0) {
				for (int j = 0; j < userKey.getKeyItems().size(); j++) {
					if (userKey.getKeyItems().get(j) != null &&
							userKey.getKeyItems().get(j).getMacAddress() != null &&
							userKey.getKeyItems().get(j).getMacAddress()
									.equalsIgnoreCase(userKeyAddress) &&
							userKey.getKeyItems().get(j).getKey() != null) {

						ELog.i("sendCmd.cmd_open_door.", userKey.getKeyItems().get(j).getMacAddress());
						// 8: 开门指令
						CmdHelper.getInstance().sendCmd(userKeyAddress,
								8, (byte) 0x00,
								Base64.decode(userKey.getKeyItems().get(j).getKey(), 0));
						// The listener is set right after sending; the lock's reply arrives later
						// through a characteristic broadcast and then cmdReadResult case 8.
						CmdHelper.getInstance().setCmdReadResultListener(this);

						showProgress("正在开门");
						return;
					}
				}
			}
			showTipsDialog("您尚未获取此门禁的授权钥匙,去获取");
			mAdapter.refreshItem(mLockDevice);//加载中
		}
	}

	/**
	 * 向门禁发送获取当前时间指令
	 */
	public void currTimeCmd(String userKeyAddress) {
		if (userKeyAddress != null) {
            CmdHelper.getInstance().sendCmd(userKeyAddress, 14, (byte) 0x00, new byte[]{(byte) 0x00, (byte) 0x00});
            CmdHelper.getInstance().setCmdReadResultListener(this);
		} else {
			ELog.i(TAG, "sendCurrTimeCmd()...........参数为null");
		}
	}

	/**
	 * 获取门禁钥匙
	 */
	private void loadUserKey(int tag) {
		ListAesUserKeyByUserCommand cmd = new ListAesUserKeyByUserCommand();
        cmd.setPageSize(300);

		ListAesUserKeyRequest request = new ListAesUserKeyRequest(getContext(), cmd);
		request.setTag(tag);
		request.setId(REQUEST_AESUERKEY);
		request.setRestCallback(this);
		executeRequest(request.call());
	}


	/**
	 * Works in two modes: with a null list, it starts a fresh batch for this lock and asks the
	 * server for pending messages; with a list, it sends the lock-filled messages back as inputs,
	 * and the server's reply may carry the next batch.
	 */
	public void queryMessages(String doorMacAddress, byte queryType, List<DoorMessage> arrayMessages) {
		if (doorMacAddress == null) return;
		QueryDoorMessageCommand cmd = new QueryDoorMessageCommand();
		cmd.setHardwareId(doorMacAddress);
		cmd.setUrgent(queryType);
		if (arrayMessages != null) {
			cmd.setInputs(arrayMessages);
		} else {
			//新model
			mQueryMessageManager = new QueryMessageManager();
			mQueryMessageManager.setMacAddress(doorMacAddress);
			mQueryMessageManager.setHasSendCount(0);
			mQueryMessageManager.setHasChangedCount(0);
			mQueryMessageManager.setDoorMessageList(null);
		}
		mQueryMessageManager.setMacAddress(doorMacAddress);

		QueryDoorMessageRequest request = new QueryDoorMessageRequest(getContext(), cmd);
		request.setId(REQUEST_QUERYDOORMESSAGE);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	/**
	 * 从服务器获取 已添加门口机的 配套wifiGuid和门口机在线状态
	 */
	private void loadJudgeWifi() {
		if (mData != null && mData.size() > 0) {
			ArrayList<String> arraylist = new ArrayList<>();
			for (int i = 0; i < mData.size(); i++) {
				if (mData.get(i).getDeviceAddress() != null) {
					arraylist.add(mData.get(i).getDeviceAddress());
				}
			}
			GetDoorAccessByHardwareIdCommand cmd = new GetDoorAccessByHardwareIdCommand();
			cmd.setOrganizationId(EntityHelper.getEntityContextId());
			cmd.setHardwareIds(arraylist);
			GetDoorAccessByHardwareIdRequest request = new GetDoorAccessByHardwareIdRequest(getContext(), cmd);
			request.setId(REQUEST_DOORWIFI);
			request.setRestCallback(this);

			executeRequest(request.call());

		}
	}

	
	/**
	 * 校验同步时间
	 */
	public void verifyTime(String doorMacAddress, long syncTime) {
		if (doorMacAddress == null) return;

		AclinkSyncTimerCommand cmd = new AclinkSyncTimerCommand();
		cmd.setHardwareId(doorMacAddress);
		cmd.setCurrentTime(syncTime);
		SyncTimerRequest request = new SyncTimerRequest(getContext(), cmd);
		request.setId(REQUEST_TIME);
		request.setRestCallback(this);
		executeRequest(request.call());
	}
	
	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		switch (request.getId()) {
		case REQUEST_QUERYDOORMESSAGE:
			if (request == null || response == null) {
				hideProgress();
				return false;
			}
			QueryDoorMessageResponse queryDoorMessageResponse = ((QueryMessagesRestResponse) response).getResponse();
			if (queryDoorMessageResponse == null) break;

			List<DoorMessage> doorMessages = queryDoorMessageResponse.getOutputs();
			//初始化获取
			mQueryMessageManager.setHasSendCount(0);
			mQueryMessageManager.setHasChangedCount(0);
			mQueryMessageManager.setDoorMessageList(doorMessages);
			if (doorMessages != null && doorMessages.size() > 0) {

				String noChangedMac = mQueryMessageManager.getMacAddress();
				// Replies are matched to the manager's MAC, so the current address is moved to
				// that lock before packets are sent.
				if (mDeviceAddress != null && !noChangedMac.equals(mDeviceAddress)) {
					AccessConstants.isConnectDevice = false;
				}
				mDeviceAddress = noChangedMac;
				// Only the packet at index hasSendCount (0 here) is sent now; each
				// characteristic_write broadcast advances the index and sends the next one.
				CmdHelper.getInstance().sendQueryMsgToLock(getContext(), mQueryMessageManager, mQueryMessageManager.getHasSendCount());
				CmdHelper.getInstance().setCmdReadResultListener(this);
			} else {
				// An empty batch moves straight on to the next queued lock; the chain ends once
				// mQueryList is empty.
				if (mQueryList.size() > 0) {
					LockDevice lockDevice = mQueryList.pollFirst();
					if (null != lockDevice && null != lockDevice.getDeviceAddress()) {
						queryMessages(lockDevice.getDeviceAddress(), (byte) 0, null);
					}
				}
			}
			break;
		case REQUEST_AESUERKEY:
			if (response != null) {
				ListAesUserKeyByUserResponse listAesUserKeyResponse = ((ListAesUserKeyRestResponse) response).getResponse();
				if (listAesUserKeyResponse != null) {
					List<AesUserKeyDTO> listAesUserKey = listAesUserKeyResponse.getAesUserKeys();
					// A null list only shows a toast; an empty list still builds and caches an
					// empty key set.
					if (listAesUserKey == null) {
						ToastManager.showToastShort(getContext(), "您没有可用钥匙");
					} else {
						UserKey userKey = new UserKey();
						ArrayList<KeyItem> listKeyItem = new ArrayList<>();
						boolean hasMacAddress = false;
						for (int i = 0; i < listAesUserKey.size(); i++) {
							//初始boolean和string的默认值，方便以后处理
							String hardwareId = listAesUserKey.get(i).getHardwareId();
							String displayName = listAesUserKey.get(i).getDoorName();
							String secret = listAesUserKey.get(i).getSecret();
							// Null numeric fields become 0, so KeyItem never holds a null and
							// later comparisons don't unbox null.
							byte keyType = listAesUserKey.get(i).getKeyType() == null ? 0 :
								listAesUserKey.get(i).getKeyType();
							
							long startMills = listAesUserKey.get(i).getCreateTimeMs() == null ? 0: listAesUserKey.get(i).getCreateTimeMs();
							long endTimeMills = listAesUserKey.get(i).getExpireTimeMs() == null ? 0:  listAesUserKey.get(i).getExpireTimeMs();
							long doorId = listAesUserKey.get(i).getDoorId() == null ? 0 :
								listAesUserKey.get(i).getDoorId();
							long authId = listAesUserKey.get(i).getAuthId() == null ? 0 :
								listAesUserKey.get(i).getAuthId();
							long keyId = listAesUserKey.get(i).getId() == null ? 0 :
								listAesUserKey.get(i).getId();

							// Checked before the null-secret skip below, so an entry for this lock
							// without a secret still counts as owned for the warning.
							if (mDeviceAddress != null && hardwareId != null && hardwareId.equals(mDeviceAddress)) {
								hasMacAddress = true;
							}

							// Entries without a hardware id or a secret are left out of the cached
							// set, so openDoor can never match them.
							if (hardwareId == null ||secret == null) {
								continue;
							}
							KeyItem keyItem = new KeyItem();
							keyItem.setMacAddress(hardwareId);
							keyItem.setDisplayName(displayName);
							keyItem.setKey(secret);
							keyItem.setKeyType(keyType);

							keyItem.setDoorId(doorId);
							keyItem.setAuthId(authId);
							keyItem.setKeyId(keyId);
							keyItem.setStartTimeMills(startMills);
							keyItem.setEndTimeMills(endTimeMills);
							listKeyItem.add(keyItem);
							
						}
						userKey.setKeyItems(listKeyItem);
						// The user id is taken from the first entry, or set to 0 when the list is
						// empty.
						userKey.setUserId(listAesUserKey.size() > 0 ? listAesUserKey.get(0).getUserId() : 0);
						mUserKey = userKey;
						//缓存钥匙串
						CacheDoorKey.cacheDoorkey(getContext(), userKey);
						// Shown only for tag 1, so the silent startup load never warns.
						if (!hasMacAddress && ((ListAesUserKeyRequest)request).getTag() == 1) {
							ToastManager.showToastShort(getContext(), "您没有该门禁的钥匙");
						}
					}

				}
			}
			break;
		case REQUEST_DOORWIFI:
			if (request == null || response == null) {
				hideProgress();
				return false;
			}

			// Role comes from the top level of the reply and applies to the whole user, not to one
			// door.
			long role = ((GetDoorAccessByHardwareIdRestResponse) response).getResponse().getRole();
			List<DoorAccessDTO> doors = ((GetDoorAccessByHardwareIdRestResponse) response).getResponse().getDoors();
			if (doors != null) {
				for (int i = 0; i < doors.size(); i++) {
					for (int j = 0; j < mData.size(); j++) {
						// The top-level role is written to every device on each pass, whether or
						// not its address matches this door.
						mData.get(j).setRole((byte) role);
						if (doors.get(i).getHardwareId() != null
								&& mData.get(j).getDeviceAddress() != null
								&& mData.get(j).getDeviceAddress()
										.equalsIgnoreCase(doors.get(i).getHardwareId())) {
							//门口机在线状态
							if (doors.get(i).getLinkStatus() == 0) {
								mData.get(j).setConnectNet(false);
							} else {
								mData.get(j).setConnectNet(true);
							}
							mData.get(j).setDoorId(doors.get(i).getId());
							mData.get(j).setDisplayName(doors.get(i).getDisplayName());
							// A null per-door role is stored as an upgrade permission of 0.
							byte upgradePermissions = doors.get(i).getRole() == null ? 0 : doors.get(i).getRole();
							mData.get(j).setUpgradePermissions(upgradePermissions);

							//判断是否升级
							String newCode = doors.get(i).getVersion();
							mData.get(j).setNewVersion(newCode);
						}
					}
				}
			}

			// Device types are mapped by role: with role 0, 5 becomes 7 and 6 becomes 8; otherwise
			// 5 becomes 4 and 6 becomes 1. Types 2 and 3 from keys are left as they are; for
			// example, an inactive lock of type 6 with role 0 ends as 8.
			for (int i = 0; i < mData.size(); i++) {
				if (role != 0) {
					mData.get(i).setRole((byte) role);
				}

				//按角色转换设备类型
				if(mData.get(i).getRole() == 0){
					if(mData.get(i).getDeviceType() == 5){
						mData.get(i).setDeviceType((byte) 7);
					}else if(mData.get(i).getDeviceType() == 6){
						mData.get(i).setDeviceType((byte) 8);
					}
				}else{
					if(mData.get(i).getDeviceType() == 5){
						mData.get(i).setDeviceType((byte) 4);
					}else if(mData.get(i).getDeviceType() == 6){
						mData.get(i).setDeviceType((byte) 1);
					}
				}
			}

			// Orders the list by LockDevice's natural ordering before the adapter redraws it.
			Collections.sort(mData);
			mAdapter.notifyDataSetChanged();
			break;
		case REQUEST_TIME:
			if (request == null || response == null) {
				hideProgress();
				return false;
			}
			// Closes the progress shown while the lock's time was being updated after an
			// expired-key reply.
			hideProgress();
			if(((SyncTimerRestResponse) response).getResponse() != null){
				List<DoorMessage> messages = ((SyncTimerRestResponse) response).getResponse().getOutputs();
				//初始化获取
				if (mQueryMessageManager == null) {
					mQueryMessageManager = new QueryMessageManager();
				}
				mQueryMessageManager.setMacAddress(mDeviceAddress);
				mQueryMessageManager.setHasChangedCount(0);
				mQueryMessageManager.setHasSendCount(0);
				mQueryMessageManager.setDoorMessageList(messages);
				if (messages != null && messages.size() > 0) {
					String noChangedMac = mQueryMessageManager.getMacAddress();
					if (mDeviceAddress != null && !noChangedMac.equals(mDeviceAddress)) {
						AccessConstants.isConnectDevice = false;
					}
					mDeviceAddress = noChangedMac;
					CmdHelper.getInstance().sendQueryMsgToLock(getContext(), mQueryMessageManager, mQueryMessageManager.getHasSendCount());
					CmdHelper.getInstance().setCmdReadResultListener(this);
				}
			}
			break;

		default:
			break;
		}

		return true;
	}



	@Override
	public boolean onRestError(RestRequestBase request, int error, String errDesc) {
		boolean handler = false;
		switch (request.getId()) {
		case REQUEST_QUERYDOORMESSAGE:
			hideProgress();
			if (mQueryList.size() > 0) {
				LockDevice lockDevice = mQueryList.pollFirst();
				if (null != lockDevice && null != lockDevice.getDeviceAddress()) {
					queryMessages(lockDevice.getDeviceAddress(), (byte) 0, null);
				}
			}
			handler = true;
			break;
		case REQUEST_AESUERKEY:
			hideProgress();
			break;
		}
		return handler;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

	}
	

	@Override
	public void onResume() {
        super.onResume();
        // Service broadcasts, scan results among them, are received only while the fragment is
        // resumed.
        getContext().registerReceiver(broadcastReceiver, BleConstants.getIntentFilter());
		if (mUpgradeController != null) {
			mUpgradeController.registerReceiver(getContext());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		getContext().unregisterReceiver(broadcastReceiver);
		if (mUpgradeController != null) {
			mUpgradeController.unregisterReceiver(getContext());
		}
	}

	@Override
	public void onDestroy() {
		// The current lock is disconnected before the service is stopped; the adapter-state
		// receiver registered in onViewCreated is released here.
		if (mDeviceAddress != null) {
			AccessConstants.isConnectDevice = false;
			BleHelper.getInstance().disconnectBleDevice(mDeviceAddress);
		}
		getContext().unregisterReceiver(btStateBroadcastReceiver);
		BleHelper.getInstance().stopBleService(getContext());
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful enable changes the views; the list is cleared and rescanned by
		// btStateBroadcastReceiver on STATE_ON.
		if (REQUEST_ENABLE_BT == requestCode && Activity.RESULT_OK == resultCode) {
			unableView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			tipsLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 监听蓝牙开关状态
	 */
	private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as 0; only STATE_OFF and STATE_ON are handled, and the
			// turning-on and turning-off states are ignored.
			switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
				case BluetoothAdapter.STATE_OFF:
					unableView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					tipsLayout.setVisibility(View.INVISIBLE);
					break;
				case BluetoothAdapter.STATE_ON:
					unableView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					tipsLayout.setVisibility(View.VISIBLE);
					mData.clear();
					checkScan(context, isScanning);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 接收蓝牙服务的广播
	 **/
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Dispatches the Bluetooth service's broadcasts by action string; the two
			// unsupported-device actions only show a toast.
			Bundle extras = intent.getExtras();
			String action = intent.getAction();
			if ("com.taltevo.android.plugin.bt.not_supported".equals(action)) {
				ToastManager.showToastShort(getContext(), "您的手机不支持Ble");
				return;
			} else if ("com.taltevo.android.plugin.bt.no_bt_adapter".equals(action)) {
				ToastManager.showToastShort(getContext(), "您的手机没有蓝牙模块");
				return;
			} else if ("com.taltevo.android.plugin.bt.device_found".equals(action)) {
				BluetoothDevice btDeviceCallback = extras.getParcelable("DEVICE");
				int rssiCallback = intent.getExtras().getInt(BluetoothDevice.EXTRA_RSSI);
				byte[] scanRecord = extras.getByteArray("SCAN_RECORD");
				bleScanResult(btDeviceCallback, scanRecord, rssiCallback);
			} else if ("com.taltevo.android.plugin.bt.gatt_connected".equals(action)) {
				ELog.i("device...", "Device connected...");
				// A new connection has no session key yet, so any old key is cleared.
				AccessConstants.isConnectDevice = true;
				AccessConstants.aesRandomKey = null;
			} else if ("com.taltevo.android.plugin.bt.service_discovered".equals(action)) {
				ELog.i("device...", "Device serviceDiscovered1...");
				if (mDeviceAddress != null) {
					List<BleGattService> bluetoothGattServices = BleHelper.getInstance().getServices(mDeviceAddress);
					if (bluetoothGattServices != null) {
						for (int i = 0; i < bluetoothGattServices.size(); i++) {
							if (bluetoothGattServices.get(i).getUuid().toString()
									.equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
								if (mDeviceAddress != null) {
									BleHelper
											.getInstance()
											.listenIndicationChange(
													mDeviceAddress,
													"8D96A006-0001-64C2-0001-9ACC4838521C",
													"8D96B002-0001-64C2-0001-9ACC4838521C");
								} else {
									Toast.makeText(getContext(), "listenIndicationChange.....MAC地址为空",
											Toast.LENGTH_SHORT).show();
								}
								ELog.i("device...", "Device serviceDiscovered0..."
										+ AccessConstants.curCmd);
								// Commands 3 to 6 resume the query batch at hasSendCount, 8
								// retries openDoor with mLockDevice, 13 resends command 13 with no
								// payload, and 14 asks for the lock time again.
								switch (AccessConstants.curCmd) {
								// 3~6: 查询消息相关指令
								case 3:
								case 4:
								case 5:
								case 6:
									if (mQueryMessageManager != null) {
										if (mDeviceAddress != null) {
											if (!mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {
												AccessConstants.isConnectDevice = false;
											}
										}
										mDeviceAddress = mQueryMessageManager.getMacAddress();
										CmdHelper
												.getInstance()
												.sendQueryMsgToLock(getContext(),
														mQueryMessageManager,
														mQueryMessageManager.getHasSendCount());
									} else {
										ELog.i(TAG, "broadcastReceiver..queryMessageManager0 ..NULL");
									}
									break;
								case 8:
									openDoor(mLockDevice);
									break;

								case 13:
									CmdHelper.getInstance().sendCmd(mDeviceAddress,
											13, (byte) 0x00, null);
									CmdHelper.getInstance().setCmdReadResultListener(BtAccessFragment.this);
									break;
								case 14:
									currTimeCmd(mDeviceAddress);
									break;
								default:
									break;
								}
								// Stops searching once the lock service has been handled.
								break;
							}
						}
					}
				}

			} else if ("com.taltevo.android.plugin.bt.gatt_disconnected".equals(action)) {
				// Clears the connection and open-door flags, then hides progress and refreshes the
				// row without a toast, because hasToast is false.
				AccessConstants.isConnectDevice = false;
				CmdHelper.openDoorIsWorking = false;
				ELog.i("device...", "Device disconnected...");
				hideProgress();
				showOpendoorResult(null, false);

			} else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action)
					|| "com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
				// The raw value is parsed and dispatched by CmdHelper, which reports back through
				// cmdReadResult because this fragment was set as its listener.
				byte[] bytes = extras.getByteArray("VALUE");
				PrintUtil.printArray("read..rr.ii..", bytes);
				CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(bytes));
			} else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)) {
				//上一包写入完成，继续发送
				if(null != AccessConstants.aesRandomKey
						&& (AccessConstants.curCmd == 3
						|| AccessConstants.curCmd == 4
						|| AccessConstants.curCmd == 5
						|| AccessConstants.curCmd == 6)) {
					if (mQueryMessageManager != null) {
						int sendCount = mQueryMessageManager.getHasSendCount()+1;
						mQueryMessageManager.setHasSendCount(sendCount);
						if (mDeviceAddress != null) {
							if (!mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {
								AccessConstants.isConnectDevice = false;
							}
						}
						mDeviceAddress = mQueryMessageManager.getMacAddress();
						CmdHelper
								.getInstance()
								.sendQueryMsgToLock(getContext(), mQueryMessageManager,
										mQueryMessageManager.getHasSendCount());
					}else {
						ELog.i(TAG, "broadcastReceiver..queryMessageManager1 ..null");
					}

				} else {
					if (CmdHelper.writeData != null) {
						if (CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
							try {
								BleHelper.getInstance()
									.writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex],
											mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C",
											"8D96B001-0001-64C2-0001-9ACC4838521C");
								CmdHelper.nextWritePackageIndex++;
							} catch (Exception e) {
								// If a write throws, the session is reset and the current command
								// is sent again from the start with no payload.
								AccessConstants.isConnectDevice = false;
								AccessConstants.aesRandomKey = null;
								CmdHelper
									.getInstance()
									.sendCmd(mDeviceAddress,
											AccessConstants.curCmd, (byte) 0x00, null);
							}
						}
					}
				}
			}
		}
	};

	@Override
	public void cmdReadResult(int result, int code, byte cmd, byte sub, Object obj) {
		if (result == 0) {
			ELog.i(TAG, "cmdReadResult...." + cmd + "..." + code);
			switch (cmd) {
			case 3:
			case 4:
			case 5:
			case 6:
				// A query reply is decrypted with the session key and prefixed with cmd and sub;
				// for example, 16 decrypted bytes become an 18-byte array [cmd, sub, b0..b15],
				// which is Base64-encoded into every message in the batch with that cmd.
				byte[] source = (byte[]) obj;
				byte[] source22;
				byte[] temploc = null;
				try {

					PrintUtil.printArray("resolveCmd...query.0.", source);
					source22 = AESUtil.decrypt(source, AccessConstants.aesRandomKey);
					temploc = new byte[source22.length + 2];
					System.arraycopy(source22, 0, temploc, 2, source22.length);
					temploc[0] = cmd;
					temploc[1] = sub;

					PrintUtil.printArray("resolveCmd...query.2.", temploc);
					for (int i = 0; i < mQueryMessageManager.getDoorMessageList().size(); i++) {
						if (cmd == mQueryMessageManager.getDoorMessageList().get(i).getBody().getCmd().byteValue()
								&& temploc != null) {
							// Flag 0 is Base64.DEFAULT, which adds line breaks every 76 output
							// characters.
							String encrypted = Base64.encodeToString(temploc, 0);
							AclinkMessage aclinkMessage = mQueryMessageManager.getDoorMessageList().get(i).getBody();
							if (aclinkMessage != null) {
								aclinkMessage.setEncrypted(encrypted);
								int count = mQueryMessageManager.getHasChangedCount() + 1;
								mQueryMessageManager.setHasChangedCount(count);
							}
						}
					}

					// The batch goes back to the server only once every message has been filled
					// in; when several messages share a cmd, the count can run past the list size,
					// so reaching or passing it sends the batch and starts the count again.
					if (mQueryMessageManager.getHasChangedCount() >= mQueryMessageManager.getDoorMessageList().size()) {
						mQueryMessageManager.setHasChangedCount(0);
						queryMessages(mQueryMessageManager.getMacAddress(), (byte) 0, mQueryMessageManager.getDoorMessageList());
					}
				} catch (Exception e) {
					ELog.i(TAG, "readCmd....query.." + e.toString());
				}
				break;
			case 8:
				// Code 0 is success: it shows a toast, plays a sound and uploads the log. Code 261
				// (expired key) starts a time sync: command 14, then verifyTime, then
				// REQUEST_TIME. Code 16 retries opening; codes not listed leave the UI unchanged.
				switch (code) {
				case 0:
					showOpendoorResult("开门成功", true);
					MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), R.raw.opendoor);
					// The sound plays once.
					mediaPlayer.setLooping(false);
					mediaPlayer.start();


					//上报开门log
					SyncLogHelper helper = new SyncLogHelper(getContext());
					helper.syncLog(mLockDevice);

					break;
				case 261:
					showOpendoorResult("开门失败,钥匙过期", true);
					currTimeCmd(mDeviceAddress);
					showProgress("更新时间中...");
					break;
				case 1024:
					showOpendoorResult("开门失败，钥匙非法", true);
					break;
				case 1025:
					showOpendoorResult("开门失败，钥匙类型非法", true);
					break;
				case 16:
					//重试开门
					openDoor(mLockDevice);
					break;
				case 1026:
					showOpendoorResult("开门失败，kid非法", true);
					break;
				case 1027:
					showOpendoorResult("开门失败，校验失败", true);
					break;
				}
				break;
			case 14:
					hideProgress();
				if (code == 0) {
					// For command 14 with code 0, obj holds the lock time as a boxed int, which is
					// unboxed and widened to long for verifyTime.
					int curTime = (int) obj;
						verifyTime(mDeviceAddress, curTime);

				} else if (code == 16) {
					currTimeCmd(mDeviceAddress);
				}
				break;
			case 13:
				// Code 0 passes the lock's string reply to the upgrade check; code 16 resends the
				// upgrade command data.
				if (code == 0) {
                    if (null != mUpgradeController) {
                        mUpgradeController.upgradeVerify((String) obj);
                    }
				} else if (code == 16) {
                    if (null != mUpgradeController) {
                        mUpgradeController.sendUpgradeCmd(mUpgradeController.upgradeCmdData());
                    }
				}
				break;
			default:
				break;
			}
		} else if (result == 1) {
			// Result 1 resends the packet at the current hasSendCount to the manager's lock,
			// clearing the connection flag if that is a different lock.
			if (mDeviceAddress != null) {
				if (!mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {
					AccessConstants.isConnectDevice = false;
				}
			}
			mDeviceAddress = mQueryMessageManager.getMacAddress();
			CmdHelper
					.getInstance()
					.sendQueryMsgToLock(getContext(), mQueryMessageManager,
							mQueryMessageManager.getHasSendCount());
		}

	}

	/**
	 * A null message with hasToast shows the generic unknown-error text; progress is always hidden
	 * and mLockDevice's row is refreshed.
	 */
	private void showOpendoorResult(String opendoorStr, boolean hasToast) {
		if (hasToast) {
			ToastManager.showToastShort(getContext(), opendoorStr == null ? "未知错误" : opendoorStr);
		}
		hideProgress();
		mAdapter.refreshItem(mLockDevice);//加载中
	}

}
