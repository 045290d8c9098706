/*
 * Collects a photo of a business licence as the first of five steps, uploads it, and hands the
 * result on to the ID step. Tapping the front container opens a dialog offering album or camera.
 * Choosing either stores a fresh temp file path in mFrontImagePath, checks or requests the needed
 * permission, and starts PicturePicker; onPermissionGranted resumes the same pick once permission
 * is given. onActivityResult previews the written file, and the next-step button uploads it.
 * onUploadComplete records the URL and URI as an attachment before starting UploadIDActivity, and
 * a local broadcast on the upload-finish action closes this screen.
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
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.parking.ParkingRequestContentType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadBizLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback{

    private static final String TAG = UploadBizLicenseActivity.class.getSimpleName();

    /**
     * Ids of the dialog items; AvatarListener compares item.id against them, so they must stay
     * distinct from each other and from 65536.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    private LinearLayout mFrontContainer;
    private TextView mTvFront;
    private ImageView mImgFront;

    private BottomDialog mFrontBottomDialog;
    private String mFrontImagePath;

    private TextView mBtnNextStep;

    /**
     * Attachments gathered from successful uploads; the whole list is passed to UploadIDActivity.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList<>();
    /**
     * Uploads still needed before moving on; this screen uploads one image, so the first success
     * brings it to zero.
     */
    private int imgCount = 1;

    private StepsLineView mStepsLineView;

    /**
     * Step position handed to StepsLineView.setup together with the five labels built in initView.
     */
    private int mCurrent = 1;
    private List<String> mTimeline = new ArrayList<String>();

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UploadBizLicenseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_biz_license);

        initView();
        initListener();
        // The receiver is registered here and unregistered in onDestroy, keeping the pair balanced
        // over the activity's life.
        initReceiver();
    }

    private void initReceiver() {
        // Only broadcasts sent through LocalBroadcastManager inside this process with exactly this
        // action reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter("com.taltevo.android.fcvcpark.upload.finish"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    /**
     * Any broadcast matching the filter finishes this activity, whatever extras it carries.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void initView() {
        mFrontContainer = (LinearLayout)findViewById(R.id.front_container);
        mTvFront = (TextView)findViewById(R.id.tv_front);
        mImgFront = (ImageView)findViewById(R.id.img_front);

        mBtnNextStep = (TextView)findViewById(R.id.btn_next_step);

        mStepsLineView = (StepsLineView)findViewById(R.id.stepsline_view);
        // Step labels in display order; setup receives the full list together with mCurrent.
        mTimeline.add("营业执照");
        mTimeline.add("身份证");
        mTimeline.add("行驶证");
        mTimeline.add("驾驶证");
        mTimeline.add("完成");
        mStepsLineView.setup(mTimeline, mCurrent);
    }

    private void initListener() {
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The dialog is built on the first tap and reused afterwards, so its items are
                // created only once.
                if(mFrontBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadBizLicenseActivity.this, items, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The path is set as soon as a dialog item is chosen; until then this button only
                // shows the toast.
                if(Utils.isNullString(mFrontImagePath)){
                    ToastManager.show(UploadBizLicenseActivity.this, "请上传营业执照");
                    return;
                }

                // The progress dialog is hidden in onUploadFailed and on a null response in
                // onUploadComplete.
                showProgress(getString(R.string.uploading));
                //上传
                UploadRequest request = new UploadRequest(UploadBizLicenseActivity.this, mFrontImagePath, UploadBizLicenseActivity.this);
                request.setNeedCompress(false);
                // This activity is the callback, so results return through onUploadComplete or
                // onUploadFailed.
                request.call();
            }
        });
    }


    /**
     * Handles dialog choices: each real choice gets a new temp file, then routes to camera or
     * album behind the matching permission check.
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the id of the dialog's dismiss/delete item
            if(item.id != 65536) {
                // The timestamp gives each pick its own file name. The path is stored before the
                // picker starts because onPermissionGranted and onActivityResult read it later.
                File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");
                mFrontImagePath = file.toString();

                if(item.id == INDEX_CAMERA){
                    if (!PermissionUtils.hasPermissionForCamera(UploadBizLicenseActivity.this)) {
                        // onPermissionGranted maps the camera code back to a camera pick, so both
                        // places must keep the same code.
                        PermissionUtils.requestPermissions(UploadBizLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA,
                                PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                    } else {
                        // Request code 0 is passed here; onActivityResult checks only RESULT_OK
                        // and whether the file exists, never the code.
                        PicturePicker.action(UploadBizLicenseActivity.this, 0, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mFrontImagePath);
                    }
                }else if(item.id == INDEX_ALBUM){
                    if (!PermissionUtils.hasPermissionForStorage(UploadBizLicenseActivity.this)) {
                        // The storage code maps to an album pick in onPermissionGranted.
                        PermissionUtils.requestPermissions(UploadBizLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE,
                                PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    } else {
                        PicturePicker.action(UploadBizLicenseActivity.this, 0, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mFrontImagePath);
                    }
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes come back via PermissionUtils.onRequestPermissionResult; an unrecognised code does
        // nothing.
        switch(requestCode){
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                PicturePicker.action(UploadBizLicenseActivity.this, 0, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mFrontImagePath);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                PicturePicker.action(UploadBizLicenseActivity.this, 0, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mFrontImagePath);
                break;
            default:break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Denial of either permission shows PermissionUtils' dialog for that code, and no pick
        // starts.
        PermissionUtils.showPermissionDialog(UploadBizLicenseActivity.this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils returns true when it handled the code; only otherwise does the framework
        // default run.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is treated as a licence pick, and the existence check confirms the
        // picker wrote the file. A cancelled camera pick returns RESULT_CANCELED and leaves the
        // placeholder text showing.
        if (resultCode == RESULT_OK) {
            if(mFrontImagePath != null && new File(mFrontImagePath).exists()) {
                // The decoded image replaces the placeholder text, which is hidden below.
                Bitmap bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                mImgFront.setImageBitmap(bitmap);
                mImgFront.setVisibility(View.VISIBLE);
                mTvFront.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // With a null response no attachment is recorded; the progress is dismissed and the user
        // stays on this screen.
        if(response == null) {
            hideProgress();
            return;
        }

        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();

        UploadAttachment mAttachment = new UploadAttachment();
        // The type code tags this attachment as the business licence within the list passed
        // onward.
        mAttachment.type = ParkingRequestContentType.BUSINESS_LICENSE.getCode();
        mAttachment.url = url;
        mAttachment.uri = uri;
        attachments.add(mAttachment);

        // Trace: imgCount starts at 1, so the first success makes it 0 and UploadIDActivity starts
        // with this screen's original extras plus the list.
        imgCount--;
        ELog.d(TAG, "imgCount:" + imgCount);
        if(imgCount == 0){
            UploadIDActivity.actionActivity(this, getIntent().getExtras(), attachments);
            // Once it has been set to 2, another upload from this screen decrements it to 1 and
            // does not launch the next step again.
            imgCount = 2;
        }

    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // On failure mFrontImagePath and the preview are kept, so tapping next again uploads the
        // same file.
        hideProgress();
        ToastManager.show(UploadBizLicenseActivity.this, R.string.upload_failed);
    }
}
