/*
 * Runs one step of a multi-step license upload flow for a parking card request. Each instance
 * reads the "licenses" code list and a 1-based "index" from its intent, shows the matching license
 * type, and lets the user pick or take one or two photos through a bottom dialog, a permission
 * check and PicturePicker. On "next step" it uploads the photos and adds each result to the shared
 * attachments list. When a step's uploads are all done, it relaunches itself with the same extras,
 * the index raised by one and the attachments; after the last step it submits the parking card
 * request through mHandler. On success a local broadcast makes each instance still registered
 * finish itself.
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
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.vendor.modual.park.widget.KeyboardEditText;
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
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Serves as its own permission listener and upload callback, so both upload requests of a step
 * report back to this instance's onUploadComplete and onUploadFailed.
 */
public class UploadLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback{

    private static final String TAG = UploadLicenseActivity.class.getSimpleName();
    /**
     * These codes do three jobs: they select which path and preview a pick targets, they are
     * passed to PicturePicker, and they come back as the requestCode in onActivityResult.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;

    /**
     * Dialog item ids that AvatarListener compares against BottomDialogItem.id to choose camera or
     * album.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    private LinearLayout mContentContainer;
    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;
    private TextView mTvFront;
    private TextView mTvBack;
    private ImageView mImgFront;
    private ImageView mImgBack;
    private TextView mTip;
    private TextView mBtnNextStep;
    private KeyboardEditText mEtIdentity;

    private StepsLineView mStepsLineView;

    private BottomDialog mFrontBottomDialog;
    private BottomDialog mBackBottomDialog;
    /**
     * Holds the side whose container was clicked last; AvatarListener and onPermissionGranted read
     * it, so a permission grant that arrives later still targets that side.
     */
    private int mRequestCode;
    /**
     * Temp file path set in AvatarListener before the picker starts; onActivityResult shows a
     * preview only if a file exists at this path.
     */
    private String mFrontImagePath;
    private String mBackImagePath;
    /**
     * Set only after the picker returns RESULT_OK and the file exists; isUploadImage reads these
     * flags.
     */
    private boolean isFrontImage;
    private boolean isBackImage;
    private String identity;
    private Intent intent;
    /**
     * True only when the lot's identity card flag is non-null and equals the SUPPORT code; it
     * stays false when no "json" extra is given.
     */
    private boolean identityCardFlag;

    /**
     * Carries attachments from earlier steps, read from the "attachments" extra in onCreate, and
     * is handed on to the next step's instance.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList();
    private UploadLicenseType uploadLicenseType;

    /**
     * Counts this step's uploads still outstanding: 2 by default, 1 for BUSINESS. Each successful
     * upload lowers it, and the step counts as finished at 0.
     */
    private int imgCount = 2;

    /**
     * Step labels for the step line: one per license code that fromCode recognizes, plus a final
     * label.
     */
    private List<String> mTimeline = new ArrayList<>();
    private ArrayList<String> licenses;
    /**
     * 1-based position in licenses. For three codes it runs from 1 to 3, and licenses.get(index -
     * 1) gives this step's code.
     */
    private int index;
    private ParkingLotDTO mParkingLotDTO;

    /**
     * Copies all extras of the given bundle onto a new intent, then sets "attachments" from the
     * list passed in.
     */
    public static void actionActivity(Context context, Bundle bundle,ArrayList<UploadAttachment> attachments){
        Intent intent = new Intent(context, UploadLicenseActivity.class);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_license);
        initView();
        initListener();
        initReceiver();

        // Kept in a field because the final request reads many of its extras and onRequestComplete
        // adds "flowCaseId" to it before forwarding.
        intent = getIntent();
        ArrayList<UploadAttachment> temp = intent.getParcelableArrayListExtra("attachments");
        if (CollectionUtils.isNotEmpty(temp)) {
            attachments.addAll(temp);
        }

        String json = intent.getStringExtra("json");
        if (!Utils.isNullString(json)) {
            mParkingLotDTO = GsonHelper.fromJson(json, ParkingLotDTO.class);
            // A missing flag counts as unsupported, so only an explicit SUPPORT value shows the ID
            // number field.
            identityCardFlag = mParkingLotDTO.getIdentityCardFlag() != null && mParkingLotDTO.getIdentityCardFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode();
        }

