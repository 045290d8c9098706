/*
 * Singleton that finds nearby Bluetooth door and tikong units, reports them to listeners, and
 * sends them commands through the BleController SDK. loadData fetches the user's door-access
 * groups for the current community and turns each device's devUnique into a scan slot. checkScan
 * then resets the two result lists before scanDevice starts syncing. Each newly seen device is
 * sorted by devType into one of the two lists; with isAutoHuti on, a tikong device is matched
 * against the fetched groups and the cached floor setting, and huti follows either directly or
 * through a floor picker. huti packs floors into bytes and sends them via openDoor with command
 * type "2", behind a progress dialog that closes itself after six seconds at most.
 */
package com.taltevo.android.vendor.modual.accesscontrol.tikong.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.dialog.BottomListViewDialog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByUserRequest;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.DefaultFloor;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.DefaultModel;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByUserCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByUserRestResponse;
import com.taltevo.rest.user.UserCurrentEntityType;
import com.dalrevia.jiarbleaar.BleController;
import com.dalrevia.jiarbleaar.ResultCallback;
import com.dalrevia.jiarbleaar.BleControllerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WanglongController {
	private final String TAG = WanglongController.class.getSimpleName();
	/**
	 * Lazily created by instance() and cleared by destroy(), so the next instance() call after
	 * destroy builds a fresh SDK controller and listener list.
	 */
	private static WanglongController instance;
	private BleController iSDKManager;
	/**
	 * Created or emptied by checkScan before each scan; scanDevice adds to it without a null
	 * check, so it must have run checkScan first.
	 */
	private ArrayList<WanglongDevice> scanTikongDevices;
	private ArrayList<WanglongDevice> scanAccessDevices;
	/**
	 * Upper bound in milliseconds, 6000, on how long showProgress keeps its dialog open before the
	 * handler dismisses it.
	 */
	private final int DIALOG_SHOW_MAX_TIME = 1000 * 6;
	private static final int MSG_WHAT_01 = 1;
	public static final int DEVICE_TIKONG = 1;
	public static final int DEVICE_ACCESS = 2;
	public static final int SCAN_TIME = 3;
	/**
	 * Floor setting loaded by loadData; dataMatch looks in its list for an entry whose groupId
	 * equals a group's id.
	 */
	private DefaultModel mTikongCache;
	private Context mContext;
	/**
	 * Set only by a successful loadData response, before checkScan starts the scan; dataMatch
	 * reads its groups with no null check.
	 */
	private DoorAccessGroupResp mDoorAccessGroupResp;
	protected ProgressDialog mProgressDialog;
	/**
	 * A CopyOnWriteArrayList, so callbacks can loop over it while listeners register or
	 * unregister.
	 */
	private List<WLListener> mListenerList;
	/**
	 * When true, each newly found tikong device goes through dataMatch as soon as it is scanned.
	 */
	private boolean isAutoHuti=false;
	/**
	 * Only MSG_WHAT_01 is handled: it dismisses the progress dialog if it is still showing, acting
	 * as a timeout for huti.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
			case MSG_WHAT_01:
				if (mProgressDialog != null && mProgressDialog.isShowing()){
					mProgressDialog.dismiss();
				}
				break;

			default:
				break;
			}
		}
	};
	
	private WanglongController() {
		init();
	}
	
	public static WanglongController instance() {
		if (instance == null) {
			instance = new WanglongController();
		}
		return instance;
	}
	
	private void init() {
		this.iSDKManager = new BleControllerImpl(TaltevoApp.getContext());
		this.mListenerList = new CopyOnWriteArrayList<>();
	}
	
	public boolean isAutoHuti(){
		return isAutoHuti;
	}

	public void setAutoHuti(boolean isAutoHuti){
		this.isAutoHuti = isAutoHuti;
	}
	
	/**
	 * Adding the same listener twice is ignored, so each registered listener is told of an event
	 * once.
	 */
	public void registerListtener(WLListener listener){
		if (!this.mListenerList.contains(listener)){
			this.mListenerList.add(listener);
		}
	}
	
	public void unRegisterListener(WLListener listener){
		if (this.mListenerList.contains(listener)){
			this.mListenerList.remove(listener);
		}
	}
	
	/**
	 * Stops syncing without a listener, drops pending dismiss messages, and releases the
	 * singleton; mListenerList becomes null, so this instance must not be used afterwards.
	 */
	public void destroy(){
		this.stopScan(null);
		mHandler.removeCallbacksAndMessages(null);
		iSDKManager = null;
		instance=null;
		mListenerList.clear();
		mListenerList=null;
	}
	
	/**
	 * 连上自动呼梯
	 */
	public void autoHuti(Context mContext) {
		// The dialog is built on the old Context, so it is dropped and showProgress rebuilds it on
		// the new one.
		if (this.mContext != mContext) {
			mProgressDialog = null;
		}
		this.mContext = mContext;
		loadData(mContext);
	}
	
	/**
	 * Does nothing when the SDK is released or slots is null; type is passed on to startSync.
	 */
	public void scanDevice(int type, ArrayList<com.dalrevia.jiarbleaar.model.DeviceSlot> slots) {
		if (this.iSDKManager != null) {
			if (slots != null) {
				iSDKManager.startSync(type, -10, slots, new ResultCallback() {
					@Override
					public void onSuccess(String result) {
						Log.i("xxxscan..", result + "...");
						try {
							// Each result is JSON carrying devUnique and devType; the device is
							// deduplicated through contains, which relies on WanglongDevice's
							// equals.
							JSONObject data = new JSONObject(result);
							String devUnique = data.optString("devUnique");
							String devType = data.optString("devType");
							WanglongDevice device = new WanglongDevice();
							device.setDevUnique(devUnique);
							device.setDevType(devType);
							
							// devType "1" goes to the tikong list; any other value, including an
							// empty one, goes to the access list.
							if (devType.equals("1")) {
								if (!scanTikongDevices.contains(device)) {
									scanTikongDevices.add(device);
									Log.i("xxxcccddd00..", scanTikongDevices.size() + "...");
									if(isAutoHuti){
											dataMatch(device, mTikongCache);
									}
								for (WLListener listener : mListenerList) {
									listener.onSuccess(DEVICE_ACCESS, device, result);
								}
								}
							} else {
								if (!scanAccessDevices.contains(device)) {
									scanAccessDevices.add(device);
									for (WLListener listener : mListenerList) {
										listener.onSuccess(DEVICE_ACCESS, device, result);
									}
								}
							}
						} catch (JSONException e) {
							Log.i(TAG, e.toString());
						}
					}

					@Override
					public void onFailed(String reason) {
						// Each sync failure is forwarded to every registered listener.
						for (WLListener listener : mListenerList) {
							listener.onFailed(reason);
						}
					}
				});
			}
		}
	}
	
	/**
	 * The result or reason from stopSync goes to wlListener when given; any exception thrown by
	 * stopSync is caught and dropped.
	 */
	public void stopScan(final WLListener wlListener) {
		if (this.iSDKManager != null) {
			try {
				iSDKManager.stopSync(new ResultCallback() {
					@Override
					public void onSuccess(String result) {
						if (wlListener != null)
							wlListener.onSuccess(0, null, result);
					}
					
					@Override
					public void onFailed(String reason) {
						if (wlListener != null)
							wlListener.onFailed(reason);
					}
				});
			} catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * 开门
	 * 
	 * @param devUnique 设备外部唯一id
	 * @param userId    用户id
	 * @param keyU      门禁的秘钥
	 * @param commandType 指令类型
	 * @param command 指令
	 * @param openListener
	 */
	public void openDoor(String devUnique, String userId, String keyU, String commandType, byte[] command,  final WLListener openListener) {
		Log.i("opendoor..", devUnique + "..." + commandType);
		// command is not checked here, so a null byte array is passed straight to sendCommand.
		if (devUnique != null && userId != null && keyU != null && commandType != null) {
			iSDKManager.sendCommand(devUnique, userId, keyU, commandType, command, new ResultCallback() {

				@Override
				public void onSuccess(String result) {
					if (openListener != null)
						openListener.onSuccess(0, null, result);
				}

				@Override
				public void onFailed(String reason) {
					openListener.onFailed(reason);
				}

			});
		}else{
			ToastManager.showToastShort(mContext, "设备数据为空，开门失败");
		}
	}

	private void huti(String devUnique, String keyU,String floor,List<FloorDTO> floors) {
		// All four arguments must be non-null; otherwise only an error toast is shown and nothing
		// is sent.
		if (devUnique != null && keyU != null&&floor!=null&&floors!=null) {
			
			showProgress("正在呼梯...");

			// The current user's id is turned into text by appending "", so a numeric id 42
			// becomes "42".
			String userId =UserCacheSupport.get(TaltevoApp.getContext()).getId()+"";
			 // Byte.parseByte accepts only decimal text from -128 to 127. A floor such as "B1" or
			 // "200" throws NumberFormatException, which ends the call with an error toast.
			 byte nowfloor;
			 byte[] openLevels = new byte[floors.size()];
			 try {
			 nowfloor = Byte.parseByte(floor);
			 for(int i=0;i<floors.size();i++){
				 if (floors.get(i).getFloor()!=null) {
					 openLevels[i] = Byte.parseByte(floors.get(i).getFloor());
				}else{
					// A floor entry with no floor text is sent as level 1.
					openLevels[i]=1;
				}
			 }
			 } catch (NumberFormatException e) {
				 hideProgress();
				 ToastManager.show(mContext, "参数错误");
				 return;
			 }
			 // Header is the current floor, the first allowed level, then the level count; floors
			 // must not be empty, or openLevels[0] throws.
			 byte[] openTopinfo = {nowfloor, openLevels[0],(byte) openLevels.length}; // 梯控指令数据包
			 
			 // The packet is the header followed by every level: floor "3" with floors "1" and "5"
			 // gives header {3, 1, 2} and packet {3, 1, 2, 1, 5}.
			 byte[] openTopinfoAll = new byte[openTopinfo.length + openLevels.length];
			 System.arraycopy(openTopinfo, 0, openTopinfoAll, 0, openTopinfo.length);
			 System.arraycopy(openLevels, 0, openTopinfoAll, openTopinfo.length, openLevels.length);
			openDoor(devUnique,  userId, keyU, "2",openTopinfoAll, new WLListener() {
				
				@Override
				public void onSuccess(int type, WanglongDevice device, String msg) {
					hideProgress();
					ToastManager.showToastShort(TaltevoApp.getContext(), "呼梯成功");
					Log.i("hutixxxxSS222222..", "onSucxxx..."+msg);
				}
				
				@Override
				public void onFailed(String errMsg) {
					Log.i("hutixxxxSS33333..", "onFailedxxxxxxxxxxx");
					hideProgress();
					ToastManager.showToastShort(TaltevoApp.getContext(), "呼梯失败.."+errMsg);
				}
			});
		}else{
			ToastManager.show(mContext, "参数错误");
		}
	}

	/**
	 * A null or empty slot list starts no scan and leaves the earlier results in place.
	 */
	private void checkScan(ArrayList<com.dalrevia.jiarbleaar.model.DeviceSlot> slots){
		if (slots != null && slots.size() != 0) {
			if (scanTikongDevices == null) {
				scanTikongDevices = new ArrayList<>();
			} else {
				scanTikongDevices.clear();
			}

			if (scanAccessDevices == null) {
				scanAccessDevices = new ArrayList<>();
			} else {
				scanAccessDevices.clear();
			}
			Log.i("xxxcccddd11..", slots.size() + "..." + (scanTikongDevices == null));
			scanDevice(SCAN_TIME, slots);
		}
	}

	public List<WanglongDevice> getScanTikongDevices() {
		return scanTikongDevices;
	}

	public List<WanglongDevice> getScanAcDevices() {
		return scanAccessDevices;
	}
	
	/**
	 * Stops at the first group holding a device whose devUnique matches the scanned one; groups
	 * later in the list are not checked.
	 */
	private void dataMatch(WanglongDevice device, DefaultModel model){
		List<DoorAccessGroupDTO> dtos = mDoorAccessGroupResp.getGroups();
		if (dtos!=null&&dtos.size()>0) {
			
		for(int a=0;a<dtos.size();a++){
			DoorAccessGroupDTO doorAccessGroupDTO = dtos.get(a);
			List<DoorAccessDeviceDTO>devices = doorAccessGroupDTO.getDevices();
			if (devices!=null&&devices.size()>0) {
				//如果扫描到的设备与记录中的设备匹配
			for(int b = 0;b<devices.size();b++){
			if (device.getDevUnique().equals(devices.get(b).getDevUnique())) {
					if (model!=null&&model.getList()!=null&&model.getList().size()>0) {
						//判断缓存中是否有与之对应的楼层
						for(int c=0;c<model.getList().size();c++){
							DefaultFloor floor = model.getList().get(c);
							Log.i("hutihuti...", floor.getGroupId()+"...."+doorAccessGroupDTO.getId()+"...."+(floor.getGroupId()==doorAccessGroupDTO.getId()));
							Log.i("hutihuti000...",doorAccessGroupDTO.getKeyU()+"....");
							// A cached floor for this group sends the command at once; with no
							// match the user picks a floor from the sheet below.
							if (floor.getGroupId()==doorAccessGroupDTO.getId()) {
								huti(device.getDevUnique(), doorAccessGroupDTO.getKeyU(),floor.getFloorDTO().getFloor(),doorAccessGroupDTO.getFloors());
								return;
							}
						}
					}
					//选择楼层
					showChoosenFloorSheet(doorAccessGroupDTO.getGroupName(),device.getDevUnique(),doorAccessGroupDTO.getKeyU(),doorAccessGroupDTO.getFloors());
					return;
				}
			}
			}
		}
		}
	}
	
	/**
	 * Also reloads mTikongCache first, so dataMatch uses the floor setting that was saved most
	 * recently.
	 */
	public void loadData(final Context mContext) {
		this.mTikongCache = CacheDoorKey.loadTikongSetting(mContext);

		ListDoorAccessByUserCommand cmd = new ListDoorAccessByUserCommand();
		cmd.setNamespaceId(999918);
		cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
		cmd.setOwnerId(CommunityHelper.getCommunityId());
		ListDoorAccessByUserRequest mDoorAccessByFloorRequest = new ListDoorAccessByUserRequest(mContext, cmd);
		mDoorAccessByFloorRequest.setRestCallback(new RestCallback() {
			@Override
			public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
				if (response != null) {
					// Each group device becomes a slot whose mac is its devUnique, so the scan
					// looks only for units the user has access to.
					if (request == null || response == null) {
						return false;
					}

					if (((ListDoorAccessByUserRestResponse)response).getResponse() != null
							&& ((ListDoorAccessByUserRestResponse)response).getResponse().getGroups() != null) {
						// mDoorAccessGroupResp is only replaced when the response has a groups
						// list; an empty list still runs checkScan, which then does nothing.
						mDoorAccessGroupResp = ((ListDoorAccessByUserRestResponse)response).getResponse();
						List<DoorAccessGroupDTO> dtos = mDoorAccessGroupResp.getGroups();
						ArrayList<com.dalrevia.jiarbleaar.model.DeviceSlot> slots = new ArrayList<>();
						if (dtos!=null&&dtos.size()>0) {
							for(int a=0;a<dtos.size();a++){
								List<DoorAccessDeviceDTO>devices = dtos.get(a).getDevices();
								if (devices!=null&&devices.size()>0) {
									for(int b = 0;b<devices.size();b++){
										DoorAccessDeviceDTO doorAccessDeviceDTO = devices.get(b);
										com.dalrevia.jiarbleaar.model.DeviceSlot slot = new com.dalrevia.jiarbleaar.model.DeviceSlot();
										slot.setMac(doorAccessDeviceDTO.getDevUnique());
										slot.setIndex(85);
										slots.add(slot);
									}
								}
							}
						}
						checkScan(slots);
						// 缓存以上门禁数据
						CacheDoorKey.cacheWanglongDoorkey1(mContext, mDoorAccessGroupResp);
					}
				}
				// Returns true for every non-null response, including one without groups;
				// onRestError returns false and ignores the error.
				return true;
			}

			@Override
			public boolean onRestError(RestRequestBase request, int errorCode, String message) {
				
				
				return false;
			}

			@Override
			public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
				
			}
		});
		RestRequestManager.addRequest(mDoorAccessByFloorRequest.call(), this);
	}
	
	public void showProgress(String hint) {
		// Without a Context, set by autoHuti, no dialog is shown, though huti still sends its
		// command.
		if (hint != null && mContext != null) {
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(mContext);
			}
			mProgressDialog.setMessage(hint);
			mProgressDialog.setCanceledOnTouchOutside(false);
			// Back-key presses are consumed so the user cannot close the dialog while the command
			// is running; the timed message or hideProgress closes it.
			mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					} else {
						return false;
					}
				}
			});
			mProgressDialog.show();
			// Each call schedules its own dismiss message after DIALOG_SHOW_MAX_TIME; destroy
			// removes any still pending.
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					mHandler.sendEmptyMessage(MSG_WHAT_01);
				}
			}, DIALOG_SHOW_MAX_TIME);
		}
	}
	
	public void hideProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	private void showChoosenFloorSheet(String groupName,String devUnique,String keyU,List<FloorDTO> floors) {
		if (floors != null && floors.size() != 0) {
			// Choosing a row sends the command with that row's floor as the current floor and the
			// whole list as the allowed levels.
			new BottomListViewDialog(mContext,groupName,floors, new BottomListViewDialog.OnBottomDialogClickListener() {
				@Override
				public void onClick(int position, FloorDTO dto) {
					huti(devUnique,keyU,dto.getFloor(),floors);
				}
			}).show();
		}else{
			ToastManager.showToastShort(mContext, "无可用楼层!");
		}

	}

	/**
	 * Scan results, command results and stop results all arrive here; type is 0 with a null device
	 * for command and stop results.
	 */
	public interface WLListener {
		public void onSuccess(int type, WanglongDevice device, String msg);
		public void onFailed(String errMsg);
	}
}
