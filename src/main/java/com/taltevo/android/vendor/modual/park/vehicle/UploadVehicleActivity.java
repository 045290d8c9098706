/*
 * Collects photos of the front and back pages of a vehicle licence, uploads both, and then submits
 * a car verification request that carries the two uploaded files as attachments. Tapping either
 * page's container records which page is being picked in mRequestCode and opens a reusable
 * album/camera dialog. A choice creates a fresh temp path in mPendingImagePath and runs the
 * picker, after a permission prompt if one is needed. onActivityResult adopts that path for the
 * recorded page only if the file exists, then shows a preview. Confirm sends both uploads; each
 * success adds an attachment and decrements imgCount, and at zero mHandler submits the request
 * built from the DTO that came in the launching intent.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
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
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.UploadIDActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.AttachmentDescriptor;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.ParkingContentType;
import com.taltevo.rest.parking.ParkingRequestContentType;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

import java.io.File;
import java.util.ArrayList;

/**
 * 停车申请-上传行驶证
 */

public class UploadVehicleActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {

    private static final String TAG = UploadIDActivity.class.getSimpleName();

    /**
     * Activity request codes passed to PicturePicker; onActivityResult switches on them to decide
     * whether the result is the front or the back page.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;

    /**
     * Item ids of the picker dialog, matched in AvatarListener; the dialog lists the album item
     * before the camera item, so these ids do not reflect display position.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;
    private BottomDialog mFrontBottomDialog;
    private BottomDialog mBackBottomDialog;
    private TextView mTvFront;
    private TextView mTvBack;
    private ImageView mImgFront;
    private ImageView mImgBack;
    private SubmitTextView mBtnConfirm;

    private int mRequestCode;
    private String mFrontImagePath;
    private String mBackImagePath;
    /**
     * Temp file path handed to the picker for the latest choice. Both pages share it, so each new
     * dialog choice overwrites it, and it only becomes mFrontImagePath or mBackImagePath once
     * onActivityResult sees the file on disk.
     */
    private String mPendingImagePath;
    /**
     * Parsed from the launching intent's "json" extra; supplies the parking lot id, plate number
     * and owner name sent with the verification request.
     */
    private ParkingCarVerificationDTO mDTO;
    /**
     * Attachments gathered from successful uploads in the current submit attempt, passed as a
     * whole to requestCarVerification.
     */
    private ArrayList<AttachmentDescriptor> attachments = new ArrayList<>();