        licenses = intent.getStringArrayListExtra("licenses");
        // The "licenses" extra must be present, since this loop and the lookup below read it
        // without a null check.
        for (String code: licenses) {
            UploadLicenseType type = UploadLicenseType.fromCode(code);
            if (type != null) {
                mTimeline.add(type.getName());
            }
        }
        mTimeline.add("完成");
        // Without an "index" extra the first code in licenses is used.
        index = intent.getIntExtra("index", 1);//默认从1开始

        uploadLicenseType = UploadLicenseType.fromCode(licenses.get(index - 1));


        mStepsLineView.setup(mTimeline, index);
        // When the step line is hidden, the type name becomes the title and the button text
        // changes, because this screen then stands alone rather than as one step.
        int progressVisible = intent.getIntExtra("progress_visible", View.VISIBLE);//是否显示时间轴进度
        mStepsLineView.setVisibility(progressVisible);
        if (progressVisible == View.GONE) {
            setTitle(uploadLicenseType.getName());//设置标题
            mBtnNextStep.setText("提交");//设置按钮文案
        }

        if (uploadLicenseType == UploadLicenseType.IDENTITY && identityCardFlag) {//身份证认证显示身份证号框 且开关支持身份证号认证
            mEtIdentity.setVisibility(View.VISIBLE);
            mEtIdentity.setShowUnderView(mContentContainer);
        } else {
            mEtIdentity.setVisibility(View.GONE);
        }

        // Business licenses need one photo, so only one upload is expected and the back picker is
        // hidden.
        if (uploadLicenseType == UploadLicenseType.BUSINESS) {//营业执照只需一张照片
            imgCount = 1;
            mBackContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrontContainer.getLayoutParams();
            // The front container's layout weight is set to 0 here, in place on its existing
            // LayoutParams.
            params.weight = 0;
        }

