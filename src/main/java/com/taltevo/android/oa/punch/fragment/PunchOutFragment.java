/*
 * Drives an "out of office" clock-in screen: a status area reports location and readiness, a
 * static map is centred and pinned on each new fix, and a progress view shows the clock and the
 * punch state. Data flows camera → PicturePicker → onActivityResult → image upload →
 * onUploadComplete → GoOutPunchClockRequest → onRestComplete → success panel, with failures at
 * each step resetting the progress view to state 0. The latest coordinates, address, uploaded uri,
 * returned DTO and its id are shared fields that later steps read. Everything is built in
 * lazyFetchData, so the lifecycle overrides null-check the views, and EventBus events refresh the
 * success panel for the same record.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.base.utils.OAVibratorUtils;
import com.taltevo.android.oa.base.utils.OAViewUtils;
import com.taltevo.android.oa.punch.activity.PunchOutPostRemarkActivity;
import com.taltevo.android.oa.punch.rest.GoOutPunchClockRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.view.PunchOutProgressView;
import com.taltevo.android.oa.punch.view.PunchOutStatusAreaView;
import com.taltevo.android.oa.punch.view.PunchStatusAreaView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.LocationPoi;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GoOutPunchClockCommand;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchGoOutPunchClockRestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both the REST and the upload callbacks, so this fragment receives the result of each
 * network step itself.
 */
public class PunchOutFragment extends OABaseFragment implements RestCallback, UploadRestCallback {

    private LinearLayout mllContainer;
    private LinearLayout mllPunchContainer;
    private PunchOutStatusAreaView mStatusAreaView;
    private View mAreaView;
    private PunchOutProgressView mPunchProgressView;
    private View mProgressView;
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Starts as the workbench organization and is replaced only if the host activity's intent
     * carries an "organizationId" extra.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * 地址信息
     */
    private double mCurrentLatitude;
    /**
     * Latitude, longitude and address are written only by updateMap and read by
     * goOutPunchClockRequest, so a punch sent before any fix carries 0, 0 and a null address.
     */
    private double mCurrentLongitude;
    private String mCurrentAddress;
    /**
     * Zoom level used both for the initial map status and for every later re-centre.
     */
    private float zoomType = 16;
    /**
     * One descriptor is reused for every marker added in updateMap.
     */
    BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
            .fromResource(R.drawable.punchclock_outside_map_pin_icon);

    /**
     * Uri returned by the image upload; it becomes the image uri of the punch command.
     */
    private String postUri;
    /**
     * Recomputed on every status change; while it is false, updateMap ignores new locations.
     */
    private boolean needUpdateMsg;

