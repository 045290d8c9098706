/*
 * Shows the user's face-recognition photo and lets them retake it or delete it. On create, the
 * activity fetches the user's photo list. onRestComplete reads the first entry's status and passes
 * it to setState, which posts one of three state codes to the handler; the handler then switches
 * between the no-photo and have-photo layouts. Retake and setup open ShotFaceActivity for a
 * result, and an OK result fetches again. Delete goes through a bottom dialog and a delete request
 * that uses the photo id saved by the last fetch. Both requests call back into this activity, told
 * apart by the id set on each.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DeletePhotoByIdsRequest;
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ShowFacePhotoActivity extends BaseFragmentActivity implements View.OnClickListener, RestCallback {
    public LinearLayout mLayoutNoPhoto;
    public LinearLayout mRebuild;
    public LinearLayout mRemove;
    public Button mSettingBtn;
    public RelativeLayout mLayoutHavePhoto;
    public TextView mTxtTip;
    public TextView mTxtTime;
    public RoundedNetworkImageView mImgPhoto;
    public BottomDialog removeDialog;
    public String imgUrl;
    /**
     * Id of the first photo from the latest fetch; the remove dialog deletes this id. It stays 0
     * until a non-empty list arrives.
     */
    public long mPhotoId;
    /**
     * Status of the first photo, with a null status stored as 0. Only 1, 2, 0 and 3 change the
     * displayed state.
     */
    public byte mFaceStatus;
    public UiProgress mUiProgress;
    public FrameLayout mTopLayout;
    public RelativeLayout mContainerLayout;


    /**
     * Request code passed to ShotFaceActivity; onActivityResult reloads only for this code.
     */
    public static final int REQUEST_CODE = 0x100;
    /**
     * Ids set on the REST requests so the shared callbacks can route each response to its own
     * branch.
     */
    public static final int REQUEST_PHOTO = 3;
    public static final int REQUEST_DELETE = 4;
    public static final int INDEX_REMOVE = 0;

    /**
     * The state values double as Message.what codes for the handler, so setState can post them as
     * they are.
     */
    public static final int STATE_NO_UPLOAD = 1;
    public static final int STATE_HAVE_UPLOAD = 2;
    public static final int STATE_IN_AUDIT = 3;

    /**
     * The handler is created during construction, so messages are handled on that thread's looper.
     * Each view change therefore runs after the posting call returns, not inside it.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STATE_NO_UPLOAD:
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    mSettingBtn.setVisibility(View.VISIBLE);
                    mTxtTip.setText("未上传人脸图像，上传后才可使用人脸开门");
                    break;
                // The no-photo layout is hidden, so the settings button and tip text keep whatever
                // the previous state set.
                case STATE_HAVE_UPLOAD:
                    mLayoutNoPhoto.setVisibility(View.GONE);
                    mLayoutHavePhoto.setVisibility(View.VISIBLE);
                    break;

                // Reuses the no-photo layout, but hides the settings button while keeping its
                // space, and shows a waiting tip instead.
                case STATE_IN_AUDIT:
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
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
    public void onCreate(Bundle savedInstanceState) {
        // The status-bar colour is set before the content view. The photo check starts only after
        // initView, because the callbacks write into the views it finds.
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, "#32353E");
        setContentView(R.layout.aclink_activity_show_face_photo);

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
        // The empty callbacks mean the empty, error and blocked screens perform no follow-up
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
        // After attach, loading, error and networkblocked switch between the progress UI and the
        // container.
        mUiProgress.attach(mTopLayout, mContainerLayout);
        mSettingBtn.setOnClickListener(this);
        mRebuild.setOnClickListener(this);
        mRemove.setOnClickListener(this);

        imgAnim();
    }

    private void imgAnim() {
        // Fades the photo view from 10% to full opacity over 325 ms. The animation is attached to
        // the view rather than started explicitly, and its listener does nothing.
        AlphaAnimation animation = new AlphaAnimation(0.10f, 1.0f);
        animation.setDuration(325);
        mImgPhoto.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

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
     * 删除用户的人脸照
     */
    private void removePhoto(long photoId) {
        showProgress("删除中...");
        DeletePhotoByIdCommand cmd = new DeletePhotoByIdCommand();
        // The delete command takes a list, so the single id is wrapped. For example, mPhotoId 42
        // is sent as [42].
        cmd.setPhotoIds(Collections.singletonList(photoId));
        RestRequestBase request = new DeletePhotoByIdsRequest(this, cmd);
        // REQUEST_DELETE routes the result to branches that hide the "deleting" progress shown
        // above, on both error and success.
        request.setId(REQUEST_DELETE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 去查看用户的人脸照
     */
    public void checkPhoto() {
        // Shows the loading state until onRestComplete or onRestError, or a QUIT state change,
        // replaces it.
        mUiProgress.loading();
        RestRequestBase request = new ListFacialRecognitionPhotoByUserRequest(this);
        request.setId(REQUEST_PHOTO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot, or a result for any other request code, leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                checkPhoto();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Retake and first-time setup both open the camera screen with the same request code.
        if (v.getId() == R.id.layout_retake || v.getId() == R.id.btn_setting) {
            ShotFaceActivity.actionActivityForResult(this, REQUEST_CODE);
        } else if (v.getId() == R.id.layout_remove) {
            // The dialog is built once and reused. Its callback reads mPhotoId when the item is
            // tapped, so it always deletes the latest fetched photo.
            if (removeDialog == null) {
                List<BottomDialogItem> dialogItems = new ArrayList<>();
                dialogItems.add(new BottomDialogItem(INDEX_REMOVE, "确认删除"));
                removeDialog = new BottomDialog(this, dialogItems, item -> {
                    // 取消项
                    if (item.id == 65536) {
                        return;
                    }

                    if (item.id == INDEX_REMOVE) {
                        removePhoto(mPhotoId);
                    }
                });
            }
            removeDialog.show();
        }
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        // Requests with any other id fall through, and false is returned for all of them.
        switch (request.getId()) {
            case REQUEST_PHOTO:
                mUiProgress.error(getString(R.string.load_data_error_2));
                break;
            case REQUEST_DELETE:
                hideProgress();
                ToastManager.showToastShort(this, "删除出错!");
                break;
        }
        return false;
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_PHOTO:
                // If the response is null, control breaks out and returns false without clearing
                // the loading state.
                if (request != null && response != null) {
                    ListFacialRecognitionPhotoByUserRestResponse userResponse = (ListFacialRecognitionPhotoByUserRestResponse) response;
                    if (userResponse.getResponse() != null) {
                        List<FaceRecognitionPhotoDTO> listPhoto = userResponse.getResponse().getListPhoto();
                        // A null list, or a null inner response, changes no state, but
                        // loadingSuccess still runs below.
                        if (listPhoto != null) {
                            if (listPhoto.size() == 0) {
                                setState(STATE_NO_UPLOAD);
                            } else {
                                // Only the first photo in the list is used; any later entries are
                                // ignored.
                                imgUrl = listPhoto.get(0).getImgUrl();
                                mPhotoId = listPhoto.get(0).getId();
                                // The status is read as a byte. For example, a null status becomes
                                // 0, which maps to the no-upload state.
                                mFaceStatus = listPhoto.get(0).getStatus() == null ? (byte) 0 : listPhoto.get(0).getStatus();
                                if (1 == mFaceStatus) {
                                    // 只有审核通过状态才显示照片
                                    setState(STATE_HAVE_UPLOAD);
                                    // 显示用户的人脸照
                                    if (imgUrl != null) {
                                        RequestManager.applyPortrait(mImgPhoto, imgUrl);
                                    }
                                    // 显示上传照片的时间
                                    java.sql.Timestamp timestamp = listPhoto.get(0).getCreateTime();
                                    if (timestamp != null) {
                                        long from = timestamp.getTime();
                                        Date date = new Date(from);
                                        String createTime = DateUtils.changeDate2String3(date);
                                        if (createTime != null) {
                                            mTxtTime.setText("上传时间:" + createTime);
                                        }
                                    }
                                } else if (2 == mFaceStatus) {
                                    // 显示审核中样式
                                    setState(STATE_IN_AUDIT);
                                } else if (mFaceStatus == 0 || 3 == mFaceStatus) {
                                    setState(STATE_NO_UPLOAD);
                                }
                            }
                        }
                    }
                    mUiProgress.loadingSuccess();
                    return true;
                }
                break;
            case REQUEST_DELETE:
                if (request != null && response != null) {
                    hideProgress();
                    ToastManager.showToastShort(this, "删除成功!");
                    // After a delete, the no-photo state is shown locally without fetching the
                    // list again.
                    setState(STATE_NO_UPLOAD);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the photo fetch reacts to state changes; deletes rely on their own progress dialog.
        if (request.getId() != REQUEST_PHOTO) {
            return;
        }
        switch (state) {
            case QUIT:
                // When the request quits, the screen shows the blocked-network view if the device
                // is offline, and otherwise clears the loading state.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    mUiProgress.networkblocked();
                } else
                    mUiProgress.loadingSuccess();
                break;
            default:
                break;
        }
    }


    /**
     * 设置人脸照片的显示状态
     */
    public void setState(int state) {
        // Any value other than STATE_HAVE_UPLOAD or STATE_IN_AUDIT becomes STATE_NO_UPLOAD. For
        // example, setState(7) posts 1.
        if (state == STATE_HAVE_UPLOAD) {
            handler.sendEmptyMessage(state);
        } else if (state == STATE_IN_AUDIT) {
            handler.sendEmptyMessage(state);
        } else {
            handler.sendEmptyMessage(STATE_NO_UPLOAD);
        }
    }


    /**
     * 设置状态栏（顶部）的颜色
     */
    public void setWindowStatusBarColor(Activity paramActivity, String paramString) {
        try {
            // The colours are applied only on API 21 and above; on older versions nothing changes.
            if (Build.VERSION.SDK_INT >= 21) {
                Window localWindow = paramActivity.getWindow();
                // The flag is added before the colours are set. Any exception thrown by these
                // steps is printed, and the remaining colour calls are skipped.
                localWindow.addFlags(Integer.MIN_VALUE);
                localWindow.setStatusBarColor(Color.parseColor(paramString));
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(paramString)));
                localWindow.setNavigationBarColor(Color.parseColor(paramString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
