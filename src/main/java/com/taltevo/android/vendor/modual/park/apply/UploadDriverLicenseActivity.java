/*
 * Collects photos of both pages of a driver's license as one step of a parking card application,
 * uploads them, and then submits the whole application. Tapping a page records the side in
 * mRequestCode and shows an album/camera dialog. The choice gets a fresh temp path for that side
 * and, once permission is held, launches PicturePicker with it; onActivityResult previews the file
 * if one now exists. The next-step button starts two uploads. Each result appends an attachment
 * and decrements imgCount, and at zero every attachment is sent through ParkHandler with fields
 * from the launching Intent. Success opens UploadSuccessActivity, broadcasts a local finish action
 * and closes.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.vendor.modual.park.widget.StepsLineView;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.parking.AttachmentDescriptor;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestContentType;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own permission listener and upload callback, so picker launches and upload results
 * both come back into this activity's state.
 */
public class UploadDriverLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {
    private static final String TAG = UploadDriverLicenseActivity.class.getSimpleName();

    /**
     * These two codes serve both as the picker's request codes and as the value of mRequestCode
     * that marks the side being edited; onActivityResult switches on them.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;

    /**
     * Filled only once both uploads have finished, from every entry in attachments.
     */
    private List<AttachmentDescriptor> mAttachmentDescriptors = new ArrayList<AttachmentDescriptor>();
    /**
     * Replaced in onCreate by the list passed in by the caller; this screen's two uploads are
     * appended to it.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList<>();
    /**
     * Kept so the upload callback can read the applicant extras and onRequestComplete can add
     * flowCaseId before forwarding them.
     */
    private Intent intent;

    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;

    private TextView mTvFront;
    private TextView mTvBack;

    private ImageView mImgFront;
    private ImageView mImgBack;

    private BottomDialog mFrontBottomDialog;
    private BottomDialog mBackBottomDialog;

    private ParkingLotDTO mParkingLotDTO;
    private TextView mBtnNextStep;
    /**
     * Shared by both click listeners, AvatarListener and onPermissionGranted: it holds the side
     * tapped last, which decides which path field is set and which request code the picker uses.
     */
    private int mRequestCode;

    /**
     * Dialog item ids; AvatarListener branches on these, not on the order the items are added to
     * the dialog.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    /**
     * Set to a new temp file path before the picker runs and passed to it; a non-empty value is
     * what the next-step check requires.
     */
    private String mFrontImagePath;
    private String mBackImagePath;

    private StepsLineView mStepsLineView;
    /**
     * Step position for StepsLineView.setup; onCreate adds one when a business license label is
     * put at the front of mTimeline, so the position moves with the list.
     */
    private int mCurrent = 3;//当前步骤
    private List<String> mTimeline = new ArrayList<>();//步骤集合
    /**
     * Uploads still outstanding. Only the handler's onError resets it to 2.
     */
    private int imgCount = 2;

    /**
     * The extras must carry the ParkingLotDTO as JSON under "json" plus the applicant fields read
     * when the application is sent; attachments holds uploads from earlier steps.
     */
    public static void actionActivity(Context context, Bundle extras, ArrayList<UploadAttachment> attachments) {
        Intent intent = new Intent(context, UploadDriverLicenseActivity.class);
        intent.putExtras(extras);
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_driver_license);
        initView();
        initListener();

        intent = getIntent();
        attachments = intent.getParcelableArrayListExtra("attachments");
        // The "json" extra is dereferenced right after, so it must parse into a ParkingLotDTO.
        mParkingLotDTO = GsonHelper.fromJson(intent.getStringExtra("json"), ParkingLotDTO.class);

        // With the flag set, the list starts with a business license label and mCurrent becomes 4;
        // otherwise it has four labels and mCurrent stays 3.
        if (mParkingLotDTO.getBusinessLicenseFlag() == ParkingConfigFlag.SUPPORT.getCode()) {
            mCurrent += 1;
            mTimeline.add("营业执照");
        }

        mTimeline.add("身份证");
        mTimeline.add("行驶证");
        mTimeline.add("驾驶证");
        mTimeline.add("完成");


