/*
 * Shows the current user's face-recognition photo and lets them retake or delete it. On creation
 * it builds the views and sends a list-photos request. The shared REST callbacks turn the first
 * returned photo's sync status into one of three screen states, and setState posts that state
 * through the handler to switch between the no-photo and have-photo layouts. Retake and the
 * setting button open ShotFaceActivity for a result, and a RESULT_OK reply reloads the photo.
 * Delete asks for confirmation in a bottom dialog, then sends a delete request for mPhotoId, and
 * the two requests are told apart in the callbacks by their ids.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DeletePhotoByIdsRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand;
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowFacePhotoActivity extends BaseFragmentActivity implements View.OnClickListener, RestCallback {
    /**
     * Request code passed to ShotFaceActivity; onActivityResult reloads the photo only when this
     * code comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE = 256;

    private LinearLayout mLayoutNoPhoto;
    private Button mSettingBtn;
    private RelativeLayout mLayoutHavePhoto;
    private TextView mTxtTime;
    private LinearLayout mRebuild;
    private LinearLayout mRemove;
    private TextView mTxtTip;
    private RoundedNetworkImageView mImgPhoto;

    private String imgUrl;//图片URL
    /**
     * Id of the first listed photo, used by the delete confirmation; it stays 0 until a list
     * response with at least one photo arrives.
     */
    private long mPhotoId;//图片ID
    /**
     * Sync status of that photo, with null stored as 0; onRestComplete reads 1 as uploaded, 2 as
     * in audit, and 0 or 3 as not uploaded.
     */
    private byte mFaceStatus;//图片状态

    /**
     * Ids set on the list and delete requests so that the shared callbacks can route each
     * response.
     */
    private final int REQUEST_PHOTO = 3;
    private final int REQUEST_DELETE = 4;
    /**
     * The STATE_ values are also the message codes that the handler switches on.
     */
    private final int STATE_NO_UPLOAD = 1;
    private final int STATE_HAVE_UPLOAD = 2;
    private final int STATE_IN_AUDIT = 3;
    private final int INDEX_REMOVE = 0;

    private FrameLayout mTopLayout;
    private RelativeLayout mContainerLayout;
    private UiSceneView mUiSceneView;

    private BottomDialog removeDialog;/*底部弹出*/

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that created the
     * activity. The uploaded case does not touch mSettingBtn or mTxtTip, so they keep whatever an
     * earlier state set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STATE_NO_UPLOAD:// 未上传
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    mSettingBtn.setVisibility(View.VISIBLE);
                    mTxtTip.setText("未上传人脸图像，上传后才可使用人脸开门");
                    break;
                case STATE_HAVE_UPLOAD:// 已经上传
                    mLayoutNoPhoto.setVisibility(View.GONE);
                    mLayoutHavePhoto.setVisibility(View.VISIBLE);
                    break;
                case STATE_IN_AUDIT:
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    // INVISIBLE hides the button during audit but keeps its space in the layout.
                    mSettingBtn.setVisibility(View.INVISIBLE);
                    mTxtTip.setText("人脸照片已提交到服务器，等待审核");
                    break;
            }
        }
    };

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ShowFacePhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before checkPhoto, because checkPhoto drives mUiSceneView, which
        // initView creates.
        setWindowStatusBarColor(ShowFacePhotoActivity.this, "#32353E");
        setContentView(R.layout.activity_show_face_photo);
        initView();
        checkPhoto();
    }

    private void initView() {
        mLayoutNoPhoto = (LinearLayout) findViewById(R.id.layout_no_photo);
        mSettingBtn = (Button) findViewById(R.id.btn_setting);
        mLayoutHavePhoto = (RelativeLayout) findViewById(R.id.layout_have_photo);
        mTxtTime = (TextView) findViewById(R.id.txt_time);
        mRebuild = (LinearLayout) findViewById(R.id.layout_retake);
        mRemove = (LinearLayout) findViewById(R.id.layout_remove);
        mImgPhoto = (RoundedNetworkImageView) findViewById(R.id.img_face);
        mTxtTip = (TextView) findViewById(R.id.txt_tip);
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mContainerLayout = (RelativeLayout) findViewById(R.id.container_layout);
        // Wraps the container so loading, empty, failed and no-network overlays can be shown, and
        // adds its view to the top layout. Retry on failure is turned off.
        mUiSceneView = new UiSceneView(this, mContainerLayout);
        mUiSceneView.setEmptyMsg("暂未获取数据");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());
        mSettingBtn.setOnClickListener(this);
        mRebuild.setOnClickListener(this);
        mRemove.setOnClickListener(this);
        // Attaches the fade-in animation to the photo view.
        imgAnim();
    }

    /**
     * Any value other than STATE_HAVE_UPLOAD or STATE_IN_AUDIT falls to STATE_NO_UPLOAD; for
     * example, setState(7) shows the not-uploaded layout. The change is posted, so views update
     * when the handler runs rather than inside this call.
     */
    public void setState(int state) {
        if (state == STATE_HAVE_UPLOAD) {
            handler.sendEmptyMessage(STATE_HAVE_UPLOAD);
        } else if (state == STATE_IN_AUDIT) {
            handler.sendEmptyMessage(STATE_IN_AUDIT);
        } else {
            handler.sendEmptyMessage(STATE_NO_UPLOAD);
        }
    }

    private void imgAnim() {
        // Fades from 10% to full opacity over 325 ms; the listener callbacks are empty, so nothing
        // runs when the animation ends.
        AlphaAnimation alphaAnim = new AlphaAnimation(0.1f, 1.0f);
        alphaAnim.setDuration(325);
        mImgPhoto.setAnimation(alphaAnim);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Shows the loading overlay and sends the list request. Runs from onCreate and again after a
     * successful retake; the outcome arrives in onRestComplete, onRestError or onRestStateChanged
     * under REQUEST_PHOTO.
     */
    public void checkPhoto() {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        ListFacialRecognitionPhotoByUserRequest photoRequest = new ListFacialRecognitionPhotoByUserRequest(this);
        photoRequest.setId(REQUEST_PHOTO);
        photoRequest.setRestCallback(this);
        executeRequest(photoRequest.call());
    }

    /**
     * 删除照片
     */
    private void removePhoto(long id) {
        // The progress dialog shown here is hidden in onRestComplete or onRestError under
        // REQUEST_DELETE.
        showProgress("删除中...");
        // The command takes a list of ids, so the single id is wrapped in one.
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        DeletePhotoByIdCommand cmd = new DeletePhotoByIdCommand();
        cmd.setPhotoIds(ids);

        DeletePhotoByIdsRequest removePhotoRequest = new DeletePhotoByIdsRequest(this, cmd);
        removePhotoRequest.setRestCallback(this);
        removePhotoRequest.setId(REQUEST_DELETE);
        executeRequest(removePhotoRequest.call());

    }

    public void setWindowStatusBarColor(Activity activity, String colorString) {
        try {
            // Colours the status bar, action bar and navigation bar only on API 21 and up.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect. Any
            // exception, such as a bad colour string or a null action bar, is caught and printed,
            // so onCreate carries on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(colorString));
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorString)));
                window.setNavigationBarColor(Color.parseColor(colorString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The setting button falls through to the retake case, so both open ShotFaceActivity.
            case R.id.btn_setting:
            case R.id.layout_retake://重拍
                ShotFaceActivity.actionActivityForResult(this, REQUEST_CODE);
                break;
            case R.id.layout_remove://删除
                // The dialog is built on the first tap and reused afterwards.
                if (removeDialog == null) {
                    ArrayList<BottomDialogItem> bisArrayList = new ArrayList<>();
                    BottomDialogItem item1 = new BottomDialogItem(INDEX_REMOVE, "确认删除");
                    bisArrayList.add(item1);
                    removeDialog = new BottomDialog(this, bisArrayList, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            // 65536 is the id of the dialog's cancel item
                            if (item.id != 65536) {
                                // INDEX_REMOVE is the dialog's only item. mPhotoId is read when
                                // the user confirms, not when the dialog was built, so a reload in
                                // between changes which id is deleted.
                                if (item.id == INDEX_REMOVE) {
                                    removePhoto(mPhotoId);
                                }
                            }
                        }
                    });
                }
                removeDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the first photo in the list is used; any further entries are ignored.
        switch (request.getId()) {
            case REQUEST_PHOTO:
                if (request != null && response != null) {
                    if (((ListFacialRecognitionPhotoByUserRestResponse) response).getResponse() != null) {
                        List<FaceRecognitionPhotoDTO> dto = ((ListFacialRecognitionPhotoByUserRestResponse) response).getResponse().getListPhoto();
                        // If the payload or its list is null, no state is posted, but the loading
                        // overlay is still cleared below.
                        if (dto != null) {
                            if (dto.size() == 0) {//返回数组为空 未上传照片
                                setState(STATE_NO_UPLOAD);
                            } else {
                                imgUrl = dto.get(0).getImgUrl();
                                mPhotoId = dto.get(0).getId();
                                // The status is checked for null before it is stored in the
                                // primitive byte.
                                if (dto.get(0).getSyncStatus() == null) {
                                    mFaceStatus = 0;
                                } else {
                                    mFaceStatus = dto.get(0).getSyncStatus();
                                }
                                // Example: status 1 shows the have-photo layout, loads the
                                // portrait and shows the upload time; status 2 shows the audit
                                // tip; status 0 or 3 shows the not-uploaded tip. Any other value,
                                // such as 4, posts no state, so the previous layout stays.
                                if (1 == (mFaceStatus)) {// 已上传
                                    setState(STATE_HAVE_UPLOAD);
                                    if (imgUrl != null) {
                                        RequestManager.applyPortrait(mImgPhoto, imgUrl);
                                    }
                                    // The create time is turned into a Date and formatted by
                                    // DateUtils; the label is set only when formatting returns a
                                    // value.
                                    Timestamp createTimestamps = dto.get(0).getCreateTime();
                                    if (createTimestamps != null) {
                                        long times = createTimestamps.getTime();
                                        Date date = new Date(times);
                                        String dateString = DateUtils.changeDate2String3(date);
                                        if (dateString != null) {
                                            mTxtTime.setText("上传时间:" + dateString);
                                        }

                                    }
                                } else if (2 == (mFaceStatus)) {// 审核中
                                    setState(STATE_IN_AUDIT);
                                } else if (mFaceStatus == (byte) 0 || 3 == (mFaceStatus)) {// 未上传
                                    setState(STATE_NO_UPLOAD);
                                }


                            }

                        }
                    }
                    // Runs for every non-null response, whether it held photos, an empty list or
                    // no payload.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    return true;

                }
                break;
            case REQUEST_DELETE:
                if (request != null && response != null) {
                    hideProgress();
                    ToastManager.showToastShort(this, "删除成功!");

                    // The screen switches locally to not-uploaded without refetching; mPhotoId and
                    // imgUrl keep their old values.
                    setState(STATE_NO_UPLOAD);
                    return true;
                }
                break;
        }
        // Reached when the response is null or the request id matches neither request.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed load shows the failed overlay; a failed delete hides progress and shows an
        // error toast. Both cases return false.
        switch (request.getId()) {
            case REQUEST_PHOTO:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            case REQUEST_DELETE:
                hideProgress();
                ToastManager.showToastShort(this, "删除出错!");
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (request.getId()) {
            case REQUEST_PHOTO:
                // Only the QUIT state of the list request is handled. With no connection it shows
                // the network-unavailable overlay; otherwise it clears the loading overlay.
                switch (restState) {
                    case QUIT:
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                            return;
                        }
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed retake leaves the current screen as it is; only RESULT_OK for
        // REQUEST_CODE triggers a reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    checkPhoto();
                    break;
            }

        }
    }
}
