/*
 * Loads the current user's door-access groups for the current community and turns every device in
 * them into a Bluetooth scan target. It then sorts scan results into elevator-control (tikong) and
 * door-access lists, and passes each new device or scan failure to the registered WLListener
 * objects. When auto call is on, a scanned elevator device is matched back to its group. A cached
 * floor for that group triggers the call at once; otherwise a bottom sheet lets the user pick a
 * floor. The call is packed into bytes and sent through openDoor with mode "2", behind a progress
 * dialog that the result or a timer closes. autoHuti or loadData must run before scan results
 * arrive so that the response, the cached floors and both result lists exist.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong.controller;

import com.dalrevia.jiarbleaar.BleController;
import com.dalrevia.jiarbleaar.BleControllerImpl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.taltevo.aclink.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByUserCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByUserRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.tikong.BottomListViewDialog;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultFloor;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserCurrentEntityType;
import com.dalrevia.jiarbleaar.ResultCallback;
import com.dalrevia.jiarbleaar.model.DeviceSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
    提供扫描与开门操作
 */
public class WanglongController {

    public static final String TAG = "WanglongController";
    /**
     * Milliseconds, because showProgress passes it to postDelayed: a progress dialog is closed at
     * the latest six seconds after it is shown.
     */
    public static final int DIALOG_SHOW_MAX_TIME = 6000;
    public static final int MSG_WHAT_01 = 1;
    /**
     * The handler is bound to the looper of the thread that builds the controller. On MSG_WHAT_01
     * it dismisses the progress dialog if it is still showing, so a call with no reply does not
     * leave the dialog up.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_01){
                if (mProgressDialog != null && mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
            }
        }
    };
    public static final int DEVICE_TIKONG = 1;
    public static final int DEVICE_ACCESS = 2;
    /**
     * Scan duration that checkScan hands to startSync.
     */
    public static final int SCAN_TIME = 3;
    /**
     * Shared instance; destroy sets it back to null, so the next instance() call builds a new
     * controller with a new BLE object.
     */
    public static WanglongController instance;
    /**
     * Null until the first non-empty device list is loaded. It is emptied at the start of each
     * scan and filled by the scan callback.
     */
    public ArrayList<WanglongDevice> scanTikongDevices;
    public ArrayList<WanglongDevice> scanAccessDevices;
    public Context mContext;
    /**
     * Last group response with groups. checkAutoHuti reads it, so auto call needs a completed
     * loadData first.
     */
    public DoorAccessGroupResp mDoorAccessGroupResp;
    public BleController iSDKManager;
    /**
     * A copy-on-write list lets listeners register or unregister while a scan callback is
     * iterating over it, without a ConcurrentModificationException.
     */
    public List<WLListener> mListenerList;
    /*
    梯控类
     */
    public DefaultModel mTikongCache;

    public ProgressDialog mProgressDialog;
    /**
     * When true, each newly found elevator device goes through checkAutoHuti before listeners are
     * told.
     */
    public boolean isAutoHuti = false;

    public WanglongController() {
        init();
    }

    private void init(){
        iSDKManager = new BleControllerImpl(ModuleApplication.getContext());
        mListenerList = new CopyOnWriteArrayList<>();
    }

    /**
     * 单例获取对象
     */
    public static WanglongController instance(){
        // Built lazily on first use; later calls return the same object until destroy clears it.
        if (instance == null) {
            instance = new WanglongController();
        }
        return instance;
    }

    /**
     * 开启自动扫描请加载门禁，以便匹配扫描
     * 执行加载权限,加载梯控信息
     */
    public void autoHuti(Context context){
        // mContext is kept for toasts, the floor dialog and the progress dialog, so it should be
        // an Activity context that is still alive; a dialog made for another context is dropped.
        if (mContext != context) {
            mProgressDialog = null;
        }
        mContext = context;
        loadData(context);
    }

    public void loadData(Context context){
        /*
        加载本地缓存的Tikong数据
         */
        mTikongCache = CacheAccessControl.loadTikongSetting(context);

        // The listing is scoped to the app's namespace and the community currently selected.
        ListDoorAccessByUserCommand cmd = new ListDoorAccessByUserCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());

