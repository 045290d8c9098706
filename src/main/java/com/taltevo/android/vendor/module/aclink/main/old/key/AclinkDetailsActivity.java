/*
 * Shows the details of one door access key and lets the user open that door by Bluetooth or
 * remotely, or view its QR code. onCreate reads the intent extras, builds the views in a loading
 * state, and asks the server for the key info by auth id. onRestComplete passes the reply to
 * bindView, which stores the capability flags, Bluetooth secret, QR data and hotline in fields and
 * then shows or hides views on the UI thread. The shared click listener acts on those fields:
 * Bluetooth opening goes through AclinkController and reports back through aclinkControl, and
 * remote opening sends a second request that is told apart by its request id. A Bluetooth state
 * receiver lives from onCreate to onDestroy, and screenshot detection runs only for keys that
 * support QR.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType;
import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand;
import com.taltevo.android.vendor.modual.onecard.rest.GetUserKeyInfoRequest;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse;
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.utils.ScreenshotDetector;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.cache.SyncLogHelper;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity;
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;
import com.taltevo.android.vendor.module.aclink.main.old.FaceAccessFragment1;
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙详情
 */
public class AclinkDetailsActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback, RestCallback {
    public final String TAG = AclinkDetailsActivity.class.getSimpleName();
    /**
     * Intent extra keys, written by actionActivity and read back by parseArguments, so both sides
     * must use the same constants.
     */
    public static final String EXTRA_DTO = "dto";
    public static final String EXTRA_BACKGROUND = "background";
    public static final String EXTRA_BACKGROUND_COLOR = "color";
    public static final String EXTRA_DEVICE = "device";

    /**
     * Ids stamped on each request so that onRestComplete and onRestError can tell the key-info
     * reply from the remote-open reply.
     */
    public final int REQUEST_DETAILS = 1;
    public final int REQUEST_REMOTE = 2;

    /**
     * Drawable resource for the container background. A value of 0 leaves the layout's own
     * background.
     */
    public int mBackgroundId;
    /**
     * Nearby BLE device handed in by the caller. When it is null, either Bluetooth button only
     * toasts that the door is not nearby.
     */
    public BleDevice mBleDevice;
    /**
     * Text color for the authorize label. A value of 0 keeps the layout color.
     */
    public int mBackgroundColor;
    /**
     * QR section of the key-info reply. It supplies the door name, the validity text and the QR
     * image, and its driver decides between openDoor and openDoorV2.
     */
    public DoorAccessQRKeyDTO mDoorAccessQRKeyDTO;
    /**
     * Key passed in the intent. Its id is the auth id sent by both requests.
     */
    public DoorAuthLiteDTO mDoorAuthLiteDTO;
    public LinearLayout mContainer;
    public FrameLayout mTopLayout;
    public ImageView mQrImg;
    public TextView mTvName;
    public TextView mTvCompany;
    public TextView mTvTime;
    public TextView mTvCount;
    public TextView mAuthorize;
    public UiProgress mUiProgress;
    public Button mBtnBt;
    public Button mBtnBt1;
    public Button mBtnRemote;
    public LinearLayout mLayoutAuthorize;
    public LinearLayout mLayoutFace;
    public LinearLayout mLayoutTempAuth;
    public LinearLayout mLayoutShowHotline;
    public TextView mTvHotline;
    public RelativeLayout mLayoutTempTime;
    public View mLineDot;

    /**
     * Capability flags copied from the reply in bindView. A null field becomes 0, and only the
     * value 1 turns a feature on.
     */
    public byte isSupportQR;
    public byte isSupportRemote;
    public byte isSupportTempAuth;
    public byte isSupportFaceOpen;
    public byte isAuthByCount;
    /**
     * Limits handed to AuthorizeTempActivity. maxAuthDay falls back to 168 and maxAuthCount to 0
     * when the reply lacks them.
     */
    public int maxAuthDay;
    public int maxAuthCount;

