/*
 * Shows the details of one door-access key and lets the user open that door. The intent supplies a
 * door authorization and, optionally, a nearby BLE device. onCreate parses the extras, builds the
 * views, reads a cached flag and requests the key details. onRestComplete sends the details to
 * bindView, which stores the flags and the Bluetooth secret in fields and then shows or hides the
 * QR, Bluetooth, remote, face and temporary-authorization controls on the UI thread. Click
 * handling reads those fields: Bluetooth opening goes through AclinkController with this activity
 * as the callback, and remote opening sends a second request routed by request id.
 */
package com.taltevo.android.vendor.modual.onecard;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.support.utils.ScreenshotDetector;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.ShowFacePhotoActivity;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkRemoteOpenRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.modual.onecard.rest.GetUserKeyInfoRequest;
import com.taltevo.android.vendor.modual.onecard.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse;

import java.util.HashMap;

/**
 * 门禁钥匙详情界面
 */
public class AccessControlDetailsActivity extends BaseFragmentActivity implements
        AclinkController.AclinkControlCallback, RestCallback {
    /**
     * Log tag; only the QR display helpers use it, to log image failures.
     */
    private final String TAG = AccessControlDetailsActivity.class.getSimpleName();

    private ImageView mQrImg;

    private Button mBtnBt;
    private Button mBtnBt1;
    private Button mBtnRemote;
    private LinearLayout mContainer;
    private LinearLayout mLayoutFace;
    private TextView mTvCompany;
    private TextView mTvName;
    private TextView mTvTime;
    private LinearLayout mLayoutAuthorize;
    private TextView mTvCount;
    private TextView mAuthorize;
    private LinearLayout mLayoutTempAuth;
    private LinearLayout mLayoutShowHotline;
    private RelativeLayout mLayoutTempTime;
    private View mLineDot;
    private LinearLayout mLayoutScreenshot;
    private ScreenshotDetector mScreenshotDetector;
    private Button mKnownBtn;

    private BleDevice mBleDevice;
    private DoorAuthLiteDTO mDoorAuthLiteDTO;
    /**
     * Becomes 1 when temporary authorizations are limited by use count. bindView sets it, and it
     * is later passed on as the boolean isAuthByCount == 1.
     */
    private byte isAuthByCount;
    /**
     * bindView sets this to 2 when the response has no maximum authorization day value.
     */
    private int maxAuthDay;
    private int maxAuthCount;
    /**
     * Kept as a field, not a local, because onStart reads it to decide whether to restart the
     * screenshot detector.
     */
    private byte isSupportQR;
    private int mBackgroundId;
    private int mBackgroundColor;

    /**
     * Bluetooth secret from the key response. Both Bluetooth buttons refuse to open while it is
     * null, so a click before the details load only shows a toast.
     */
    private String mBtKey;
    /**
     * Authorization details from the response. The authorization row opens its screen only once
     * this is non-null.
     */
    private HashMap<String, String> mAuthInfo;
    /**
     * Phone number for the hotline dialog. showCallAlert shows nothing while it is null.
     */
    private String mHotlinePhone;
    private FrameLayout mTopLayout;

    private static final String EXTRA_DTO = "dto";
    private static final String EXTRA_BACKGROUND = "background";
    private static final String EXTRA_BACKGROUND_COLOR = "color";
    private static final String EXTRA_DEVICE = "device";

    /**
     * Request ids that onRestComplete and onRestError switch on to tell the details load apart
     * from the remote open.
     */
    private final int REQUEST_DETAILS = 1;
    private final int REQUEST_REMOTE = 2;
    /**
     * True once the user has confirmed the temporary-authorization warning. It is loaded from the
     * cache, so the warning appears only until it has been accepted once.
     */
    private boolean isTempAuthSwitch;
    private UiSceneView mUiSceneView;

    /**
     * Starts this screen with the authorization, background resource, accent color and optional
     * BLE device as extras. The context is cast to Activity for the transition animation, so any
     * other context type throws ClassCastException after the activity has already been started.
     */
    public static void actionActivity(Context context, DoorAuthLiteDTO doorAuthLiteDTO,
            int background, int color, BleDevice device) {
        Intent intent = new Intent(context, AccessControlDetailsActivity.class);
        intent.putExtra(EXTRA_DTO, doorAuthLiteDTO);
        intent.putExtra(EXTRA_BACKGROUND, background);
        intent.putExtra(EXTRA_BACKGROUND_COLOR, color);
        intent.putExtra(EXTRA_DEVICE, device);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    /**
     * The order matters. parseArguments must run before initView, which reads mBackgroundId.
     * loadCache must run before any click reads isTempAuthSwitch. Without an authorization DTO no
     * request is sent, and the scene view keeps its initial state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, "#32353E");
        setContentView(R.layout.activity_access_control_details);

        // Listens for Bluetooth adapter on/off changes to update the Bluetooth button. The
        // receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(btStateBroadcastReceiver, intentFilter);

        parseArguments();
        initView();
        loadCache();
        if (mDoorAuthLiteDTO != null) {
            loadData(mDoorAuthLiteDTO.getId());
        }
    }

    /**
     * Copies the intent extras into fields. A missing background falls back to a default gradient
     * drawable. A missing color becomes 0, which bindView treats as "keep the default text color".
     * A missing DTO leaves mDoorAuthLiteDTO null.
     */
    private void parseArguments() {
        mBackgroundId = getIntent().getIntExtra(EXTRA_BACKGROUND,
                R.drawable.shape_bg_top_rectangle_gradient_blackish_green);
        mBleDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
        mBackgroundColor = getIntent().getIntExtra(EXTRA_BACKGROUND_COLOR, 0);
        mDoorAuthLiteDTO = (DoorAuthLiteDTO) getIntent().getSerializableExtra(EXTRA_DTO);
    }

    /**
     * Looks up every view, adds the loading/empty/failed scene view, and attaches the shared click
     * listener. The scene view is added as the last child of the top layout with a solid
     * background. Retry is disabled, so a failed load stays on the failure message.
     */
    private void initView() {
        mTvName = findViewById(R.id.tv_name);
        mTvCompany = findViewById(R.id.tv_company);
        mTvTime = findViewById(R.id.tv_time);
        mTvCount = findViewById(R.id.tv_count);
        mAuthorize = findViewById(R.id.tv_authorize);
        mQrImg = findViewById(R.id.img_qr);
        mBtnBt = findViewById(R.id.btn_bt);
        mContainer = findViewById(R.id.container);
        mBtnBt1 = findViewById(R.id.btn_bt1);
        mBtnRemote = findViewById(R.id.btn_remote);
        mLayoutFace = findViewById(R.id.layout_face);
        mLayoutAuthorize = findViewById(R.id.layout_show_auth);
        mLayoutTempAuth = findViewById(R.id.layout_temp_auth);
        mLayoutShowHotline = findViewById(R.id.layout_show_hotline);
        mLayoutTempTime = findViewById(R.id.layout_temp_time);
        mLineDot = findViewById(R.id.line_temp);
        mLayoutScreenshot = findViewById(R.id.layout_screenshot_tip);
        mKnownBtn = findViewById(R.id.btn_know);

        // A background of 0 reaches here only when the caller passed 0 explicitly. In that case
        // the layout keeps its XML background.
        if (mBackgroundId != 0) {
            mContainer.setBackgroundResource(mBackgroundId);
        }

        mTopLayout = findViewById(R.id.activity_access_control_details);
        mUiSceneView = new UiSceneView(this, null);
        mUiSceneView.setEmptyMsg("暂无数据");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.entrance_guard_key_list_none_img);
        mUiSceneView.setEmptyImage(R.drawable.entrance_guard_key_list_none_img);
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.getView().setBackgroundColor(Color.parseColor("#32353E"));
        mTopLayout.addView(mUiSceneView.getView());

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
     * Reads the persisted flag recording whether the temporary-authorization warning was already
     * confirmed.
     */
    private void loadCache() {
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(this);
    }

    /**
     * Shows the screenshot tip layout each time a screenshot is detected. The "btn_know" button
     * hides it again. Only bindView calls this, and only when QR is supported.
     */
    private void initScreenshotDetector() {
        mScreenshotDetector = ScreenshotDetector.newInstance(this);
        mScreenshotDetector.setListener(new ScreenshotDetector.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                mLayoutScreenshot.setVisibility(View.VISIBLE);
            }
        });
        mScreenshotDetector.startListen();
    }

    /**
     * Copies the response flags into fields or locals, then updates the views inside
     * runOnUiThread. Any missing flag defaults to 0, which hides its feature, except maxAuthDay,
     * which defaults to 2. A null response changes nothing.
     */
    private void bindView(GetUserKeyInfoResponse response) {
        if (response != null) {
            final DoorAccessQRKeyDTO doorAccessQRKeyDTO = response.getQrInfo();
            isSupportQR = response.getIsSupportQR() == null ? 0 : response.getIsSupportQR().byteValue();
            final byte isSupportRemote = response.getIsSupportRemote() == null ? 0 : response.getIsSupportRemote().byteValue();
            final byte isSupportTempAuth = response.getIsSupportTempAuth() == null ? 0 : response.getIsSupportTempAuth().byteValue();
            final byte isSupportFaceOpen = response.getIsSupportFaceOpen() == null ? 0 : response.getIsSupportFaceOpen().byteValue();
            final int openRemainCount = response.getOpenRemainCount() == null ? 0 : response.getOpenRemainCount().intValue();
            isAuthByCount = response.getIsAuthByCount() == null ? 0 : response.getIsAuthByCount().byteValue();
            maxAuthDay = response.getMaxAuthDay() == null ? 2 : response.getMaxAuthDay().intValue();
            maxAuthCount = response.getMaxAuthCount() == null ? 0 : response.getMaxAuthCount().intValue();
            mAuthInfo = response.getAuthInfo();
            mBtKey = response.getBlueToothSecret();
            response.getExtraActions();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDoorAuthLiteDTO != null) {
                        mTvCompany.setText(mDoorAuthLiteDTO.getOwnerName());
                        // authType 0 hides the temporary authorization label, validity row and
                        // divider, and 1 shows them. Any other value leaves these views as they
                        // are.
                        if (mDoorAuthLiteDTO.getAuthType().byteValue() == 0) {
                            mAuthorize.setVisibility(View.GONE);
                            mLayoutTempTime.setVisibility(View.GONE);
                            mLineDot.setVisibility(View.GONE);
                        } else if (1 == mDoorAuthLiteDTO.getAuthType().byteValue()) {
                            mAuthorize.setVisibility(View.VISIBLE);
                            // A color of 0 means the caller gave no accent color, so the label
                            // keeps its layout color.
                            if (mBackgroundColor != 0) {
                                mAuthorize.setTextColor(mBackgroundColor);
                            }
                            mLayoutTempTime.setVisibility(View.VISIBLE);
                            mLineDot.setVisibility(View.VISIBLE);
                            if (1 == isAuthByCount) {
                                mTvCount.setVisibility(View.VISIBLE);
                                // The remaining use count is shown only for count-limited
                                // authorizations. For example, openRemainCount 3 displays "剩余3次".
                                mTvCount.setText("剩余" + openRemainCount + "次");
                            } else {
                                mTvCount.setVisibility(View.GONE);
                            }
                        }
                    }

                    // When QR is supported, the standalone Bluetooth button is swapped for btn_bt1
                    // next to the QR image, and screenshot detection starts. Without QR only
                    // btn_bt is shown. Both buttons share the same click branch.
                    if (1 == isSupportQR) {
                        mQrImg.setVisibility(View.VISIBLE);
                        mBtnBt.setVisibility(View.GONE);
                        mBtnBt1.setVisibility(View.VISIBLE);
                        initScreenshotDetector();
                    } else {
                        mQrImg.setVisibility(View.GONE);
                        mBtnBt.setVisibility(View.VISIBLE);
                        mBtnBt1.setVisibility(View.GONE);
                    }

                    if (1 == isSupportRemote) {
                        mBtnRemote.setVisibility(View.VISIBLE);
                    } else {
                        mBtnRemote.setVisibility(View.GONE);
                    }

                    if (1 == isSupportFaceOpen) {
                        mLayoutFace.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutFace.setVisibility(View.GONE);
                    }

                    if (1 == isSupportTempAuth) {
                        mLayoutTempAuth.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutTempAuth.setVisibility(View.GONE);
                    }

                    // The door name, validity range and QR image come only from qrInfo. When it is
                    // null these views keep their layout contents. A null display name is shown as
                    // a single space.
                    if (doorAccessQRKeyDTO != null) {
                        mTvName.setText(doorAccessQRKeyDTO.getDoorDisplayName() == null ? " " : doorAccessQRKeyDTO.getDoorDisplayName());
                        String beginTime = DateUtils.getTimeWithOutYearAndMillis(doorAccessQRKeyDTO.getCreateTimeMs());
                        String endTime = DateUtils.getTimeWithOutYearAndMillis(doorAccessQRKeyDTO.getExpireTimeMs());
                        // Both times go through DateUtils.getTimeWithOutYearAndMillis and are
                        // joined as "begin 至 end有效".
                        mTvTime.setText(beginTime + " 至 " + endTime + "有效");
                        showQr(AccessControlDetailsActivity.this, mQrImg, doorAccessQRKeyDTO.getQrDriver(),
                                doorAccessQRKeyDTO.getQrCodeKey(), doorAccessQRKeyDTO.getCurrentTime(), doorAccessQRKeyDTO.getQrImageTimeout());
                    }
                }
            });
        }
    }


    /**
     * Requests the key details for the authorization id. The reply comes back through
     * onRestComplete or onRestError, tagged with REQUEST_DETAILS.
     */
    private void loadData(long authId) {
        GetUserKeyInfoCommand cmd = new GetUserKeyInfoCommand();
        cmd.setAuthId(authId);
        GetUserKeyInfoRequest request = new GetUserKeyInfoRequest(AccessControlDetailsActivity.this, cmd);
        request.setId(REQUEST_DETAILS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** 远程开门 */
    public void remoteOpenDoor(long authId) {
        // An id of 0 does nothing and shows no progress. Otherwise the progress shown here is
        // hidden by either REST callback for REQUEST_REMOTE.
        if (0L != authId) {
            showProgress("开始远程开门");
            AclinkRemoteOpenCommand command = new AclinkRemoteOpenCommand();
            command.setAuthId(authId);
            AclinkRemoteOpenRequest request = new AclinkRemoteOpenRequest(AccessControlDetailsActivity.this, command);
            request.setId(REQUEST_REMOTE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Applies one color to the status bar, action bar and navigation bar, on API 21 and above. The
     * calls run in order inside one try block, so an exception, for example from a missing support
     * action bar, skips every call after it and is only printed.
     */
    public void setWindowStatusBarColor(Activity activity, String color) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(color));
                //设置标题栏的背景色
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
                //设置底部虚拟键背景色
                window.setNavigationBarColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the toast only when open is true, with "未知错误" for a null message. Progress is hidden
     * either way.
     */
    private void showOpendoorResult(final String msg, boolean open) {
        if (open) {
            ToastManager.showToastShort(AccessControlDetailsActivity.this, msg != null ? msg : "未知错误");
        }

        hideProgress();
    }

    /**
     * Shared listener for every clickable view, dispatched by view id.
     */
    private MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_bt:
                case R.id.btn_bt1:
                    // The device is checked before the key, so with neither present the user sees
                    // "门禁不在附近". The result of the Bluetooth open arrives through the
                    // AclinkControlCallback methods below.
                    if (mBleDevice == null) {
                        ToastManager.showToastShort(AccessControlDetailsActivity.this, "门禁不在附近");
                    } else if (mBtKey == null) {
                        ToastManager.showToastShort(AccessControlDetailsActivity.this, "开门钥匙为空");
                    } else {
                        showProgress("正在开门");
                        AclinkController.instance().openDoor(AccessControlDetailsActivity.this, mBleDevice, mBtKey, AccessControlDetailsActivity.this);
                    }
                    break;
                case R.id.btn_remote://远程开门
                    // Without an authorization DTO the remote button does nothing.
                    if (mDoorAuthLiteDTO != null) {
                        remoteOpenDoor(mDoorAuthLiteDTO.getId());
                    }
                    break;
                case R.id.layout_show_auth://查看授权信息
                    if (mAuthInfo != null) {
                        AuthorizeInfoActivity.actionActivity(AccessControlDetailsActivity.this, mAuthInfo);
                    }
                    break;
                case R.id.layout_face://人脸识别开门
                    ShowFacePhotoActivity.actionActivity(AccessControlDetailsActivity.this);
                    break;
                case R.id.layout_temp_auth://用户的临时授权
                    // Until the warning has been confirmed, the dialog is shown instead. Its
                    // positive button opens the same temporary-authorization screen with the same
                    // arguments.
                    if (!isTempAuthSwitch) {
                        showAlertDialog(AccessControlDetailsActivity.this);
                    } else {
                        AuthorizeTempActivity.actionActivity(AccessControlDetailsActivity.this,
                                mDoorAuthLiteDTO.getHardwareId(), mDoorAuthLiteDTO.getDoorId(), mDoorAuthLiteDTO.getDoorName(), isAuthByCount == 1, maxAuthCount, maxAuthDay);
                    }
                    break;
                case R.id.layout_show_hotline://用户的热线
                    // Passes mHotlinePhone, so a null number results in no dialog.
                    showCallAlert(AccessControlDetailsActivity.this, mHotlinePhone);
                    break;
                case R.id.btn_know://截屏提醒
                    mLayoutScreenshot.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Only state 0 is handled: it shows the success toast, hides progress and plays the door sound
     * once. Other states are not handled here.
     */
    @Override
    public void aclinkControl(AclinkController.Action action, int state, String msg) {
        // 0 表示开门成功
        if (state == 0) {
            showOpendoorResult("开门成功", true);
            // A new player is created for each successful open and is set not to loop.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.opendoor);
            mp.setLooping(false);
            mp.start();
        }
    }

    @Override
    public void onConnectSuccess(BleDevice device, int action) {

    }

    /**
     * A disconnect, whether timed out or not, hides progress and tells the user the connection
     * dropped.
     */
    @Override
    public void onDisConnected(boolean isTimeOut, BleDevice device, int action) {
        hideProgress();
        ToastManager.showToastShort(AccessControlDetailsActivity.this, "连接已断开!");
    }

    @Override
    public void onConnectFail() {
        hideProgress();
        ToastManager.showToastShort(AccessControlDetailsActivity.this, "门禁不在附近");
    }

    /**
     * Routes responses by request id and returns true only when a response was applied. For
     * details, a null inner response switches the scene view to EMPTY. Otherwise the data is bound
     * and the scene view switches to LOADING_SUCCESS, revealing the content. For a remote open,
     * any non-null response counts as the command being sent.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean result = false;
        if (request != null) {
            switch (request.getId()) {
                case REQUEST_DETAILS://加载详情数据
                    if (response != null) {
                        GetUserKeyInfoResponse getUserKeyInfoResponse = ((GetUserKeyInfoRestResponse) response).getResponse();
                        if (getUserKeyInfoResponse == null) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                        } else {
                            bindView(getUserKeyInfoResponse);
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                            result = true;
                        }
                    }

                    break;
                case REQUEST_REMOTE://远程开门
                    if (request != null && response != null) {
                        ToastManager.showToastShort(AccessControlDetailsActivity.this, "开门指令发送成功");
                        hideProgress();
                        result = true;
                    }
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Details failures show the failed scene. Remote failures only hide the progress. The method
     * returns false in every case.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String description) {
        switch (request.getId()) {
            case REQUEST_DETAILS:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            case REQUEST_REMOTE:
                hideProgress();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * The detector exists only after bindView ran with QR support. It resumes listening on every
     * start because onPause stops it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mScreenshotDetector != null) {
            if (isSupportQR == 1) {
                mScreenshotDetector.startListen();
            }
        }
    }

    /**
     * Stops screenshot listening whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mScreenshotDetector != null) {
            mScreenshotDetector.stopListen();
        }
    }

    /**
     * Pairs with the registerReceiver call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(btStateBroadcastReceiver);
    }

    /**
     * Chooses how to render the key by comparing the driver code case-insensitively. Two driver
     * types first transform the key through QrCodeUtil, one encodes the key as it is, and "uclbrt"
     * treats the key as a Base64 image. An unknown driver only shows a toast and leaves the image
     * untouched.
     */
    private void showQr(Context context, ImageView qrImg, String qrDriver, String qrCodeKey, long currentTime, long viewTimeoutMs) {
        if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
            String zlQrCode = QrCodeUtil.createZlQrCode(qrCodeKey);
            displayQrImage(zlQrCode, qrImg);
        } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())) {
            displayQrImage(qrCodeKey, qrImg);
        } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
            String zlQrCodeForFlapDoor = QrCodeUtil.createZlQrCodeForFlapDoor(qrCodeKey, currentTime, viewTimeoutMs);
            displayQrImage(zlQrCodeForFlapDoor, qrImg);
        } else if (qrDriver.equalsIgnoreCase("uclbrt")) {
            displayQrImageBase64(qrCodeKey, qrImg);
        } else {
            ToastManager.showToastShort(context, "未知门禁二维码类型");
        }
    }

    /**
     * Encodes the text into a QR bitmap with Encoder.createQRCodeBitmap. A null image view returns
     * at once, and null text clears the image. If the encoder returns null, the previous image
     * stays. Exceptions are logged, not thrown.
     */
    private void displayQrImage(String img, ImageView photo) {
        if (null == photo)
            return;

        try {
            if (img != null) {
                Bitmap qrcode = Encoder.createQRCodeBitmap(img,
                        400, 10, false, null, 0, false);
                if (qrcode != null)
                    photo.setImageBitmap(qrcode);
            } else {
                photo.setImageBitmap(null);
            }
        } catch (Exception e) {
            ELog.i(TAG, "displayQrImage.." + e.toString());
        }
    }

    /**
     * Decodes the Base64 text into bytes and then into a bitmap. If decoding yields no bitmap, the
     * current image stays. Invalid Base64 throws IllegalArgumentException, which is caught and
     * logged. Null text clears the image.
     */
    public void displayQrImageBase64(String qrimg, ImageView photo) {
        try {
            if (null == photo)
                return;
            if (qrimg != null) {
                byte[] bitmapflat = Base64.decode(qrimg, android.util.Base64.DEFAULT);
                Bitmap qrsrc = BitmapFactory.decodeByteArray(bitmapflat, 0, bitmapflat.length);
                if (qrsrc != null) {
                    photo.setImageDrawable(new BitmapDrawable(qrsrc));
                }
            } else {
                photo.setImageDrawable(null);
            }
        } catch (Exception e) {
            ELog.i(TAG, "displayQrImageBase64.." + e.toString());
        }
    }

    /**
     * Cancel only closes the dialog. Confirm sets isTempAuthSwitch and persists it, so later
     * clicks skip the dialog, and then opens the temporary-authorization screen with the door's
     * hardware id, door id, name and the limits from bindView.
     */
    public void showAlertDialog(final Context context) {
        new AlertDialog.Builder(context).setTitle("使用提示")
                .setMessage("请谨慎使用门禁临时授权功能，避免向未知用户授权，以防安全隐患")
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isTempAuthSwitch = true;
                CacheAccessControl.cacheTempAuthTipHaveShow(context, true);

                AuthorizeTempActivity.actionActivity(context, mDoorAuthLiteDTO.getHardwareId(), mDoorAuthLiteDTO.getDoorId(), mDoorAuthLiteDTO.getDoorName(), isAuthByCount == 1, maxAuthCount, maxAuthDay);
            }
        })
                .create().show();
    }

    /**
     * A null phone shows no dialog.
     */
    public void showCallAlert(final Context context, final String phone) {
        if (phone != null) {
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage(phone)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Dials the mHotlinePhone field, not the phone parameter. The only caller
                    // passes that same field.
                    DeviceUtils.call(AccessControlDetailsActivity.this, mHotlinePhone);
                }
            })
                    .create().show();
        }
    }

    /**
     * Only STATE_OFF and STATE_ON change anything; the turning-on and turning-off states are
     * ignored. Only btn_bt is affected: it becomes unclickable with an off icon, or clickable with
     * its normal selector. btn_bt1 is not changed.
     */
    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    mBtnBt.setClickable(false);
                    mBtnBt.setBackgroundResource(R.drawable.entrance_guard_key_detail_bluetooth_off_icon);
                    break;
                case BluetoothAdapter.STATE_ON:
                    mBtnBt.setClickable(true);
                    mBtnBt.setBackgroundResource(R.drawable.selector_ac_bt_switch);
                    break;
            }
        }
    };
}