        ListDoorAccessByUserRequest request = new ListDoorAccessByUserRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response == null) {
                    return true;
                }

                if (request == null || response == null) {
                    return false;
                }

                ListDoorAccessByUserRestResponse ret = (ListDoorAccessByUserRestResponse) response;
                // A body with no groups ends here: no scan starts, nothing is cached, and any
                // earlier mDoorAccessGroupResp is kept.
                if (ret.getResponse() == null || ret.getResponse().getGroups() == null){
                    return true;
                }

                mDoorAccessGroupResp = ret.getResponse();
                List<DoorAccessGroupDTO> groups = mDoorAccessGroupResp.getGroups();

                // Flattens the devices of every group into one scan list, using devUnique as the
                // MAC. For example, groups with 3 and 2 devices give 5 slots, and a device listed
                // in two groups appears twice.
                ArrayList<DeviceSlot> devices = new ArrayList<>();
                if (groups != null && groups.size() > 0){
                    for (int i = 0; i < groups.size(); i++) {
                        DoorAccessGroupDTO groupDTO = groups.get(i);
                        List<DoorAccessDeviceDTO> doorAccessDeviceDTOS = groupDTO.getDevices();
                        if (doorAccessDeviceDTOS != null && doorAccessDeviceDTOS.size() > 0){
                            for (int j = 0; j < doorAccessDeviceDTOS.size(); j++) {
                                DoorAccessDeviceDTO devDTO = doorAccessDeviceDTOS.get(j);
                                DeviceSlot device = new DeviceSlot();
                                device.setMac(devDTO.getDevUnique());
                                device.setIndex(85);
                                devices.add(device);
                            }
                        }
                    }
                }

                // 开启扫描
                checkScan(devices);
                // 缓存钥匙数据
                CacheAccessControl.cacheWanglongDoorkey1(context, mDoorAccessGroupResp);

                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
                // Errors return false and start no scan.
                return false;
            }
        });

        // The request is queued with this controller as its tag.
        RestRequestManager.addRequest(request.call(), this);

    }

    private void checkScan(ArrayList<DeviceSlot> devices){
        // An empty device list leaves both result lists as they were and starts no scan.
        if (devices == null || devices.size() == 0){
            return;
        }
        // Both lists are reset per scan, so the contains checks in the scan callback only skip
        // repeats within the same scan.
        if (scanTikongDevices == null){
            scanTikongDevices = new ArrayList<>();
        }else {
            scanTikongDevices.clear();
        }
        if (scanAccessDevices == null){
            scanAccessDevices = new ArrayList<>();
        }else {
            scanAccessDevices.clear();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(devices.size() + "...").append(scanTikongDevices == null);

        scanDevice(SCAN_TIME, devices);
    }

    /*
      @param scanTime 扫描时长
     */
    public void scanDevice(int scanTime, ArrayList<DeviceSlot> devices){
        if (iSDKManager == null || devices == null){
            return;
        }
        // Each device found arrives as a separate onSuccess call, so this callback can run several
        // times per scan. It needs checkScan to have created both lists.
        iSDKManager.startSync(scanTime, -10, devices, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                StringBuilder sb = new StringBuilder();
                sb.append(result + "...");
                try {
                    // Each result is read as JSON with devUnique and devType fields. A result
                    // without devType does not equal "1" and is treated as door access.
                    JSONObject object = new JSONObject(result);
                    String devUnique = object.optString("devUnique");
                    String devType = object.optString("devType");
                    WanglongDevice wanglongDevice = new WanglongDevice();
                    wanglongDevice.setDevUnique(devUnique);
                    wanglongDevice.setDevType(devType);

                    // Only devType "1" goes to the elevator list; every other value goes to the
                    // access list.
                    if (devType.equals("1")){
                        /*
                        扫描到梯控
                         */
                        if (!scanTikongDevices.contains(wanglongDevice)){
                            scanTikongDevices.add(wanglongDevice);

                            sb.append(scanTikongDevices.size() + "...");
                            // The auto call is started before the listeners hear about the device.
                            if (isAutoHuti){
                                checkAutoHuti(wanglongDevice, mTikongCache);
                            }

                            for (WLListener wlListener : mListenerList){
                                wlListener.onSuccess(DEVICE_ACCESS, wanglongDevice, result);
                            }
                        }
                    }else {
                        /*
                        扫描到门禁
                         */
                        if (!scanAccessDevices.contains(wanglongDevice)){
                            scanAccessDevices.add(wanglongDevice);

                            for (WLListener wlListener : mListenerList){
                                wlListener.onSuccess(DEVICE_ACCESS, wanglongDevice, result);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A result that is not valid JSON is dropped, and no listener is told about
                    // it.
                    e.toString();
                }
            }

            @Override
            public void onFailed(String errMessage) {
                // Scan failures go to every registered listener.
                for (WLListener wlListener : mListenerList){
                    wlListener.onFailed(errMessage);
                }
            }
        });
    }

    /**
     * 扫描到梯控后检查是否满足自动呼梯
     * @param device 扫描到的梯控信息(扫描的key)
     * @param mTikongCache 缓存的梯控信息
     */
    private void checkAutoHuti(WanglongDevice device, DefaultModel mTikongCache){
        // Needs the response stored by loadData; the group list is searched for the scanned
        // devUnique.
        List<DoorAccessGroupDTO> groups = mDoorAccessGroupResp.getGroups();
        if (groups == null || groups.size() <= 0){
            return;
        }
        // The first group that contains the scanned device decides the action, even if later
        // groups also list it.
        for (int i = 0; i < groups.size(); i++) {
            DoorAccessGroupDTO groupDTO = groups.get(i);
            List<DoorAccessDeviceDTO> doorAccessDeviceDTOS = groupDTO.getDevices();
            if (doorAccessDeviceDTOS == null || doorAccessDeviceDTOS.size() <= 0){
                continue;
            }
            for (int j = 0; j < doorAccessDeviceDTOS.size(); j++) {
                DoorAccessDeviceDTO devDTO = doorAccessDeviceDTOS.get(j);
                if (device.getDevUnique().equals(devDTO.getDevUnique())){
                    // 有此扫描到的梯控匹配信息
                    // 判断此梯控信息是否有缓存

                    if (mTikongCache != null && mTikongCache.getList() != null && mTikongCache.getList().size() > 0){
                        /*确定缓存中是否有相同的groupId的梯控信息*/
                        for (int k = 0; k < mTikongCache.getList().size(); k++) {
                            DefaultFloor defaultFloor = mTikongCache.getList().get(k);
                            StringBuilder sb = new StringBuilder();
                            sb.append(defaultFloor.getGroupId() + "....").append(groupDTO.getId() + "....").append(defaultFloor.getGroupId() == groupDTO.getId().longValue());
                            if (defaultFloor.getGroupId() == groupDTO.getId().longValue()){
                                huti(device.getDevUnique(), groupDTO.getKeyU(), defaultFloor.getFloorDTO().getFloor(), groupDTO.getFloors());
                                return;
                            }
                        }
                    }
                    // With no cache, or no cached entry for this group, the user picks a floor
                    // from the group's list.
                    showChoosenFloorSheet(groupDTO.getGroupName(), device.getDevUnique(),groupDTO.getKeyU(), groupDTO.getFloors());
                    return;
                }
            }
        }
    }

    /**
     * 开门命令，需要currentFloor 和 floors参数
     *
     * @param devId        开门设备的devUnique
     * @param keyU         钥匙
     * @param choosenFloor 呼梯的楼层
     * @param floor        统共的楼层
     */
    private void huti(final String devId, String keyU, String choosenFloor, List<FloorDTO> floor) {
        // Every argument is needed to build the packet; a missing one only shows a toast and sends
        // nothing.
        if (devId == null || keyU == null || choosenFloor == null || floor == null || floor.isEmpty()) {
            ToastManager.show(mContext, "参数错误");
            return;
        }

        showProgress("正在呼梯...");
        // The user id is sent as decimal text.
        String uid = "" + UserCacheSupport.get(ModuleApplication.getContext()).getId();

        // Byte.parseByte throws NumberFormatException for text that is not a number or lies
        // outside -128..127; that ends the call with an error toast.
        byte CurrentFloor;
        byte[] Floor = new byte[floor.size()];
        try {
            CurrentFloor = Byte.parseByte(choosenFloor);
            for(int i=0; i<floor.size(); i++){
                if (floor.get(i).getFloor() != null) {
                    Floor[i] = Byte.parseByte(floor.get(i).getFloor());
                } else {
                    // A floor with no value is encoded as 1.
                    Floor[i] = 1;
                }
            }
        } catch (NumberFormatException e) {
            hideProgress();
            ToastManager.show(mContext, "参数错误");
            return;
        }
        // Packet layout: chosen floor, the group's first floor, the floor count, then all floors.
        // For example, chosen "5" with floors "1","2","3" gives bytes 5,1,3,1,2,3.
        byte[] frontData = new byte[3];
        frontData[0] = CurrentFloor;
        // Floor[0] needs at least one floor; an empty list is rejected by the check above.
        frontData[1] = Floor[0];
        // The count is cast to a byte, so 128 floors would be sent as -128.
        frontData[2] = (byte)Floor.length;

        byte[] hutiData = new byte[frontData.length + Floor.length];
        System.arraycopy(frontData, 0, hutiData, 0, frontData.length);
        System.arraycopy(Floor, 0, hutiData, frontData.length, Floor.length);

        // Mode "2" is the elevator-call mode listed in openDoor's notes. Both outcomes close the
        // dialog and show a short toast.
        openDoor(devId, uid, keyU, "2", hutiData, new WLListener() {
            @Override
            public void onSuccess(int deviceType, WanglongDevice devID, String result) {
                hideProgress();
                ToastManager.showToastShort(ModuleApplication.getContext(), "呼梯成功");
            }

            @Override
            public void onFailed(String errMessage) {
                hideProgress();
                ToastManager.showToastShort(ModuleApplication.getContext(), "呼梯失败.." + errMessage);
            }
        });
    }

    /*
      选择楼层确定梯控
     */
    private void showChoosenFloorSheet(String groupName, final String devUnique, final String keyU, final List<FloorDTO> floorDTOS){
        // An empty floor list shows a toast instead of an empty sheet.
        if (floorDTOS == null || floorDTOS.size() == 0){
            ToastManager.showToastShort(mContext, "无可用楼层!");
            return;
        }

        // Choosing a row calls huti with that row's floor and the group's full floor list.
        final BottomListViewDialog bottomListViewDialog = new BottomListViewDialog(mContext, groupName, floorDTOS, (parent, floor) -> huti(devUnique, keyU, floor.getFloor(), floorDTOS));
        bottomListViewDialog.show();
    }

    /*
    1、devId:设备号
    2、uid:开门者的用户ID
    3、keyU:钥匙，必填
    4、openMode:开门模式，2：呼梯
    5、openData:开门数据
     */
    public void openDoor(String devId, String uid, String keyU, String openMode, byte[] openData, final WLListener openListener) {
        String log = "";
        log = devId + "..." + openMode;
        // openData is not checked here and is passed on as given.
        if (devId == null || uid == null || keyU == null || openMode == null) {
            ToastManager.showToastShort(mContext, "设备数据为空，开门失败");
            return;
        }
        iSDKManager.sendCommand(devId, uid, keyU, openMode, openData, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Success is reported with device type 0 and a null device, since the reply only
                // carries the result text.
                if (openListener != null)
                    openListener.onSuccess(0, null, result);
            }

            @Override
            public void onFailed(String errMessage) {
                openListener.onFailed(errMessage);
            }
        });
    }

    public interface WLListener{
        void onSuccess(int deviceType, WanglongDevice device, String result);

        void onFailed(String errMessage);
    }

    public List<WanglongDevice> getScanAcDevices(){
        return scanAccessDevices;
    }

    public List<WanglongDevice> getScanTikongDevices(){
        return scanTikongDevices;
    }

    public void stopScan(){

    }

    public void destroy(){
        stopScan();
        // Removes any pending dismiss timer so it cannot fire after teardown.
        mHandler.removeCallbacksAndMessages(null);
        iSDKManager = null;
        instance = null;
        mListenerList.clear();
        // After this the old object cannot register or unregister listeners; callers must use
        // instance() to get a new one.
        mListenerList = null;
    }

    public void showProgress(String message){
        if (message == null || mContext == null)
            return;

        // The dialog is reused while the context stays the same; autoHuti drops it when the
        // context changes.
        if (mProgressDialog == null){
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The back key is swallowed and outside touches are ignored, so the dialog closes only
        // through hideProgress or the timer.
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                return false;
            }
        });
        mProgressDialog.show();
        // Each show schedules its own timed dismiss through the handler's MSG_WHAT_01 branch.
        mHandler.postDelayed(()->{
            mHandler.sendEmptyMessage(MSG_WHAT_01);
        } , DIALOG_SHOW_MAX_TIME);
    }

    public void hideProgress(){
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    public void registerListtener(WLListener wlListener){
        // Registering the same listener twice has no effect.
        if (!mListenerList.contains(wlListener)){
            mListenerList.add(wlListener);
        }
    }

    public void unRegisterListener(WLListener wlListener){
        if (mListenerList.contains(wlListener)){
            mListenerList.remove(wlListener);
        }
    }

    /**
     * Both getters return the same flag.
     */
    public boolean isAutoHuti() {
        return isAutoHuti;
    }

    public boolean getAutoHuti() {
        return isAutoHuti;
    }

    /**
     * Set this before a scan starts; it is read only when an elevator device is found.
     */
    public void setAutoHuti(boolean autoHuti) {
        isAutoHuti = autoHuti;
    }
}