    /**
     * Counts down from 2, one per upload; the request is submitted only when it reaches exactly 0,
     * and it is reset to 2 on every submit and when the verification request finishes or quits.
     */
    private int imgCount = 2; //提交图片数量计数器
    /**
     * Routes the verification request's lifecycle back into this screen: it runs requests through
     * executeRequest and switches the confirm button between states 2 and 1.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING: {
                    mBtnConfirm.updateState(2);
                    break;
                }
                case QUIT:
                case DONE: {
                    mBtnConfirm.updateState(1);
                    hideProgress();
                    // Restores the counter so that a later submit starts again from two pending
                    // uploads.
                    imgCount = 2;
                    break;
                }
            }
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // Completion goes to onRequestComplete, which opens the completion page when the
            // response carries a flow case id.
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            // On error the button and progress are restored here as well, because DONE/QUIT
            // handling is not relied on for this path.
            mBtnConfirm.updateState(1);
            hideProgress();
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }
    };

    /**
     * The json extra must be a ParkingCarVerificationDTO serialized with GsonHelper, as
     * VehicleDetailActivity produces it; onCreate parses it back with the same helper.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, UploadVehicleActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_vehicle);
        mDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingCarVerificationDTO.class);
        initView();
        initListener();
    }

    private void initView() {
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);
        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mBtnConfirm = (SubmitTextView) findViewById(R.id.btn_next_step);
    }

    private void initListener() {
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Must be set before the dialog is shown: the shared AvatarListener, the
                // permission callback and the picker call all read mRequestCode, not a value bound
                // to the dialog.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;

                // Each dialog is built on first tap and reused afterwards, so the item list and
                // listener are created once per page.
                if (mFrontBottomDialog == null) {
                    ArrayList<BottomDialogItem> mList = new ArrayList<>();
                    mList.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    mList.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadVehicleActivity.this, mList, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;

                if (mBackBottomDialog == null) {
                    ArrayList<BottomDialogItem> mList = new ArrayList<>();
                    mList.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    mList.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadVehicleActivity.this, mList, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Validation checks the front page first and then the back; uploads start only
                // when both paths are set.
                if (Utils.isNullString(mFrontImagePath)) {
                    ToastManager.show(UploadVehicleActivity.this, "请上传行驶证主页照");
                } else if (Utils.isNullString(mBackImagePath)) {
                    ToastManager.show(UploadVehicleActivity.this, "请上传行驶证副页照");
                } else {
                    showProgress(getString(R.string.uploading));
                    // Resets state from any earlier attempt. For example, if one upload succeeded
                    // and the other failed, imgCount would be 1 and attachments would hold one
                    // entry; without this reset, a single new success would submit early with
                    // stale data.
                    imgCount = 2;
                    attachments.clear();

                    // Both uploads report to this activity through the same callback, so
                    // onUploadComplete cannot tell front from back and only counts completions.
                    UploadRequest uploadRequestFront = new UploadRequest(UploadVehicleActivity.this, mFrontImagePath, UploadVehicleActivity.this);
                    uploadRequestFront.setNeedCompress(false);
                    uploadRequestFront.call();

                    UploadRequest uploadRequestBack = new UploadRequest(UploadVehicleActivity.this, mBackImagePath, UploadVehicleActivity.this);
                    uploadRequestBack.setNeedCompress(false);
                    uploadRequestBack.call();
                }
            }
        });
    }

    /**
     * Handles the album/camera choice for whichever page mRequestCode currently names; the cancel
     * item is skipped before any temp file is named.
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem dialogItem) {

            // 65536 is the cancel item of the dialog
            if (dialogItem.id != 65536) {
                // The timestamped name gives each pick its own file, so picking one page does not
                // overwrite the file already chosen for the other.
                File mCurrentFile = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");
                mPendingImagePath = mCurrentFile.toString();
                if (dialogItem.id == INDEX_CAMERA) {
                    if (!PermissionUtils.hasPermissionForCamera(UploadVehicleActivity.this)) {
                        // The request code passed here must match its case in onPermissionGranted,
                        // which resumes the camera pick once permission is granted.
                        PermissionUtils.requestPermissions(UploadVehicleActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                    } else {
                        // This call is repeated in onPermissionGranted and the arguments must be
                        // kept identical. The picker output is written to the pending path for the
                        // current side.
                        PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mPendingImagePath);
                    }
                } else if (dialogItem.id == INDEX_ALBUM) {
                    if (!PermissionUtils.hasPermissionForStorage(UploadVehicleActivity.this)) {
                        // The request code passed here must match its case in onPermissionGranted,
                        // which resumes the album pick.
                        PermissionUtils.requestPermissions(UploadVehicleActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    } else {
                        // Keep these arguments identical to the storage case in
                        // onPermissionGranted, which repeats this call after the prompt.
                        PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mPendingImagePath);
                    }
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA: {
                // This runs after the permission prompt. mRequestCode and the pending path still
                // hold the values set when the user tapped the dialog item.
                PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mPendingImagePath);
                break;
            }
            // Resumes an album pick that was deferred for storage permission, using the page and
            // path recorded at tap time.
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE: {
                PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mPendingImagePath);
                break;
            }
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // A denial does not start the picker; PermissionUtils shows its explanation dialog for the
        // denied request code.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles this result and calls back onPermissionGranted or
        // onPermissionDenied; the base class sees the result only when PermissionUtils returns
        // false.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are dropped here for every request code, including codes
        // that would otherwise reach super in the default branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FRONT_IMAGE: {//行驶证主页照
                    // The preview is updated only if the picker actually wrote the file. If the
                    // user cancels, the file is missing and the earlier path and preview stay.
                    if (mPendingImagePath != null && new File(mPendingImagePath).exists()) {
                        mFrontImagePath = mPendingImagePath;
                        Bitmap bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                        mImgFront.setImageBitmap(bitmap);
                        mImgFront.setVisibility(View.VISIBLE);
                        mTvFront.setVisibility(View.GONE);
                    }
                    break;
                }

                case REQUEST_CODE_BACK_IMAGE: {//行驶证副页照
                    // Same existence check as the front page: a cancelled pick leaves the previous
                    // back path and preview in place.
                    if (mPendingImagePath != null && new File(mPendingImagePath).exists()) {
                        mBackImagePath = mPendingImagePath;
                        Bitmap bitmap = ImageUtils.decodeFile(new File(mBackImagePath));
                        mImgBack.setImageBitmap(bitmap);
                        mImgBack.setVisibility(View.VISIBLE);
                        mTvBack.setVisibility(View.GONE);
                    }
                    break;
                }
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides progress but leaves imgCount unchanged, so the verification
        // request is not sent for this attempt.
        if (response == null) {
            hideProgress();
        } else {
            String url = response.getResponse().getUrl();
            String uri = response.getResponse().getUri();

            AttachmentDescriptor attachment = new AttachmentDescriptor();
            // Both pages are tagged with the same information type, so the two attachments differ
            // only in their content URI and URL.
            attachment.setInformationType(ParkingRequestContentType.TRAVEL_LICENSE.getCode());
            attachment.setContentType(ParkingContentType.IMAGE.getCode());
            attachment.setContentUri(uri);
            attachment.setContentUrl(url);
            // attachments is cleared at each submit. The list grows by one entry for each successful
            // upload of the current submit attempt.
            attachments.add(attachment);

            // Trace: the submit sets 2; the first success brings it to 1, and the second brings it
            // to 0, which sends one request with both attachments.
            imgCount--;
            ELog.d(TAG, "imgCount:" + imgCount);
            if (imgCount == 0) {
                //调用请求提交
                mHandler.requestCarVerification(mDTO.getParkingLotId(), mDTO.getPlateNumber(), mDTO.getPlateOwnerName(), attachments, ParkingCarVerificationType.AUTHORIZED.getCode());
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // The counter is left as is here; the next confirm resets it to 2 and clears the
        // attachments.
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }

    /**
     * 认证申请提交成功后跳转到完成页
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase restResponse) {
        // The cast holds because car verification is the only request this screen's handler sends.
        RequestCarVerificationRestResponse response = (RequestCarVerificationRestResponse) restResponse;
        ParkingCarVerificationDTO verificationDTO = response.getResponse();
        // Without a flow case id the screen stays open and shows no message, so the user can
        // submit again.
        if (verificationDTO != null && verificationDTO.getFlowCaseId() != null) {
            ApplyCompleteActivity.actionActivity(UploadVehicleActivity.this, verificationDTO.getFlowCaseId());
            UploadVehicleActivity.this.finish();
        }
    }
}