    /**
     * Set from a HOTLINE extra action. While it is null the hotline row stays hidden and
     * showCallAlert returns without a dialog.
     */
    public String mHotlinePhone;
    /**
     * Authorization rows from the server. When this is empty, the click handler builds four rows
     * of its own.
     */
    public List<KeyAuthInfoDTO> mAuthInfo;
    /**
     * Bluetooth secret from the reply. While it is null, Bluetooth opening is refused with a
     * toast.
     */
    public String mBtKey;
    public boolean isTempAuthSwitch;//是否已经提示过临时授权

    /**
     * Form titles that are serialized to JSON and passed on to AuthorizeTempActivity.
     */
    public List<AclinkFormTitlesDTO> mCustomFields;

    public LinearLayout mLayoutScreenshot;
    public Button mKnownBtn;
    /**
     * Created only when the key supports QR. onStart restarts it and onPause stops it.
     */
    public ScreenshotDetector mScreenshotDetector;

    /**
     * The context is cast to Activity to apply the transition, so a non-Activity context throws
     * ClassCastException after the activity has already started.
     */
    public static void actionActivity(Context context, DoorAuthLiteDTO doorAuthLiteDTO,
                                      int bg, int color, BleDevice bleDevice) {
        Intent intent = new Intent(context, AclinkDetailsActivity.class);
        intent.putExtra(EXTRA_DTO, doorAuthLiteDTO);
        intent.putExtra(EXTRA_BACKGROUND, bg);
        intent.putExtra(EXTRA_BACKGROUND_COLOR, color);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colors the status bar, action bar and navigation bar before the layout is set. The same
        // color is later used behind the progress view.
        setWindowStatusBarColor(AclinkDetailsActivity.this, "#32353E");
        setContentView(R.layout.aclink_activity_aclink_details);

        // The receiver's callback runs on the main thread after onCreate returns, so mBtnBt is
        // already assigned by initView. It is unregistered in onDestroy.
        registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Order matters here: initView reads mBackgroundId set by parseArguments, and loadCache
        // must set the temp-auth flag before any click can read it.
        parseArguments();
        initView();
        loadCache();
        // Without a key DTO no request is sent, so the progress view stays in its loading state.
        if (mDoorAuthLiteDTO != null) {
            loadData(mDoorAuthLiteDTO.getId());
        }
    }