    /**
     * Set by punchSuccess or by a matching EventBus event, and read by updatePunchSucUI and the
     * picture click.
     */
    private GoOutPunchLogDTO dto;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from XML are not applied; the
        // base fragment attaches the view.
        View view = inflater.inflate(R.layout.fragment_punch_out, null);
        return view;
    }

    /**
     * All setup waits for this lazy-load hook, which is why onResume, onPause and the other
     * lifecycle overrides must tolerate null views.
     */
    @Override
    protected void lazyFetchData() {
        initialize();
    }

    @Override
    protected boolean isHideFragment() {
        return true;
    }

    /**
     * parseArgument must run first because the status area view is constructed with
     * mOrganizationId, and initListener needs the views that initView creates.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // Reads the hosting activity's intent extras rather than fragment arguments; a missing key
        // keeps the current value.
        Bundle bundle = getActivity().getIntent().getExtras();

        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private LinearLayout mllPunchSucContainer;
    private TextView mTvAddressName;
    private TextView mTvTime;
    private RoundedNetworkImageView mRivPicture;
    private TextView mTvAddRemark;
    private TextView mTvRemark;

    private void initView() {
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mllPunchContainer = (LinearLayout) findViewById(R.id.ll_punch_container);
        mllPunchSucContainer = (LinearLayout) findViewById(R.id.ll_punch_success_container);
        mTvAddressName = (TextView) findViewById(R.id.tv_punch_out_detail_address_name);
        mTvTime = (TextView) findViewById(R.id.tv_punch_out_detail_time);
        mRivPicture = (RoundedNetworkImageView) findViewById(R.id.riv_punch_out_detail_picture);
        mTvAddRemark = (TextView) findViewById(R.id.tv_punch_out_detail_add_remark);
        mTvRemark = (TextView) findViewById(R.id.tv_punch_out_detail_remark);

        /**
         * 状态栏信息区域
         */
        mStatusAreaView = new PunchOutStatusAreaView(getActivity(), null, mOrganizationId);
        mAreaView = mStatusAreaView.getView();
        mllPunchContainer.addView(mAreaView);

        /**
         * 打卡时间-进度条
         */
        mPunchProgressView = new PunchOutProgressView((ViewGroup) mllPunchContainer.getParent());
        mProgressView = mPunchProgressView.getView();
        mllPunchContainer.addView(mProgressView);
        OAViewUtils.setMargins(mProgressView, 0, WidgetUtils.dp2px(getContext(), 36), 0, 0);

        /**
         * 地图
         */
        mMapView = (TextureMapView) findViewById(R.id.my_map_view);
        mBaiduMap = mMapView.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(zoomType);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // With gestures off, the map only moves through animateMapStatus calls in code.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);

        // Deferred because the map has no measured height yet during initView.
        setMapMargin();

        showTimeTimer();
    }

    private void setMapMargin() {
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 500 ms, grows the map by 70% of its height and shifts it up by that amount
                // minus 20dp, e.g. 1000px tall at density 3: height 1700px, top margin 60 − 700 =
                // −640px, so the centre, where the pin sits, lands 210px below the original top.
                int mapHeight = mMapView.getHeight();
                int margin = (int) (mapHeight * 0.7);
                mMapView.getLayoutParams().height = mapHeight + margin;

                int dimen = WidgetUtils.dp2px(getContext(), 20);
                OAViewUtils.setMargins(mMapView, 0, dimen - margin, 0, 0);
            }
        }, 500);
    }

    /**
     * Recentres on coordinates stored by localSaveLocation; if either stored value is 0f, the
     * default when nothing was saved, the map is left as is.
     */
    private void setLocationByLocal() {
        // Map Location
        float latitude = LocalPreferences.getFloat(getContext(), "local_latitude", 0f);
        float longitude = LocalPreferences.getFloat(getContext(), "local_longitude", 0f);
        if (!(latitude == 0f || longitude == 0f)) {
            LatLng l = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(l).zoom(zoomType);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Only acts when a message exists and needUpdateMsg is true, i.e. not while a punch is loading
     * or done.
     */
    private void updateMap(LocationMsg msg) {
        if (msg != null && needUpdateMsg) {
            // Map Location
            mCurrentLatitude = msg.getLatitude();
            mCurrentLongitude = msg.getLongitude();
            // Address is the first POI's name; if there is no list, no first entry or an empty
            // name, it falls back to formatted coordinates.
            String address = "";
            List<LocationPoi> poiList = msg.getPoiList();
            if (!(poiList == null || poiList.isEmpty())) {
                LocationPoi poi = poiList.get(0);
                if (poi != null) {
                    address = poi.getPoiName();
                }
            }
            if (TextUtils.isEmpty(address)) {
                address = String.format("（纬度：%1$s，经度：%2$s）", FormatUtils.getFormatNum1(mCurrentLatitude), FormatUtils.getFormatNum1(mCurrentLongitude));
            }

            mCurrentAddress = address;
            LatLng latLng = new LatLng(mCurrentLatitude, mCurrentLongitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(zoomType);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // Clearing first keeps exactly one pin on the map, since each fix adds a new marker.
            mBaiduMap.clear();
            MarkerOptions ooA = new MarkerOptions()
                    .position(latLng)
                    .icon(mCurrentMarker);
            mBaiduMap.addOverlay(ooA);

            // Pushes the address to the status area and resets the progress view to state 0 for
            // every accepted fix.
            updateAddressName();
        }
    }

    /**
     * Writes the same preference keys that setLocationByLocal reads.
     */
    private void localSaveLocation(float latitude, float longitude) {
        LocalPreferences.saveFloat(getContext(), "local_latitude", latitude);
        LocalPreferences.saveFloat(getContext(), "local_longitude", longitude);
    }

    /**
     * 状态栏的监听回调
     */
    private void initListener() {
        mStatusAreaView.setOnStatusChangeListener(new PunchStatusAreaView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(byte status) {
                // Vibration happens only when the fragment is resumed, not hidden and its activity
                // is not finishing; the progress change below is not gated this way.
                boolean isActive = !isFinishing() && isResumed() && !isHidden();
                int state = mPunchProgressView.getState();
                // no map updates while a punch is loading or has completed
                needUpdateMsg = !(state == 1 || state == 2);
                // Status 4 means a location is available from the status view; it is ignored while
                // needUpdateMsg is false.
                if (status == 4 && needUpdateMsg) {
                    LocationMsg msg = mStatusAreaView.getLocationMsg();
                    updateMap(msg);

                } else if (status == 3) {
                    if (isActive) {
                        vibrator();
                    }
                    if (needUpdateMsg) {
                        mPunchProgressView.update(3);
                    }
                }
            }
        });

        //camera click
        mPunchProgressView.setOnCameraClickListener(new PunchOutProgressView.OnCameraClickListener() {
            @Override
            public void onClick() {
                // Without the camera permission the request goes out and
                // onRequestPermissionsResult opens the camera once it is granted.
                if (!PermissionUtils.hasPermissionForCamera(getContext())) {
                    requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                } else {
                    openCamera();
                }
            }
        });

        mTvAddRemark.setOnClickListener(mildClickListener);
        mRivPicture.setOnClickListener(mildClickListener);
    }

    private void openCamera() {
        // Each shot gets a fresh timestamped temp path; onActivityResult checks that this file
        // exists before uploading.
        picPath = FileManager.getTempFile(TaltevoApp.getContext(),
                "portrait_tmp_" + System.currentTimeMillis() + ".jpg").toString();
        PicturePicker.action(this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, picPath);
    }

    /**
     * Both targets sit in the success panel, which is shown only after punchSuccess set dto and
     * updatePunchSucUI set mId.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.tv_punch_out_detail_add_remark:
                    // Passes the punch record id so the remark screen edits that record.
                    PunchOutPostRemarkActivity.actionActivity(getContext(), mId);
                    break;

                case R.id.riv_punch_out_detail_picture:
                    ArrayList<Image> images = new ArrayList<>();
                    images.add(new Image(dto.getImgUrl()));
                    ImageViewerActivity.activeActivity(view.getContext(), images, 0, 0);
                    break;
            }
        }
    };

    /**
     * Starts a loop: mTimeRunnable reposts itself every 500 ms on the punch container.
     */
    private void showTimeTimer() {
        mllPunchContainer.post(mTimeRunnable);
    }

    /**
     * Request code handed to PicturePicker and matched in onActivityResult.
     */
    private int REQUEST_CODE_PORTRAIT = 0;
    private String picPath;
    /**
     * Taken from the picker result, defaulting to true when the extra is absent.
     */
    private boolean avatarNeedCompress;

    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // In state 0 the seconds display gets the inverse of isVisibale() and the hour/minute
            // refresh only when it is visible; states 1 and 2 pass true without a refresh; state 3
            // passes true and refreshes.
            switch (mPunchProgressView.getState()) {
                case 0:
                    mPunchProgressView.updateSecond(mPunchProgressView.isVisibale() ? false : true);
                    if (mPunchProgressView.isVisibale()) {
                        updateTimeData();
                    }
                    break;

                case 1:
                case 2:
                    mPunchProgressView.updateSecond(true);
                    break;

                case 3:
                    mPunchProgressView.updateSecond(true);
                    updateTimeData();
                    break;
            }
            // Reposted unconditionally, so the clock ticks twice per second in every state.
            mllPunchContainer.postDelayed(mTimeRunnable, 500);
        }
    };

    /**
     * Splits the current time into hour and minute strings for the progress view.
     */
    private void updateTimeData() {
        long currentTime = System.currentTimeMillis();
        String hour = PunchDateUtils.getHourStrByTime(currentTime);
        String minute = PunchDateUtils.getMinuteStrByTime(currentTime);

        mPunchProgressView.setTime(hour, minute);
    }

    private void initData() {

    }

    public void vibrator() {
        // The host activity must be a BaseFragmentActivity or the cast throws; the pattern array
        // is {100, 400} ms.
        OAVibratorUtils.vibrator((BaseFragmentActivity) getActivity(), new long[]{100, 400});
    }

    /**
     * Uses whatever location and uploaded uri are current when the upload finishes; the outcome
     * arrives in onRestComplete, onRestError or onRestStateChanged.
     */
    private void goOutPunchClockRequest() {
        GoOutPunchClockCommand cmd = new GoOutPunchClockCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setLatitude(mCurrentLatitude);
        cmd.setLongitude(mCurrentLongitude);
        cmd.setLocationInfo(mCurrentAddress);
        cmd.setImgUri(postUri);

        GoOutPunchClockRequest request = new GoOutPunchClockRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateAddressName() {
        // Normalizes a null address to "" before passing it on.
        mCurrentAddress = TextUtils.isEmpty(mCurrentAddress) ? "" : mCurrentAddress;

        mStatusAreaView.setAddress(mCurrentAddress);

        mPunchProgressView.update(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views exist only after lazyFetchData, hence the null checks here and in the other
        // lifecycle overrides.
        if (mStatusAreaView != null) {
            mStatusAreaView.onResume();
        }

        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mStatusAreaView != null) {
            mStatusAreaView.onPause();
        }

        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mStatusAreaView != null) {
            mStatusAreaView.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mStatusAreaView != null) {
            mStatusAreaView.onDestroy();
        }

        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guards keep register and unregister from running twice across onCreate
        // and onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A camera request with no results or a first result not granted falls through to the
        // permission dialog.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA) {
            PermissionUtils.showPermissionDialog(getActivity(), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; other request codes reach super only when the result is OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PORTRAIT) {
                // The existence check uses the path handed to the picker; the path is then
                // replaced by the picker's "result-path".
                if (picPath != null && new File(picPath).exists()) {
                    picPath = data.getStringExtra("result-path");
                    avatarNeedCompress = data.getBooleanExtra("need_compress", true);
                    // Enters the loading state (1) before uploading, which also stops map updates
                    // via needUpdateMsg.
                    punchLoading();
                    //上传图片到服务器,并返回postUri在进行打卡
                    UploadRequest uploadRequest = new UploadRequest(getContext(), picPath, this);
                    uploadRequest.setNeedCompress(avatarNeedCompress);
                    uploadRequest.call();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void punchLoading() {
        mPunchProgressView.update(1);
    }

    /**
     * Vibrates and returns the progress view to state 0 so the user can punch again.
     */
    private void punchFailure() {
        vibrator();
        mPunchProgressView.update(0);
    }

    private void punchSuccess(RestResponseBase response) {
        vibrator();

        // Only a PunchGoOutPunchClockRestResponse with a positive id leads on; any other response
        // returns without changing the progress view.
        if (response instanceof PunchGoOutPunchClockRestResponse) {
            dto = ((PunchGoOutPunchClockRestResponse) response).getResponse();
            if (dto == null || dto.getId() == null || dto.getId() <= 0) {
                return;
            }

            mPunchProgressView.update(2);
            // After 500 ms the punch area is hidden and the success panel shown and filled.
            mllPunchSucContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mllPunchContainer.setVisibility(View.GONE);
                    mllPunchSucContainer.setVisibility(View.VISIBLE);
                    updatePunchSucUI();
                }
            }, 500);
        }
    }

    /**
     * Id of the record shown in the success panel; 0 until a punch succeeds, used to match
     * EventBus updates and passed to the remark screen.
     */
    private long mId;

    private void updatePunchSucUI() {
        if (dto != null) {
            // Missing fields get defaults: id 0, empty strings, punch date now and punch time 0.
            mId = dto.getId() == null ? 0 : dto.getId();

            String locationInfo = dto.getLocationInfo() == null ? "" : dto.getLocationInfo();
            String description = dto.getDescription() == null ? "" : dto.getDescription();
            long punchDate = dto.getPunchDate() == null ? System.currentTimeMillis() : dto.getPunchDate();
            long punchTime = dto.getPunchTime() == null ? 0 : dto.getPunchTime();
            String imgUrl = dto.getImgUrl() == null ? "" : dto.getImgUrl();
            String datetime = DateUtils.changeDateStringCN(punchDate) + " " + DateUtils.getHourAndMinTime(punchTime);

            mTvAddressName.setText(locationInfo);
            mTvRemark.setText(description);
            mTvTime.setText(datetime);
            RequestManager.applyPortrait(mRivPicture, imgUrl);

            // An empty remark shows the "add remark" prompt; otherwise the remark text replaces
            // it.
            if (TextUtils.isEmpty(description)) {
                mTvAddRemark.setVisibility(View.VISIBLE);
                mTvRemark.setVisibility(View.GONE);
            } else {
                mTvAddRemark.setVisibility(View.GONE);
                mTvRemark.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response counts as a failed upload; otherwise the uri is kept and the punch
        // request follows.
        if (response == null) {
            ToastManager.showToastShort(getContext(), "图片上传失败，请重试");
            punchFailure();
        } else {
            postUri = response.getResponse().getUri();
            goOutPunchClockRequest();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        punchFailure();
        ToastManager.showToastShort(getContext(), "图片上传失败，请重试");
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Every completion goes to punchSuccess, which checks the response type and id itself.
        punchSuccess(response);

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Resets the progress view and shows the server's error message.
        punchFailure();
        ToastManager.showToastShort(getContext(), errorMessage);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only the QUIT state is handled; it is treated as a network failure.
            case QUIT:
                punchFailure();
                ToastManager.showToastShort(getContext(), "网络连接异常，请重试");
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding and showing do not trigger onPause/onResume, so the status area is paused and
        // resumed here as well.
        if (hidden) {
            if (mStatusAreaView != null) {
                mStatusAreaView.onPause();
            }
        } else {
            if (mStatusAreaView != null) {
                mStatusAreaView.onResume();
            }
        }
    }

    /**
     * Delivered on the main thread; events for a different record id (null counts as 0) are
     * ignored, a matching one replaces dto and redraws the success panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoOutPunchLogDTO(GoOutPunchLogDTO goOutDTO) {

        long goOutId = goOutDTO.getId() == null ? 0 : goOutDTO.getId();
        if (mId != goOutId) {
            return;
        }

        dto = goOutDTO;
        updatePunchSucUI();
    }
}
