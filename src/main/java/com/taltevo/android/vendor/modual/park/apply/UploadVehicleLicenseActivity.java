/*
 * Collects the front-page and secondary-page photos of a vehicle driving license, uploads both and
 * then opens the driver-license step. Tapping a side stores that side in mRequestCode, and a
 * bottom dialog then offers camera or album. The chosen temp path is kept per side, the picker
 * writes the image there, and onActivityResult shows a preview. The next button starts both
 * uploads back to back. Each successful callback appends an attachment to the list inherited from
 * earlier steps and counts down imgCount. At zero, the original extras and the attachments are
 * forwarded. A local broadcast closes this screen when the whole flow finishes.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.vendor.modual.park.widget.StepsLineView;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestContentType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadVehicleLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {
    private static final String TAG = UploadIDActivity.class.getSimpleName();

    /**
     * Ids of the dialog items, compared against item.id in AvatarListener.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    /**
     * These values serve as the picker request codes and also select the side; onActivityResult
     * switches on them to decide which preview to fill.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;
    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;
    private TextView mTvFront;
    private TextView mTvBack;
    private ImageView mImgFront;
    private ImageView mImgBack;
    private TextView mBtnNextStep;
    /**
     * Shared side selector. The container clicks set it, and AvatarListener, onPermissionGranted
     * and the picker call read it, so a permission grant resumes picking for the side tapped last.
     */
    private int mRequestCode;
    private String mFrontImagePath;
    private String mBackImagePath;
    /**
     * Replaced in onCreate by the list passed in the Intent, so earlier steps' attachments are
     * carried forward.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList<>();

    private BottomDialog mFrontBottomDialog;
    private BottomDialog mBackBottomDialog;
    private StepsLineView mStepsLineView;
    /**
     * Number of uploads still outstanding. It is reset to 2 after forwarding so that pressing next
     * again counts a fresh pair.
     */
    private int imgCount = 2;
    /**
     * Becomes 3 when the business-license step exists, matching the 1-based position of "行驶证":
     * 营业执照, 身份证, 行驶证, 驾驶证, 完成 gives 3, and without 营业执照 it gives 2.
     */
    private int mCurrent = 2;
    private List<String> mTimeline = new ArrayList<>();

    /**
     * The attachments travel as their own extra next to the copied extras, which must include
     * "json".
     */
    public static void actionActivity(Context context, Bundle extras,
                                      ArrayList<UploadAttachment> attachments) {
        Intent intent = new Intent(context, UploadVehicleLicenseActivity.class);
        intent.putExtras(extras);
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_vehicle_license);

        initView();
        initListener();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        initReceiver();
        Intent data = getIntent();
        attachments = data.getParcelableArrayListExtra("attachments");
        String json = data.getStringExtra("json");
        ParkingLotDTO dto = GsonHelper.fromJson(json, ParkingLotDTO.class);
        // getBusinessLicenseFlag is unboxed with byteValue, so the parsed DTO must carry this
        // flag.
        if (dto.getBusinessLicenseFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()) {
            mCurrent += 1;
            mTimeline.add("营业执照");
        }
        mTimeline.add("身份证");
        mTimeline.add("行驶证");
        mTimeline.add("驾驶证");
        mTimeline.add("完成");
        mStepsLineView.setup(mTimeline, mCurrent);
    }

    private void initReceiver() {
        // The finish action of the parking upload flow; any screen registered for it closes when
        // it is sent.
        IntentFilter intentFilter = new IntentFilter("com.taltevo.android.fcvcpark.upload.finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    private void initView() {
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);
        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);

        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);

        mBtnNextStep = (TextView) findViewById(R.id.btn_next_step);
        mStepsLineView = (StepsLineView) findViewById(R.id.stepsline_view);
    }

    private void initListener() {
        // mRequestCode is set before the dialog shows so AvatarListener knows which path to fill.
        // Each side's dialog is built once and then reused.
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                if (mFrontBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadVehicleLicenseActivity.this, items, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if (mBackBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadVehicleLicenseActivity.this, items, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Paths are assigned when a source is chosen in AvatarListener, so an empty path
                // means that side was never picked.
                if (Utils.isNullString(mFrontImagePath)
                        ) {
                    ToastManager.show(UploadVehicleLicenseActivity.this, "请上传行驶证主页照");
                    return;
                }
                if (Utils.isNullString(mBackImagePath)
                        ) {
                    ToastManager.show(UploadVehicleLicenseActivity.this, "请上传行驶证副页照");
                    return;
                }
                showProgress(getString(R.string.uploading));
                // Both requests report to this activity as UploadRestCallback, so their results
                // arrive in onUploadComplete or onUploadFailed in whatever order they finish.
                UploadRequest frontRequest = new UploadRequest(UploadVehicleLicenseActivity.this, mFrontImagePath, UploadVehicleLicenseActivity.this);
                frontRequest.setNeedCompress(false);
                frontRequest.call();
                UploadRequest backRequest = new UploadRequest(UploadVehicleLicenseActivity.this, mBackImagePath, UploadVehicleLicenseActivity.this);
                backRequest.setNeedCompress(false);
                backRequest.call();
            }
        });
    }

    /**
     * 选择拍照或相册的对话框
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        /**
         * Runs for each dialog choice on the side held in mRequestCode.
         */
        @Override
        public void onClick(BottomDialogItem item) {
            // 65536: cancel item
            if (item.id == 65536)
                return;
            // Every choice gets a new timestamped file, so picking a side again replaces its path
            // rather than overwriting the old file.
            File tempFile = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");

            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = tempFile.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = tempFile.toString();
                    break;
                default:
                    break;
            }
            // When the permission is missing, it is requested and onPermissionGranted repeats this
            // same picker call; the picker arguments appear in several places and must be changed
            // together.
            if (item.id == INDEX_CAMERA) {
                if (!PermissionUtils.hasPermissionForCamera(UploadVehicleLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadVehicleLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                } else {
                    PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA,
							600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            } else if (item.id == INDEX_ALBUM) {
                if (!PermissionUtils.hasPermissionForStorage(UploadVehicleLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadVehicleLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                } else {
                    PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM,
							600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            }
        }
    }

    @Override
	public void onPermissionGranted(int requestCode) {
        switch (requestCode){
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA,
						600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM,
						600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
        }
    }

    @Override
	public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles its own request codes and reports to this listener; when it does
        // not handle a code, the platform default runs.
        if(!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancelled pick, are ignored and leave any earlier preview in
        // place.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    // The path exists before the picker writes to it, so checking that the file
                    // exists confirms an image was produced before it is decoded.
                    if (mFrontImagePath != null && new File(mFrontImagePath).exists()) {
                        bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                        mImgFront.setImageBitmap(bitmap);
                        mImgFront.setVisibility(View.VISIBLE);
                        mTvFront.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    if (mBackImagePath != null && new File(mBackImagePath).exists()) {
                        bitmap = ImageUtils.decodeFile(new File(mBackImagePath));
                        mImgBack.setImageBitmap(bitmap);
                        mImgBack.setVisibility(View.VISIBLE);
                        mTvBack.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Other request codes reach the superclass only when the result is OK.
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response only hides the progress; imgCount is not decremented, so the flow does
        // not advance.
        if (response == null) {
            hideProgress();
        } else {
            String url = response.getResponse().getUrl();
            String uri = response.getResponse().getUri();
            UploadAttachment attachment = new UploadAttachment();
            // Both images are tagged TRAVEL_LICENSE, and they are appended in completion order,
            // which is not necessarily front then back.
            attachment.type = ParkingRequestContentType.TRAVEL_LICENSE.getCode();
            attachment.url = url;
            attachment.uri = uri;
            attachments.add(attachment);
            imgCount--;
            ELog.d(TAG, "imgCount:" + imgCount);
            // For example, the first success leaves 1 and the second leaves 0, which forwards the
            // list and resets the count.
            if (imgCount == 0) {
                UploadDriverLicenseActivity.actionActivity(this, getIntent().getExtras(), attachments);
                imgCount = 2;
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // Every failure hides the progress and shows a toast.
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }

    /**
     * Closes this screen when the flow-finish broadcast arrives.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            finish();
        }
    };

}