    private void loadCache() {
        // True once the temp-auth warning has been accepted, so later taps skip the dialog.
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(AclinkDetailsActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(btStateBroadcastReceiver);
    }

    /**
     * Left empty because a successful open is reported through aclinkControl instead.
     */
    @Override
    public void onConnectSuccess(BleDevice bleDevice, int i) {


    }

    /**
     * Both failure callbacks hide the progress dialog and show a toast.
     */
    @Override
    public void onDisConnected(boolean enable, BleDevice bleDevice, int i) {
        hideProgress();
        ToastManager.showToastShort(AclinkDetailsActivity.this, "连接已断开!");
    }

    @Override
    public void onConnectFail() {
        hideProgress();
        ToastManager.showToastShort(AclinkDetailsActivity.this, "门禁不在附近");
    }

    /**
     * Commands 2, 3 and 4 count as success on status 1, while command 8 counts as success on
     * status 0. Any other combination does nothing here.
     */
    @Override
    public void aclinkControl(BleDevice bleDevice, byte command, int status, String data) {
        if(command == 2
                || command == 3
                || command == 4){
            if(status == 1){
                // openDoorSuccess plays the sound and syncs the log.
                openDoorSuccess();
            }
        }else if(command == 8) {
            if (status == 0) {
                openDoorSuccess();
            }
        }
    }

    /**
     * Binds the views, covers the content container with UiProgress in a loading state until the
     * reply arrives, and routes every clickable view to the one shared listener.
     */
    private void initView(){
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mAuthorize = (TextView) findViewById(R.id.tv_authorize);
        mQrImg = (ImageView) findViewById(R.id.img_qr);
        mBtnBt = (Button) findViewById(R.id.btn_bt);
        mContainer = (LinearLayout) findViewById(R.id.container);
        mBtnBt1 = (Button) findViewById(R.id.btn_bt1);
        mBtnRemote = (Button) findViewById(R.id.btn_remote);
        mLayoutFace = (LinearLayout) findViewById(R.id.layout_face);
        mLayoutAuthorize = (LinearLayout) findViewById(R.id.layout_show_auth);
        mLayoutTempAuth = (LinearLayout) findViewById(R.id.layout_temp_auth);
        mLayoutShowHotline = (LinearLayout) findViewById(R.id.layout_show_hotline);
        mTvHotline = (TextView) findViewById(R.id.tv_hotline);
        mLayoutTempTime = (RelativeLayout) findViewById(R.id.layout_temp_time);
        mLineDot = (View) findViewById(R.id.line_temp);

        mLayoutScreenshot = (LinearLayout) findViewById(R.id.layout_screenshot_tip);
        mKnownBtn = (Button) findViewById(R.id.btn_know);

        // parseArguments supplies a gradient drawable when the extra is absent, so 0 is only seen
        // if the caller passed it explicitly.
        if(mBackgroundId != 0) {
            mContainer.setBackgroundResource(mBackgroundId);
        }

        mTopLayout = (FrameLayout) findViewById(R.id.activity_access_control_details);
        // The empty, error and network-blocked callbacks are empty, so those states offer no retry
        // action.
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
        mUiProgress.attach(mTopLayout, findViewById(R.id.content_container));
        mUiProgress.getView().setBackgroundColor(Color.parseColor("#32353E"));
        mUiProgress.loading();

        mBtnBt.setOnClickListener(mOnClickListener);
        mBtnBt1.setOnClickListener(mOnClickListener);
        mLayoutAuthorize.setOnClickListener(mOnClickListener);
        mLayoutFace.setOnClickListener(mOnClickListener);
        mLayoutTempAuth.setOnClickListener(mOnClickListener);
        mBtnRemote.setOnClickListener(mOnClickListener);
        mLayoutShowHotline.setOnClickListener(mOnClickListener);
        mKnownBtn.setOnClickListener(mOnClickListener);
    }

    /**
     * A null result shows a generic error text. The progress dialog is hidden whether or not a
     * toast is shown.
     */
    private void showOpendoorResult(String result, boolean toast) {
        if (toast) {
            ToastManager.showToastShort(AclinkDetailsActivity.this, result==null?"未知错误":result);
        }
        hideProgress();
    }

    /**
     * Creates a new one-shot MediaPlayer for every success, then syncs the open log for the
     * current key.
     */
    private void openDoorSuccess() {
        showOpendoorResult("开门成功", true);
        MediaPlayer mMediaPlayer = MediaPlayer.create(AclinkDetailsActivity.this, R.raw.zl_opendoor);
        mMediaPlayer.setLooping(false);
        mMediaPlayer.start();
        new SyncLogHelper(AclinkDetailsActivity.this).syncLog(mDoorAuthLiteDTO);
    }

    public MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            // Both Bluetooth buttons act the same way. bindView makes exactly one of them visible,
            // depending on QR support.
            if (id == R.id.btn_bt1 || id == R.id.btn_bt) {
                if (mBleDevice == null) {
                    ToastManager.showToastShort(AclinkDetailsActivity.this, "门禁不在附近");
                } else if(mBtKey == null){
                    ToastManager.showToastShort(AclinkDetailsActivity.this, "开门钥匙为空");
                } else {
                    showProgress("正在开门");
                    // A driver that matches the ZUOLIN_V2 code, ignoring case, uses openDoorV2.
                    // Missing QR info or a missing driver falls back to openDoor.
                    String drive = mDoorAccessQRKeyDTO != null ? mDoorAccessQRKeyDTO.getQrDriver() : null;
                    if(mDoorAccessQRKeyDTO!=null && drive!=null && drive.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())){
                        AclinkController.instance().openDoorV2(mBleDevice, mBtKey, AclinkDetailsActivity.this);
                    }else{
                        AclinkController.instance().openDoor(mBleDevice, mBtKey, AclinkDetailsActivity.this);
                    }
                }
            } else if (id == R.id.layout_show_auth) {
                // Server-provided rows are shown as they are, wrapped in ExtraKeyAuthInfoModel and
                // passed as JSON.
                if(mAuthInfo != null && mAuthInfo.size() > 0){
                    ExtraKeyAuthInfoModel model = new ExtraKeyAuthInfoModel();
                    model.setObject(mAuthInfo);
                    String data = GsonHelper.toJson(model);
                    AuthorizeInfoActivity.actionActivity(AclinkDetailsActivity.this, data);
                }else{
                    // Bluetooth is always listed first, then QR and face when their flags are 1,
                    // and the list always ends with "其它". For example, isSupportQR=1 and
                    // isSupportFaceOpen=0 give "蓝牙/二维码/其它".
                    String allowOpenWay = "蓝牙/";
                    if(isSupportQR == 1){
                        allowOpenWay += "二维码/";
                    }

                    if(isSupportFaceOpen==1){
                        allowOpenWay += "人脸识别/";
                    }

                    allowOpenWay += "其它";
                    List<KeyAuthInfoDTO> keyAuthInfoDTO = new ArrayList<>();
                    // A missing door name becomes a single space, so the row always has a value.
                    keyAuthInfoDTO.add(new KeyAuthInfoDTO("被授权门禁", mDoorAccessQRKeyDTO!=null && mDoorAccessQRKeyDTO.getDoorDisplayName() !=null?mDoorAccessQRKeyDTO.getDoorDisplayName():" "));
                    keyAuthInfoDTO.add(new KeyAuthInfoDTO("允许开门方式", allowOpenWay));
                    keyAuthInfoDTO.add(new KeyAuthInfoDTO("临时授权", 1 == isSupportTempAuth ? "允许" : "不允许"));
                    keyAuthInfoDTO.add(new KeyAuthInfoDTO("远程开门", 1 == isSupportRemote ? "允许" : "不允许"));

                    ExtraKeyAuthInfoModel model = new ExtraKeyAuthInfoModel();
                    model.setObject(keyAuthInfoDTO);
                    String data = GsonHelper.toJson(model);
                    AuthorizeInfoActivity.actionActivity(AclinkDetailsActivity.this, data);
                }
            } else if (id == R.id.layout_temp_auth) {
                // Until the warning has been accepted, the dialog stands in for the launch. Its
                // positive button saves the flag and performs the same launch as the else branch.
                if(!isTempAuthSwitch){
                    showAlertDialog(AclinkDetailsActivity.this);
                }else{
                    ExtraCustomFieldModel customFieldModel = new ExtraCustomFieldModel();
                    customFieldModel.setData(mCustomFields);
                    String customField = GsonHelper.toJson(customFieldModel);
                    AuthorizeTempActivity.actionActivity(AclinkDetailsActivity.this, mDoorAuthLiteDTO.getHardwareId(), mDoorAuthLiteDTO.getDoorId(), mDoorAuthLiteDTO.getDoorName(), isAuthByCount == 1, maxAuthCount, maxAuthDay, customField);
                }
            } else if (id == R.id.btn_remote) {
                // No key DTO means no request. remoteOpenDoor also ignores an id of 0.
                if(mDoorAuthLiteDTO != null){
                    remoteOpenDoor(mDoorAuthLiteDTO.getId());
                }
            } else if (id == R.id.layout_show_hotline) {
                showCallAlert(AclinkDetailsActivity.this, mHotlinePhone);
            } else if (id == R.id.btn_know) {
                // Hides the tip that the screenshot listener makes visible.
                mLayoutScreenshot.setVisibility(View.GONE);
            } else if (id == R.id.layout_face) {
                Bundle bndl = new Bundle();
                bndl.putString("title", "人脸照片");
                FragmentLaunch.launch(AclinkDetailsActivity.this, FaceAccessFragment1.class.getName(), bndl);
            }
        }
    };

    public BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and matches neither case. The turning-on and turning-off
            // states are ignored, and only mBtnBt is toggled, not mBtnBt1.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_ON:
                    mBtnBt.setClickable(true);
                    mBtnBt.setBackgroundResource(R.drawable.aclink_selector_ac_bt_switch);
                    break;
                case BluetoothAdapter.STATE_OFF:
                    mBtnBt.setClickable(false);
                    mBtnBt.setBackgroundResource(R.drawable.entrance_guard_key_detail_bluetooth_off_icon);
                    break;
                default:
                    break;
            }
        }
    };



    private void parseArguments(){
        // If extras are absent, the background falls back to a gradient drawable, the device is
        // null and the color is 0.
        mBackgroundId = getIntent().getIntExtra(EXTRA_BACKGROUND, R.drawable.shape_bg_top_rectangle_gradient_blackish_green);
        mBleDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
        mBackgroundColor = getIntent().getIntExtra(EXTRA_BACKGROUND_COLOR, 0);
        mDoorAuthLiteDTO = (DoorAuthLiteDTO) getIntent().getSerializableExtra(EXTRA_DTO);
    }

    /**
     * Tags the request with REQUEST_DETAILS and sets this activity as callback, so the reply lands
     * in onRestComplete.
     */
    private void loadData(long authId){
        GetUserKeyInfoCommand cmd = new GetUserKeyInfoCommand();
        cmd.setAuthId(authId);
        GetUserKeyInfoRequest request = new GetUserKeyInfoRequest(this, cmd);
        request.setId(REQUEST_DETAILS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Assigns the fields on the calling thread and updates views inside runOnUiThread. A null
     * reply leaves everything as it was.
     */
    private void bindView(GetUserKeyInfoResponse response){
        if(response == null){
            return;
        }

        mDoorAccessQRKeyDTO = response.getQrInfo();
        isSupportQR = response.getIsSupportQR() == null ? 0 : response.getIsSupportQR();
        isSupportRemote = response.getIsSupportRemote() == null ? 0 : response.getIsSupportRemote();
        isSupportTempAuth = response.getIsSupportTempAuth() == null ? 0 : response.getIsSupportTempAuth();
        isSupportFaceOpen = response.getIsSupportFaceOpen() == null ? 0 : response.getIsSupportFaceOpen();
        // Kept local because it is only used in the remaining-count text.
        int openRemainCount = response.getOpenRemainCount() == null ? 0 : response.getOpenRemainCount();
        isAuthByCount = response.getIsAuthByCount() == null ? 0 : response.getIsAuthByCount();
        maxAuthDay = response.getMaxDuration() == null ? 168 : response.getMaxDuration();
        maxAuthCount = response.getMaxCount() == null ? 0 : response.getMaxCount();
        mAuthInfo = response.getAuthInfo();
        mBtKey = response.getBlueToothSecret();
        mCustomFields = response.getCustomFields();
        List<AclinkKeyExtraActionsDTO> extraActions = response.getExtraActions();
        // runOnUiThread runs the block at once when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(() -> {
              if(mDoorAuthLiteDTO != null){
                  mTvCompany.setText(mDoorAuthLiteDTO.getOwnerName());
                  // Auth type 0 hides the temporary-key section and 1 shows it. Any other value
                  // leaves those views as the layout set them.
                  if(mDoorAuthLiteDTO.getAuthType() == 0){
                      mAuthorize.setVisibility(View.GONE);
                      mLayoutTempTime.setVisibility(View.GONE);
                      mLineDot.setVisibility(View.GONE);
                  }else if(1 == mDoorAuthLiteDTO.getAuthType()){
                      mAuthorize.setVisibility(View.VISIBLE);
                      if(mBackgroundColor != 0){
                          mAuthorize.setTextColor(mBackgroundColor);
                      }
                      mLayoutTempTime.setVisibility(View.VISIBLE);
                      mLineDot.setVisibility(View.VISIBLE);
                      // For example, openRemainCount 3 shows "剩余3次". A null count shows 0.
                      if(1 == isAuthByCount) {
                          mTvCount.setVisibility(View.VISIBLE);
                          mTvCount.setText("剩余" + openRemainCount + "次");
                      }else{
                          mTvCount.setVisibility(View.GONE);
                      }
                  }
              }

            // QR support swaps the plain Bluetooth button for mBtnBt1 and starts screenshot
            // detection.
            if(1 == isSupportQR){
                mQrImg.setVisibility(View.VISIBLE);
                mBtnBt.setVisibility(View.GONE);
                mBtnBt1.setVisibility(View.VISIBLE);
                initScreenshotDetector();
            }else{
                mQrImg.setVisibility(View.GONE);
                mBtnBt.setVisibility(View.VISIBLE);
                mBtnBt1.setVisibility(View.GONE);
            }
            if(1 == isSupportRemote){
                mBtnRemote.setVisibility(View.VISIBLE);
            }else{
                mBtnRemote.setVisibility(View.GONE);
            }
            if(1 == isSupportFaceOpen){
                mLayoutFace.setVisibility(View.VISIBLE);
            }else{
                mLayoutFace.setVisibility(View.GONE);
            }
            if(1 == isSupportTempAuth){
                mLayoutTempAuth.setVisibility(View.VISIBLE);
            }else{
                mLayoutTempAuth.setVisibility(View.GONE);
            }

            if(mDoorAccessQRKeyDTO != null){
                mTvName.setText(mDoorAccessQRKeyDTO.getDoorDisplayName()==null?" ":mDoorAccessQRKeyDTO.getDoorDisplayName());
                // Builds the validity line from the create time and the expire time of the QR
                // info.
                String startTime = DateUtils.getTimeWithOutYearAndMillis(mDoorAccessQRKeyDTO.getCreateTimeMs());
                String endTime = DateUtils.getTimeWithOutYearAndMillis(mDoorAccessQRKeyDTO.getExpireTimeMs());
                mTvTime.setText(startTime + " 至 "+ endTime + "有效");

                // The QR image is drawn only when a key string is present. Otherwise the image
                // view keeps its layout content.
                if(!TextUtils.isEmpty(mDoorAccessQRKeyDTO.getQrCodeKey())){
                    // 60*10*1000 = 600000 ms, so a reply without an image timeout gets now + 10
                    // minutes.
                    long timeScope = 60*10*1000L;

                    long qrTimeout = mDoorAccessQRKeyDTO.getQrImageTimeout() == null ? System.currentTimeMillis() + timeScope:mDoorAccessQRKeyDTO.getQrImageTimeout();

                    // WEIGEN codes take an end time: the key's expiry, else the image timeout
                    // counted from now.
                    long weigenEnd = mDoorAccessQRKeyDTO.getExpireTimeMs() != null ? mDoorAccessQRKeyDTO.getExpireTimeMs()
                            : mDoorAccessQRKeyDTO.getQrImageTimeout() == null ? qrTimeout : System.currentTimeMillis() + qrTimeout;

                    // For the WEIGEN driver that end time replaces the timeout computed above.
                    if(mDoorAccessQRKeyDTO.getQrDriver() != null && mDoorAccessQRKeyDTO.getQrDriver().equals(DoorAccessDriverType.WEIGEN.getCode())){
                        qrTimeout = weigenEnd;
                    }

                    // Door types WEIGEN and WEIGEN_UNION also take that end time, whatever the
                    // driver is, so this check can override the driver check above.
                    if(mDoorAccessQRKeyDTO.getDoorType() != null && (mDoorAccessQRKeyDTO.getDoorType() == DoorAccessType.WEIGEN.getCode() || mDoorAccessQRKeyDTO.getDoorType() == DoorAccessType.WEIGEN_UNION.getCode())){
                        qrTimeout = weigenEnd;
                    }

                    // A null door type is passed as 0, which showQr matches against the door type
                    // codes.
                    showQr(mQrImg, mDoorAccessQRKeyDTO.getDoorType() == null ? 0 : mDoorAccessQRKeyDTO.getDoorType(), mDoorAccessQRKeyDTO.getQrDriver(), mDoorAccessQRKeyDTO.getQrCodeKey(), mDoorAccessQRKeyDTO.getCurrentTime(), qrTimeout);
                }
            }

            // Scans all extra actions. If several are HOTLINE entries, the last one's content
            // wins.
            if(extraActions != null && extraActions.size()>0){
                for(int i=0; i<extraActions.size(); i++){
                    AclinkKeyExtraActionsDTO extraActionsDTO = extraActions.get(i);
                    if(extraActionsDTO != null && extraActionsDTO.getExtraActionType() == AclinkExtraActionsItemType.HOTLINE.getCode()){
                        mHotlinePhone = extraActionsDTO.getExtraActionContent();
                        mTvHotline.setText(mHotlinePhone);
                        if(mHotlinePhone != null){
                            mLayoutShowHotline.setVisibility(View.VISIBLE);
                        }else{
                            mLayoutShowHotline.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts listening right away, because bindView usually runs after onStart has already passed.
     */
    private void initScreenshotDetector() {
        mScreenshotDetector = ScreenshotDetector.newInstance(AclinkDetailsActivity.this);
        mScreenshotDetector.setListener(new ScreenshotDetector.OnScreenShotListener() {
            //当检测到截屏时，触发
            @Override
            public void onShot(String filePath) {
                mLayoutScreenshot.setVisibility(View.VISIBLE);
            }
        });
        mScreenshotDetector.startListen();
    }

    private void showQr(ImageView imgQr, byte doorType, String drive, String url, long currentTime, long expireTime){
        // A null or unknown driver shows the raw key string as the QR content.
        if(DoorAccessDriverType.fromCode(drive) == null){
            QRCodeUtil.displayQRImage(imgQr, url);
            return;
        }
        switch(DoorAccessDriverType.fromCode(drive)){
            // The key is encoded together with the server's current time and the chosen end time.
            case WEIGEN :
                ELog.d("mmm", currentTime + ", " + expireTime);

                String weigenOpenDoor2dUrl = QrCodeUtil.createWeiGenV2QrCode(url, currentTime, expireTime);
                ELog.d("mmm", "mmm\n"+ weigenOpenDoor2dUrl);
                QRCodeUtil.displayQRImage(imgQr, weigenOpenDoor2dUrl);
                break;
            // The first group of door types gets a wrapped code and the second group the raw key.
            // Any other door type displays nothing new.
            case ZUOLIN:
                if(doorType == DoorAccessType.ZLACLINK_WIFI.getCode()
                        || doorType == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                        || doorType == DoorAccessType.ACLINK_ZL_GROUP.getCode()){
                    String zlOpenDoor2dUrl = QrCodeUtil.createZlQrCode(url);
                    QRCodeUtil.displayQRImage(imgQr, zlOpenDoor2dUrl);
                }else if(doorType == DoorAccessType.ZUOLIN_V3.getCode()
                        || doorType == DoorAccessType.ZLACLINK_UNION.getCode()
                        || doorType == DoorAccessType.WEIGEN.getCode()){
                    QRCodeUtil.displayQRImage(imgQr, url);
                }
                break;
            // weigenOpenDoor2dUrl was declared in the WEIGEN case but is in scope for the whole
            // switch block, and it is assigned before each use here.
            case ZUOLIN_V2:
                if(doorType == DoorAccessType.ZLACLINK_WIFI.getCode()
                        || doorType == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                        || doorType == DoorAccessType.ACLINK_ZL_GROUP.getCode()){
                    String zlOpenDoor2dUrl = QrCodeUtil.createZlQrCodeForFlapDoor(url, expireTime);
                    QRCodeUtil.displayQRImage(imgQr, zlOpenDoor2dUrl);
                }else if(doorType == DoorAccessType.ZUOLIN_V3.getCode()
                        || doorType == DoorAccessType.ZLACLINK_UNION.getCode()){
                    weigenOpenDoor2dUrl = QrCodeUtil.createZlQrCodeForFlapDoorNew(url, currentTime, expireTime);
                    QRCodeUtil.displayQRImage(imgQr, weigenOpenDoor2dUrl);
                }else if(doorType == DoorAccessType.WEIGEN.getCode() || doorType == DoorAccessType.WEIGEN_UNION.getCode()){
                    weigenOpenDoor2dUrl = QrCodeUtil.createWeiGenV2QrCode(url, currentTime, expireTime);
                    QRCodeUtil.displayQRImage(imgQr, weigenOpenDoor2dUrl);
                }
                break;
            // Any other known driver shows the raw key.
            default:
                QRCodeUtil.displayQRImage(imgQr, url);
                break;
        }
    }

    /**
     * An id of 0 returns before any progress is shown. Success and failure are handled by the
     * REQUEST_REMOTE branches of the REST callbacks, and both hide the progress dialog.
     */
    public void remoteOpenDoor(long authId) {
        if(0 == authId){
            return;
        }
        showProgress("开始远程开门");
        AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
        cmd.setAuthId(authId);
        AclinkRemoteOpenRequest request = new AclinkRemoteOpenRequest(this, cmd);
        request.setId(REQUEST_REMOTE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Applies only on API 21 and above. Any exception, such as one from an unparsable color or a
     * null action bar, is caught and printed, and the remaining steps are skipped.
     */
    public void setWindowStatusBarColor(Activity activity, String color){
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(color));
                ActionBar actionBar = getSupportActionBar();
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
                //虚拟导航键或NavigationBar
                window.setNavigationBarColor(Color.parseColor(color));

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cancel keeps the flag false, so the warning appears again on the next tap. The positive
     * button sets the flag, caches it, then launches temp authorization.
     */
    public void showAlertDialog(Context context){
        new AlertDialog.Builder(context)
                .setTitle("使用提示")
                .setMessage("请谨慎使用门禁临时授权功能，避免向未知用户授权，以防安全隐患")
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton("我知道了", (dialog, which) -> {
                    isTempAuthSwitch = true;
                    CacheAccessControl.cacheTempAuthTipHaveShow(context, isTempAuthSwitch);

                    ExtraCustomFieldModel customFieldModel = new ExtraCustomFieldModel();
                    customFieldModel.setData(mCustomFields);
                    String customField = GsonHelper.toJson(customFieldModel);
                    AuthorizeTempActivity.actionActivity(context, mDoorAuthLiteDTO.getHardwareId(), mDoorAuthLiteDTO.getDoorId(), mDoorAuthLiteDTO.getDoorName(), isAuthByCount == 1, maxAuthCount, maxAuthDay, customField);
                }).create().show();
    }

    /**
     * A null number shows no dialog. The dialog displays the argument but dials mHotlinePhone,
     * which is the value the click handler passes in.
     */
    public void showCallAlert(Context context, String mobile){
        if(mobile == null){
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(mobile)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) -> {
                    DeviceUtils.call(AclinkDetailsActivity.this, mHotlinePhone);

                }).create().show();
    }


    /**
     * Dispatches by request id and returns true only when a reply was handled. An empty key-info
     * body switches the progress view to its empty state instead of binding.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request == null){
            return false;
        }
        switch (request.getId()){
            case REQUEST_DETAILS:{
                if(response == null){
                    return false;
                }

                // The cast relies on REQUEST_DETAILS replies being GetUserKeyInfoRestResponse.
                GetUserKeyInfoResponse getUserKeyInfoResponse = ((GetUserKeyInfoRestResponse)response).getResponse();
                if(getUserKeyInfoResponse == null){
                    mUiProgress.loadingSuccessButEmpty(R.drawable.entrance_guard_key_list_none_img, "暂无数据", "");
                    return false;
                }
                bindView(getUserKeyInfoResponse);
                // Marked successful only after bindView has queued the view updates.
                mUiProgress.loadingSuccess();
            }
            return true;
            case REQUEST_REMOTE:{
                if(request == null || response == null){
                    return false;
                }
                // Confirms only that the command was sent. Any door result is not read from this
                // reply.
                ToastManager.showToastShort(AclinkDetailsActivity.this, "开门指令发送成功");
                hideProgress();
                return true;
            }
        }

        return false;
    }

    /**
     * The key-info failure shows an error state in the progress view, and the remote failure just
     * hides the dialog. Every path returns false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        switch (request.getId()){
            case REQUEST_DETAILS:{
                mUiProgress.error(getString(R.string.load_data_error_2));
                return false;
            }
            case REQUEST_REMOTE: {
                hideProgress();
                return false;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    /**
     * Resumes listening only if the detector exists and the key still supports QR.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(mScreenshotDetector != null && isSupportQR == 1){
            mScreenshotDetector.startListen();
        }
    }

    /**
     * Stops listening while the screen is not in the foreground. onStart restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mScreenshotDetector != null){
            mScreenshotDetector.stopListen();
        }
    }
}