        // Called only after all labels are added so the view gets the final list and position.
        mStepsLineView.setup(mTimeline, mCurrent);
    }

    private void initView() {
        mFrontContainer = findViewById(R.id.front_container);
        mBackContainer = findViewById(R.id.back_container);
        mTvFront = findViewById(R.id.tv_front);
        mTvBack = findViewById(R.id.tv_back);
        mImgFront = findViewById(R.id.img_front);
        mImgBack = findViewById(R.id.img_back);
        mBtnNextStep = findViewById(R.id.btn_next_step);
        mStepsLineView = findViewById(R.id.stepsline_view);
    }

    private void initListener() {
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                // The dialog is built once and reused; which side it fills is read from
                // mRequestCode, set just above, when an item is clicked.
                if (mFrontBottomDialog == null) {
                    ArrayList<BottomDialogItem> data = new ArrayList<>();
                    data.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    data.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadDriverLicenseActivity.this, data, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;

                if (mBackBottomDialog == null) {
                    ArrayList<BottomDialogItem> data = new ArrayList<>();
                    data.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    data.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadDriverLicenseActivity.this, data, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        //下一步
        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Front page is checked first, so with both missing only the front-page message
                // shows.
                if (Utils.isNullString(mFrontImagePath)) {
                    ToastManager.show(UploadDriverLicenseActivity.this, "请上传驾驶证主页照");
                } else if (Utils.isNullString(mBackImagePath)) {
                    ToastManager.show(UploadDriverLicenseActivity.this, "请上传驾驶证副页照");
                } else {
                    // One progress indicator covers both uploads; it is hidden by a null upload
                    // response, a failed upload, a handler error, or a finished application
                    // request.
                    showProgress(getString(R.string.uploading));
                    // Both uploads start at once without waiting for each other; imgCount makes
                    // the finish order irrelevant.
                    UploadRequest req = new UploadRequest(UploadDriverLicenseActivity.this, mFrontImagePath, UploadDriverLicenseActivity.this);
                    req.setNeedCompress(false);//不压缩
                    req.call();
                    UploadRequest req2 = new UploadRequest(UploadDriverLicenseActivity.this, mBackImagePath, UploadDriverLicenseActivity.this);
                    req2.setNeedCompress(false);//不压缩
                    req2.call();
                }
            }
        });
    }

    /**
     * Reached through PermissionUtils after the user grants a request made in AvatarListener; the
     * target path was already set there, so the picker reuses it.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            // These cases must match the request codes passed to requestPermissions in
            // AvatarListener; storage leads to the album. The picker is reopened for whichever
            // side mRequestCode last pointed to.
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE: {
                PicturePicker.action(this,
                        mRequestCode,
                        PicturePicker.TYPE.TYPE_ALBUM,
                        600,
                        400,
                        3,
                        2,
                        mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
            }
            break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA: {
                PicturePicker.action(this,
                        mRequestCode,
                        PicturePicker.TYPE.TYPE_CAMERA,
                        600,
                        400,
                        3,
                        2,
                        mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
            }
            break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Delegates to PermissionUtils with the same request code, so the dialog matches the
        // permission that was refused.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils is asked first; only when it does not handle the result does the default
        // handling run.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here, so even request codes this screen does
        // not own reach super only when OK.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    // Preview only if a path was assigned and the picker left a file there.
                    if (mFrontImagePath != null && new File(mFrontImagePath).exists()) {

                        // Showing the bitmap and hiding the placeholder text marks this side as
                        // filled in the layout.
                        Bitmap bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                        mImgFront.setImageBitmap(bitmap);

                        mImgFront.setVisibility(View.VISIBLE);
                        mTvFront.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_CODE_BACK_IMAGE: {
                    if (mBackImagePath != null && new File(mBackImagePath).exists()) {

                        Bitmap bitmap = ImageUtils.decodeFile(new File(mBackImagePath));
                        mImgBack.setImageBitmap(bitmap);

                        mImgBack.setVisibility(View.VISIBLE);
                        mTvBack.setVisibility(View.GONE);
                    }
                }
                break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Handles a choice from either dialog; the side comes from mRequestCode, not from which dialog
     * fired.
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the dialog's cancel item
            if (item.id != 65536) {
                // A timestamped name gives every pick its own file, and the path is stored before
                // the permission check so a later grant opens the picker on the same path.
                File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");

                switch (mRequestCode) {
                    case REQUEST_CODE_FRONT_IMAGE:
                        mFrontImagePath = file.toString();
                        break;
                    case REQUEST_CODE_BACK_IMAGE:
                        mBackImagePath = file.toString();
                        break;
                }
                if (item.id == INDEX_CAMERA) {
                    //相机
                    if (!PermissionUtils.hasPermissionForCamera(UploadDriverLicenseActivity.this)) {
                        // The outcome returns via onRequestPermissionsResult, which routes a grant
                        // to onPermissionGranted with the camera request code.
                        PermissionUtils.requestPermissions(UploadDriverLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA,
                                PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                    } else {
                        PicturePicker.action(UploadDriverLicenseActivity.this,
                                mRequestCode,
                                PicturePicker.TYPE.TYPE_CAMERA,
                                600,
                                400,
                                3,
                                2,
                                mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                    }
                } else if (item.id == INDEX_ALBUM) {
                    // Storage permission gates the album; the grant path mirrors the camera one
                    // with the storage code.
                    if (!PermissionUtils.hasPermissionForStorage(UploadDriverLicenseActivity.this)) {
                        PermissionUtils.requestPermissions(UploadDriverLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE,
                                PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    } else {
                        //相册
                        PicturePicker.action(UploadDriverLicenseActivity.this,
                                mRequestCode,
                                PicturePicker.TYPE.TYPE_ALBUM,
                                600,
                                400,
                                3,
                                2,
                                mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                    }
                }
            }
        }
    }


    /**
     * Runs once per upload; the two calls can arrive in either order.
     */
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides progress without touching imgCount, so the application is not
        // sent.
        if (response == null) {
            hideProgress();
        } else {
            String url = response.getResponse().getUrl();
            String uri = response.getResponse().getUri();
            UploadAttachment attachment = new UploadAttachment();
            // Both pages get the driving license type code; entries from earlier steps keep their
            // own type.
            attachment.type = ParkingRequestContentType.DRIVING_LICENSE.getCode();
            attachment.url = url;
            attachment.uri = uri;
            attachments.add(attachment);
            // Example: imgCount starts at 2, the first success makes it 1, and the second makes it
            // 0, which triggers the submission.
            imgCount--;
            ELog.d(TAG, "imgCount:" + imgCount);
            if (imgCount == 0) {
                AttachmentDescriptor descriptor;
                // Every attachment, earlier steps included, becomes a descriptor marked as an
                // image, with its own URI, URL and type.
                for (int i = 0, size = attachments.size(); i < size; i++) {
                    UploadAttachment attach = attachments.get(i);
                    descriptor = new AttachmentDescriptor();
                    descriptor.setContentUri(attach.uri);
                    descriptor.setContentUrl(attach.url);
                    descriptor.setContentType(PostContentType.IMAGE.getCode());
                    descriptor.setInformationType(attach.type);
                    mAttachmentDescriptors.add(descriptor);
                }
                // carSeriesId defaults to 0 when missing; addressId and invoiceType are cast from
                // Serializable extras, so they stay null if absent.
                mHandler.requestParkingCard(mParkingLotDTO.getId(),
                        intent.getStringExtra("plateNumber"), //车牌号码
                        intent.getStringExtra("name"), //姓名
                        intent.getLongExtra("carSeriesId", 0), //车系ID
                        intent.getStringExtra("carSeriesName"), //车系名称
                        intent.getStringExtra("carBrand"), //车品牌
                        intent.getStringExtra("carColor"), //车辆颜色
                        intent.getStringExtra("cardTypeId"), // 卡类型ID
                        (Long) intent.getSerializableExtra("addressId"), //地址id
                        (Long) intent.getSerializableExtra("invoiceType"), //发票类型
                        mAttachmentDescriptors, //附件
                        intent.getStringExtra("identityCard")); //身份证号


            }
        }
    }

    /**
     * Hides progress and shows a toast; imgCount is left as it is.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        ToastManager.show(UploadDriverLicenseActivity.this, R.string.upload_failed);
    }

    /**
     * Sends requests through the activity's executeRequest; the progress hooks are empty because
     * this screen shows and hides its own progress.
     */
    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener callback, Intent intent, int requestCode) {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // The only completion handled here is the parking card request, so the response is
            // passed on for a cast to that type.
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Restores the count to two and hides progress when the application request fails.
            imgCount = 2;
            hideProgress();
            return false;
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // The cast relies on this handler only issuing requestParkingCard from this screen.
        RequestParkingCardRestResponse restResponse = (RequestParkingCardRestResponse) response;
        ParkingCardRequestDTO dto = restResponse.getResponse();

        // flowCaseId is added only when present, so the success screen must cope without it.
        if (dto.getFlowCaseId() != null){
            intent.putExtra("flowCaseId", dto.getFlowCaseId());
        }
        // The success screen gets every extra this screen was started with, plus any flowCaseId.
        UploadSuccessActivity.actionActivity(this, intent.getExtras());

        // Sent through LocalBroadcastManager, so only receivers in this app registered for this
        // action get it.
        Intent intentFinish = new Intent("com.taltevo.android.fcvcpark.upload.finish");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentFinish);

        // Closing after the broadcast leaves the success screen in front.
        this.finish();

    }
}
