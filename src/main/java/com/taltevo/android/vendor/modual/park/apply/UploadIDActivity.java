/*
 * Collects photos of the front and back of an identity card, plus an ID number when the parking
 * lot config asks for one, uploads both images and then opens the vehicle-license step. Tapping a
 * side's container records that side in mRequestCode and shows a bottom dialog. AvatarListener
 * then picks a temp file path, checks the camera or storage permission, and launches
 * PicturePicker. A deferred launch resumes in onPermissionGranted. onActivityResult previews the
 * saved file, the next-step button validates and fires two uploads, and onUploadComplete counts
 * them down before forwarding the collected attachments.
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
import com.taltevo.android.tools.RegexMatchUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.vendor.modual.park.widget.KeyboardEditText;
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

import org.apache.commons.collections4.CollectionUtils;

public class UploadIDActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {
    /**
     * Item ids of the bottom dialog; AvatarListener compares the chosen item's id with these to
     * choose camera or album.
     */
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CAMERA = 0;
    private static final String TAG = UploadIDActivity.class.getSimpleName();
    /**
     * Used both as the PicturePicker request code and as the mRequestCode marker for which side is
     * being captured; onActivityResult switches on the same values.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;

    private StepsLineView mStepsLineView;
    private LinearLayout mContentContainer;
    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;
    private ImageView mImgFront;
    private ImageView mImgBack;
    private BottomDialog mFrontBottomDialog;
    private BottomDialog mBackBottomDialog;
    /**
     * Set in AvatarListener before the picker starts; the picker writes to this path and
     * onActivityResult decodes it back. Stays null until a source is chosen, and the next-step
     * button refuses to continue while either path is null or empty.
     */
    private String mFrontImagePath;
    private String mBackImagePath;
    private TextView mTvFront;
    private TextView mTvBack;
    /**
     * Side (front or back) of the flow in progress; set on container click and read by
     * AvatarListener, onPermissionGranted and the picker launch, so only one side can be in flight
     * at a time.
     */
    private int mRequestCode;
    private TextView mBtnNextStep;
    private KeyboardEditText mEtIdentity;
    /**
     * ID number after spaces are stripped; assigned only when identityCardFlag is true and
     * forwarded as the "identityCard" extra.
     */
    private String identity;
    /**
     * True only when the parsed lot's identity card flag is non-null and matches the SUPPORT code;
     * drives the visibility of the number field and its validation.
     */
    private boolean identityCardFlag;

    /**
     * Attachments received from earlier steps, plus one per successful upload here; handed on to
     * the next screen.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList<>();

    /**
     * Position given to StepsLineView.setup: it stays 1, or becomes 2 when the business-license
     * step is put in front of the ID step. Example: a lot supporting both gives the timeline
     * [license, ID, vehicle, driving, done] with mCurrent 2.
     */
    private int mCurrent = 1;
    private List<String> mTimeline = new ArrayList<>();

    /**
     * Copies the caller's extras when present and adds the list under "attachments", the key
     * onCreate reads back.
     */
    public static void actionActivity(Context context, Bundle extras, ArrayList<UploadAttachment> attachments) {
        Intent intent = new Intent(context, UploadIDActivity.class);
        if (extras!=null) {
            intent.putExtras(extras);
        }
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id);

        initView();
        initListener();
        initReceiver();

        Intent intent = getIntent();
        // A null or empty list leaves attachments empty.
        ArrayList<UploadAttachment> parcelableExtra = intent.getParcelableArrayListExtra("attachments");
        if (CollectionUtils.isNotEmpty(parcelableExtra)) {
            attachments.addAll(parcelableExtra);
        }

        // "json" carries a serialized ParkingLotDTO. When it is null or empty, the step line is
        // never set up, identityCardFlag stays false, and the number field keeps its layout
        // visibility.
        String str = intent.getStringExtra("json");
        if (!Utils.isNullString(str)) {
            ParkingLotDTO parkingLotDTO = GsonHelper.fromJson(str, ParkingLotDTO.class);
            identityCardFlag = parkingLotDTO.getIdentityCardFlag() != null && parkingLotDTO.getIdentityCardFlag() == ParkingConfigFlag.SUPPORT.getCode();
            if (parkingLotDTO.getBusinessLicenseFlag() != null && parkingLotDTO.getBusinessLicenseFlag() == ParkingConfigFlag.SUPPORT.getCode()) {
                mCurrent++;
                mTimeline.add("营业执照");
            }

            // These four steps are appended whatever the lot config says; only the
            // business-license step is optional.
            mTimeline.add("身份证");
            mTimeline.add("行驶证");
            mTimeline.add("驾驶证");
            mTimeline.add("完成");

            mStepsLineView.setup(mTimeline, mCurrent);

            if (identityCardFlag) {
                mEtIdentity.setVisibility(View.VISIBLE);
                mEtIdentity.setShowUnderView(mContentContainer);
            }else {
                mEtIdentity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finishes this screen whenever a local broadcast with the filtered action arrives, letting a
     * later step close it.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy, so the receiver is tied to this
     * activity's lifetime.
     */
    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter("com.taltevo.android.fcvcpark.upload.finish"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    private void initView() {
        mContentContainer = (LinearLayout) findViewById(R.id.container);
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);
        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mEtIdentity = (KeyboardEditText) findViewById(R.id.et_identity_card);
        mBtnNextStep = (TextView) findViewById(R.id.btn_next_step);
        mStepsLineView = (StepsLineView) findViewById(R.id.stepsline_view);
    }

    private void initListener() {
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The side must be recorded before the dialog shows, because AvatarListener reads
                // mRequestCode rather than knowing which dialog fired. The dialog is built once
                // and reused.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                if (null == mFrontBottomDialog) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadIDActivity.this, items, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if (null == mBackBottomDialog) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadIDActivity.this, items, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                // Checked in order: front, back, then the ID number. The first failure shows a
                // toast and returns before any upload.
                if (Utils.isNullString(mFrontImagePath)) {
                    ToastManager.show(UploadIDActivity.this, "请上传身份证正面照");
                    return;
                }

                if (Utils.isNullString(mBackImagePath)) {
                    ToastManager.show(UploadIDActivity.this, "请上传身份证反面照");
                    return;
                }

                if (identityCardFlag) {
                    identity = mEtIdentity.getText().toString();
                    if (Utils.isNullString(identity)) {
                        ToastManager.show(UploadIDActivity.this, "请输入身份证号码");
                        return;
                    }
                    // Spaces are removed before the format check; for example, "1101 0119 "
                    // becomes "11010119".
                    identity = identity.trim().replace(" ", "");
                    if (!RegexMatchUtils.isIdentityCard(identity)) {
                        ToastManager.show(UploadIDActivity.this, "身份证号码格式有误");
                        return;
                    }
                }

                // Both uploads are started at once without waiting for each other. Each reports to
                // this activity through UploadRestCallback, and onUploadComplete uses imgCount to
                // tell when both have finished.
                showProgress(getString(R.string.uploading));
                UploadRequest front = new UploadRequest(UploadIDActivity.this, mFrontImagePath, UploadIDActivity.this);
                front.setNeedCompress(false);
                front.call();

                UploadRequest back = new UploadRequest(UploadIDActivity.this, mBackImagePath, UploadIDActivity.this);
                back.setNeedCompress(false);
                back.call();
            }
        });
    }

    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                // 65536 picks no picture source
                case 65536:
                    break;

                default:

                    // A new timestamped name is used on every pick, so picking the same side again
                    // replaces the stored path with a fresh file. The path is stored before the
                    // permission check so a deferred launch in onPermissionGranted reuses it.
                    File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");

                    switch (mRequestCode) {
                        case REQUEST_CODE_FRONT_IMAGE:
                            mFrontImagePath = file.toString();
                            break;
                        case REQUEST_CODE_BACK_IMAGE:
                            mBackImagePath = file.toString();
                            break;
                    }
                    // When the permission is missing, the request is made and the method returns;
                    // the picker launch continues in onPermissionGranted once PermissionUtils
                    // reports the grant.
                    if (item.id == INDEX_CAMERA) {
                        if (!PermissionUtils.hasPermissionForCamera(UploadIDActivity.this)) {
                            PermissionUtils.requestPermissions(UploadIDActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                            return;
                        }
                        // The four PicturePicker launch sites pass the same size and ratio
                        // arguments, so a change here must be repeated in the others. The result
                        // comes back to onActivityResult under mRequestCode.
                        PicturePicker.action(
                                UploadIDActivity.this,
                                mRequestCode,
                                PicturePicker.TYPE.TYPE_CAMERA,
                                600,
                                400,
                                3,
                                2,
                                REQUEST_CODE_FRONT_IMAGE == mRequestCode ? mFrontImagePath : mBackImagePath);
                    } else if (item.id == INDEX_ALBUM) {
                        if (!PermissionUtils.hasPermissionForStorage(UploadIDActivity.this)) {
                            PermissionUtils.requestPermissions(UploadIDActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                            return;
                        }
                        PicturePicker.action(
                                UploadIDActivity.this,
                                mRequestCode,
                                PicturePicker.TYPE.TYPE_ALBUM,
                                600,
                                400,
                                3,
                                2,
                                REQUEST_CODE_FRONT_IMAGE == mRequestCode ? mFrontImagePath : mBackImagePath);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Repeats the launch deferred in AvatarListener, using the side and path that were stored
        // before the permission request.
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400,
                        3, 2, REQUEST_CODE_FRONT_IMAGE == mRequestCode ? mFrontImagePath : mBackImagePath);

                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400,
                        3, 2, REQUEST_CODE_FRONT_IMAGE == mRequestCode ? mFrontImagePath : mBackImagePath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // No picker is launched on denial; PermissionUtils shows its dialog for the denied request
        // code.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils dispatches its own request codes to onPermissionGranted or
        // onPermissionDenied; a false return means the code is not one of its own, so the platform
        // handler gets it.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed picks change nothing, and a result that is not RESULT_OK never
        // reaches super either.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    // The preview is shown, and the placeholder text hidden, only when a file
                    // exists at the stored path.
                    if (mFrontImagePath != null && new File(mFrontImagePath).exists()) {
                        Bitmap bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                        mImgFront.setImageBitmap(bitmap);
                        mImgFront.setVisibility(View.VISIBLE);
                        mTvFront.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    if (mBackImagePath != null && new File(mBackImagePath).exists()) {
                        Bitmap bitmap = ImageUtils.decodeFile(new File(mBackImagePath));
                        mImgBack.setImageBitmap(bitmap);
                        mImgBack.setVisibility(View.VISIBLE);
                        mTvBack.setVisibility(View.GONE);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Uploads still outstanding for the current submit: 2 for front and back, decremented on each
     * successful response and reset to 2 after forwarding.
     */
    private int imgCount = 2;

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {

        // A null response only hides the progress and does not count toward imgCount.
        if (response == null) {
            hideProgress();
        }else {
            // Each success adds an ID_CARD attachment with its url and uri. Front and back are
            // added in the order the responses arrive, not the order the requests were sent.
            String url = response.getResponse().getUrl();
            String uri = response.getResponse().getUri();
            UploadAttachment uploadAttachment = new UploadAttachment();
            uploadAttachment.type = ParkingRequestContentType.ID_CARD.getCode();
            uploadAttachment.url = url;
            uploadAttachment.uri = uri;

            attachments.add(uploadAttachment);
            imgCount--;
            ELog.d(TAG, "imgCount:"+imgCount);
            // Example: 2 becomes 1 after the first response and 0 after the second, which then
            // forwards this activity's own extras (with identityCard added when required) and the
            // full attachments list.
            if (imgCount == 0) {
                Intent intent = getIntent();
                if (identityCardFlag) {
                    intent.putExtra("identityCard", identity);
                }
                UploadVehicleLicenseActivity.actionActivity(this, intent.getExtras(),attachments);
                imgCount = 2;
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // Any failed upload hides the progress and shows a toast; imgCount and the attachments
        // already added are left unchanged.
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }
}