        //设置每一步的文案
        if (uploadLicenseType == UploadLicenseType.IDENTITY) {
            mTvFront.setText("正面照");
            mTvBack.setText("反面照");
            mTip.setText("请横向拍摄身份证正反面，证件边缘与取景框对齐，不要有阴影、反光及遮挡，确保照片清晰。");
        } else if(uploadLicenseType == UploadLicenseType.DRIVER){
            mTvFront.setText("主页照");
            mTvBack.setText("副页照");
            mTip.setText("请横向拍摄驾驶证主页和副页，证件边缘与取景框对齐，不要有阴影、反光及遮挡，确保照片清晰。");
        } else if (uploadLicenseType == UploadLicenseType.BUSINESS) {
            mTvFront.setText("添加照片");
            mTip.setText("请复印所在企业的营业执照，加盖公章，在空白区域手写申请日期，并拍照上传，请确保照片清晰，不要有阴影、反光及遮挡。");
        } else if (uploadLicenseType == UploadLicenseType.DRIVING){
            mTvFront.setText("主页照");
            mTvBack.setText("副页照");
            mTip.setText("请横向拍摄行驶证主页和副页，证件边缘与取景框对齐，不要有阴影、反光及遮挡，确保照片清晰。");
        }

    }

    /**
     * Registered in onCreate and removed in onDestroy, so each live instance of the flow can be
     * closed by the broadcast sent after a successful submission.
     */
    private void initReceiver() {
        //注册广播接收器
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter("com.taltevo.android.fcvcpark.upload.finish"));
    }

    @Override
    protected void onDestroy() {
        //注销注册器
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
        mTip = (TextView) findViewById(R.id.tip);
        mBtnNextStep =  (TextView) findViewById(R.id.btn_next_step);
        mEtIdentity = (KeyboardEditText) findViewById(R.id.et_identity_card);

        mStepsLineView = (StepsLineView) findViewById(R.id.stepsline_view);
    }

    private void initListener() {
        // Records the front side before showing the dialog, so the shared AvatarListener knows
        // which path to set; the dialog is built on first click and reused afterwards.
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                if (mFrontBottomDialog == null) {
                    ArrayList<BottomDialogItem> actionItems = new ArrayList<BottomDialogItem>();
                    actionItems.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    actionItems.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadLicenseActivity.this, actionItems, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        // Same as the front picker, but sets the back code and keeps its own dialog instance.
        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if (mBackBottomDialog == null) {
                    ArrayList<BottomDialogItem> actionItems = new ArrayList<BottomDialogItem>();
                    actionItems.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    actionItems.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadLicenseActivity.this, actionItems, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Checks run in order: front photo, then back photo only when the type has a
                // second tip, then the ID number when that field is shown. The first failure shows
                // a toast and stops.
                if (Utils.isNullString(mFrontImagePath)) {
                    ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip1());
                    return;
                }
                if (!Utils.isNullString(uploadLicenseType.getTip2())) {
                    if (Utils.isNullString(mBackImagePath)) {
                        ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip2());
                        return;
                    }
                }

                if (uploadLicenseType == UploadLicenseType.IDENTITY && identityCardFlag) {
                    identity = mEtIdentity.getText().toString();
                    if (Utils.isNullString(identity)) {
                        ToastManager.show(UploadLicenseActivity.this, "请输入身份证号码");
                        return;
                    }
                    // Spaces are removed before the format check, so input with spaced digit
                    // groups is tested as one run of digits.
                    identity = identity.trim().replace(" ", "");
                    if (!RegexMatchUtils.isIdentityCard(identity)) {
                        ToastManager.show(UploadLicenseActivity.this, "身份证号码格式有误");
                        return;
                    }
                }

                // Both requests are started at once. Each success calls onUploadComplete, which
                // lowers imgCount, so the step finishes only after the expected number of results.
                showProgress(getString(R.string.uploading));
                UploadRequest frontRequest = new UploadRequest(UploadLicenseActivity.this, mFrontImagePath, UploadLicenseActivity.this);
                frontRequest.setNeedCompress(false);
                frontRequest.call();
                UploadRequest backRequest = new UploadRequest(UploadLicenseActivity.this, mBackImagePath, UploadLicenseActivity.this);
                backRequest.setNeedCompress(false);
                backRequest.call();
            }
        });
    }

    /**
     * Shows the toast for the first missing photo and returns false. Types without a second tip
     * need only the front photo.
     */
    private Boolean isUploadImage() {
        if (!isFrontImage) {
            ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip1());
            return false;
        } else if (!Utils.isNullString(uploadLicenseType.getTip2()) && !isBackImage) {//某些项不需要第二张图片
            ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip2());
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // These codes match the ones AvatarListener passes to requestPermissions.
        switch (requestCode) {
            // Grant of a permission requested by AvatarListener starts the picker with the same
            // arguments it would have used if the permission had already been held.
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                PicturePicker.action(UploadLicenseActivity.this, mRequestCode,
                        PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                PicturePicker.action(UploadLicenseActivity.this, mRequestCode,
                        PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // PermissionUtils either handles the result itself and routes it to onPermissionGranted or
        // onPermissionDenied, or returns false so the platform default runs.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, so a preview that was shown earlier stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FRONT_IMAGE: {
                    // The existence check means a RESULT_OK with no file written leaves the flag
                    // unset and the placeholder text visible.
                    if (mFrontImagePath != null && new File(mFrontImagePath).exists()) {
                        isFrontImage = true;
                        mBtnNextStep.setEnabled(isUploadImage());
                        Bitmap bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                        mImgFront.setImageBitmap(bitmap);
                        mImgFront.setVisibility(View.VISIBLE);
                        mTvFront.setVisibility(View.GONE);
                    }
                    break;
                }
                case REQUEST_CODE_BACK_IMAGE: {
                    if (mBackImagePath != null && new File(mBackImagePath).exists()) {
                        isBackImage = true;
                        mBtnNextStep.setEnabled(isUploadImage());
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
        // A null response only hides the progress; no attachment is added and imgCount is
        // unchanged.
        if (response != null) {
            String url = response.getResponse().getUrl();
            String uri = response.getResponse().getUri();
            UploadAttachment attachment = new UploadAttachment();
            // Tags the attachment with the license type's content type code, which becomes the
            // descriptor's information type at submission.
            attachment.type = uploadLicenseType.getContentType().getCode();
            attachment.url = url;
            attachment.uri = uri;
            attachments.add(attachment);
            imgCount--;
            ELog.d(TAG, "imgCount:" + imgCount);
            if (imgCount == 0) {//正反面都上传完
                index++;
                // Example: with three codes, finishing step 3 raises index to 4; 4 is not below 3
                // + 1, so the request is submitted instead of opening another step.
                if (index < licenses.size() + 1) {
                    // Reuses the intent this activity was started with, so the next step gets
                    // every original extra plus the new index and, when collected, the ID number.
                    Intent intent = getIntent();
                    if (uploadLicenseType == UploadLicenseType.IDENTITY && identityCardFlag) {
                        intent.putExtra("identityCard", identity);
                    }
                    intent.putExtra("index", index);
                    // Starts the next step as a new instance; this one stays in the back stack
                    // until the finish broadcast or Back closes it.
                    actionActivity(UploadLicenseActivity.this, intent.getExtras(), attachments);
                } else {
                    // Every accumulated attachment, from all steps, becomes an image descriptor
                    // that carries its uri, url and license content type.
                    for (int i = 0, size = attachments.size(); i < size; i++) {
                        UploadAttachment uploadAttachment = attachments.get(i);
                        AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
                        attachmentDescriptor.setContentUri(uploadAttachment.uri);
                        attachmentDescriptor.setContentUrl(uploadAttachment.url);
                        attachmentDescriptor.setContentType(PostContentType.IMAGE.getCode());
                        attachmentDescriptor.setInformationType(uploadAttachment.type);
                        mAttachmentDescriptors.add(attachmentDescriptor);
                    }
                    //申请停车卡
                    mHandler.requestParkingCard(mParkingLotDTO.getId(), this.intent.getStringExtra("plateNumber"),
                            this.intent.getStringExtra("name"), this.intent.getLongExtra("carSeriesId", 0l),
                            this.intent.getStringExtra("carSeriesName"),
                            this.intent.getStringExtra("carBrand"), this.intent.getStringExtra("carColor"),
                            this.intent.getStringExtra("cardTypeId"), (Long) this.intent.getSerializableExtra("addressId"),
                            (Long) this.intent.getSerializableExtra("invoiceType"), mAttachmentDescriptors, this.intent.getStringExtra("identityCard"));

                }
                // Restores the step state after handing off, so returning to this instance and
                // pressing next again uploads the full count for the same step.
                imgCount = 2;
                index--;
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void onBackPressed() {//回退到上一步 把返回数据修改到intent里
        // The value stored is the index before the decrement, because the post-decrement runs
        // after the argument is evaluated.
        super.onBackPressed();
        intent.putExtra("index", index --);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }

    /**
     * Shared by both dialogs; it reads mRequestCode to learn which side the pick is for.
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem i) {
            Context context = TaltevoApp.getContext();
            // The item with id 65536 is treated as cancel, so no path is assigned and no picker
            // starts.
            if (i.id == 65536) {//取消
                return;
            }
            // Each selection gets a new temp file named with the current time in milliseconds, and
            // that path is assigned before the picker runs so the picker writes into it.
            File file = FileManager.getTempFile(context, "parking_tmp_" + System.currentTimeMillis() + ".jpg");
            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = file.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = file.toString();
                    break;
            }
            if (i.id == INDEX_CAMERA) {//拍照
                // Without the permission only the request is made; the picker is started later
                // from onPermissionGranted.
                if (!PermissionUtils.hasPermissionForCamera(UploadLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                } else {
                    PicturePicker.action(UploadLicenseActivity.this, mRequestCode,
                            PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            } else if (i.id == INDEX_ALBUM) {//相册中选取
                if (!PermissionUtils.hasPermissionForStorage(UploadLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                } else {
                    PicturePicker.action(UploadLicenseActivity.this, mRequestCode,
                            PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            }
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // Casts the response to the parking card response type and reads the created request from
        // it.
        RequestParkingCardRestResponse restResponse = (RequestParkingCardRestResponse) response;
        ParkingCardRequestDTO requestDTO = restResponse.getResponse();
        // A flow case id, when present, is added to the intent so the success page receives it
        // together with all the other extras.
        if (requestDTO.getFlowCaseId() != null) {
            intent.putExtra("flowCaseId", requestDTO.getFlowCaseId());
        }
        UploadSuccessActivity.actionActivity(this, intent.getExtras());//跳转上传成功页
        // Tells every instance still registered, including earlier steps left in the back stack,
        // to finish, and then this one finishes too.
        Intent broadcast = new Intent("com.taltevo.android.fcvcpark.upload.finish");
        LocalBroadcastManager.getInstance(UploadLicenseActivity.this).sendBroadcast(broadcast);//申请成功发送广播
        finish();
    }

    /**
     * Filled only at submission time from the attachments list and passed to requestParkingCard.
     */
    private List<AttachmentDescriptor> mAttachmentDescriptors = new ArrayList<>();

    /**
     * Runs requests through the activity's executeRequest. Its progress hooks are empty because
     * the activity shows and hides its own progress dialog.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState newState) {

        }

        @Override
        public void call(Request request) {
            UploadLicenseActivity.this.executeRequest(request);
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
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // A failed submission resets the upload count and hides the progress, so the user can
            // press next again and start the uploads over.
            imgCount = 2;
            UploadLicenseActivity.this.hideProgress();
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * Any broadcast with the upload finish action closes this instance.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
}
