/*
 * Shows whether the user has a face photo for face-based door opening, and lets them capture one
 * or view their keys. When the view is created, checkPhoto asks the server for the user's photos
 * and reads the sync status of the first one. That status picks one of three layouts: a prompt to
 * upload, a prompt that the photo is under review, or the photo itself. A UiSceneView over the top
 * layout shows loading, success, failure or no network while the request runs. Layout changes go
 * through setState, which posts a message so that handleMessage does the visibility work.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

import java.util.List;

public class FaceAccessFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Request code that ShotFaceActivity is started with, so the result can be matched to this
     * request.
     */
    public static final int REQUEST_CODE = 256;

    private RelativeLayout mContainerLayout;
    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;

    private LinearLayout mLayoutNoPhoto;
    private Button mSettingBtn;
    private LinearLayout mLayoutHavePhoto;
    private TextView mTvSee;
    private TextView mRebuild;
    private NetworkImageView mImgPhoto;
    /**
     * Holds the URL of the first photo in the last reply, and is used to load the portrait when
     * that photo's status is 1.
     */
    private String imgUrl;
    private TextView mTxtTip;
    /**
     * Sync status of the first photo in the last reply, with a null status stored as 0.
     */
    private byte mFaceStatus;

    /**
     * These three values are both the states passed to setState and the message codes that the
     * handler switches on.
     */
    private  final int STATE_NO_UPLOAD = 1;
    private  final int STATE_HAVE_UPLOAD = 2;
    private  final int STATE_IN_AUDIT = 3;

    public static FaceAccessFragment newInstance() {
        FaceAccessFragment fragment = new FaceAccessFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_face, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkPhoto uses the views found in initViews, so it runs here, after onCreateView has
        // returned the inflated layout.
        checkPhoto();
    }

    private void initViews(View view){
        mLayoutNoPhoto = (LinearLayout) view.findViewById(R.id.layout_no_photo);
        mSettingBtn = (Button) view.findViewById(R.id.btn_setting);
        mLayoutHavePhoto = (LinearLayout) view.findViewById(R.id.layout_have_photo);
        mTvSee = (TextView) view.findViewById(R.id.tv_see);
        mRebuild = (TextView) view.findViewById(R.id.tv_rebuild);
        mImgPhoto = (NetworkImageView) view.findViewById(R.id.imageView);
        mTxtTip = (TextView) view.findViewById(R.id.txt_tip);
        mTopLayout = (FrameLayout) view.findViewById(R.id.top_layout);
        mContainerLayout = (RelativeLayout) view.findViewById(R.id.container_layout);
        // The scene view wraps the container layout, and its own view is placed in the top layout.
        // Because retry on failure is off, a failed load stays on screen until checkPhoto is
        // called again.
        mUiSceneView = new UiSceneView(getContext(), mContainerLayout);
        mUiSceneView.setEmptyMsg("暂未获取数据");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());
        mSettingBtn.setOnClickListener(this);
        mTvSee.setOnClickListener(this);
        mRebuild.setOnClickListener(this);

        imgAnim();
    }


    /**
     * Any value other than 2 or 3 falls through to the no-upload state, including unknown values.
     */
    public void setState(int state){
        if(state == STATE_HAVE_UPLOAD){
            handler.sendEmptyMessage(STATE_HAVE_UPLOAD);
        }else if(state == STATE_IN_AUDIT){
            handler.sendEmptyMessage(STATE_IN_AUDIT);
        }else {
            handler.sendEmptyMessage(STATE_NO_UPLOAD);
        }
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the fragment.
     * Messages from setState are therefore handled later, on that thread, in the order they were
     * posted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the upload prompt with a visible setup button so the user can start a
                // capture.
                case STATE_NO_UPLOAD:
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    mSettingBtn.setVisibility(View.VISIBLE);
                    mTxtTip.setText("未上传人脸图像，上传后才可使用人脸开门");
                    break;

                // Only swaps the two layouts; the button and tip text keep whatever an earlier
                // state set.
                case STATE_HAVE_UPLOAD:
                    mLayoutNoPhoto.setVisibility(View.GONE);
                    mLayoutHavePhoto.setVisibility(View.VISIBLE);
                    break;
                case STATE_IN_AUDIT:
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE hides the setup button while keeping its space,
                    // so the layout does not shift during review.
                    mSettingBtn.setVisibility(View.INVISIBLE);
                    mTxtTip.setText("人脸照片已提交到服务器，等待审核");
                    break;
            }
        }
    };

    /**
     * 图片加载动画
     */
    private void imgAnim() {
        // Fades from 10% to full opacity over 325 ms. It is attached to the photo view during
        // setup, before any image URL is known.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(325);
        mImgPhoto.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void checkPhoto(){
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        ListFacialRecognitionPhotoByUserRequest request = new ListFacialRecognitionPhotoByUserRequest(getContext());
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {

                // A null request or response returns false and leaves the scene view unchanged
                // here.
                if(restRequestBase != null && restResponseBase != null){
                    if(((ListFacialRecognitionPhotoByUserRestResponse) restResponseBase).getResponse() != null){
                        List<FaceRecognitionPhotoDTO> photos = ((ListFacialRecognitionPhotoByUserRestResponse) restResponseBase).getResponse().getListPhoto();
                        if(photos != null){
                            // An empty list means no photo, so the upload prompt is shown. A null
                            // list changes no layout, but the load is still marked successful
                            // below.
                            if(photos.size() == 0){
                                setState(STATE_NO_UPLOAD);
                            } else {
                                imgUrl = photos.get(0).getImgUrl();
                                // Only the first photo counts. A null status becomes 0. Worked
                                // cases: 1 shows the photo layout and loads imgUrl if it is not
                                // null; 2 shows the review prompt; 0 or 3 shows the upload prompt;
                                // any other value leaves the layout unchanged.
                                mFaceStatus = photos.get(0).getSyncStatus() == null ? 0 : photos.get(0).getSyncStatus();
                                if(1 == mFaceStatus){  //已上传
                                    setState(STATE_HAVE_UPLOAD);
                                    if(imgUrl != null){
                                        RequestManager.applyPortrait(mImgPhoto, imgUrl);
                                    }
                                }
                                else if(2 == mFaceStatus){
                                    setState(STATE_IN_AUDIT);
                                }
                                else if(mFaceStatus == 0 || 3 == mFaceStatus)  {
                                    setState(STATE_NO_UPLOAD);
                                }
                            }

                        }

                    }
                    // Reached for every non-null reply, even one with no response body, so the
                    // loading scene is cleared.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // Marks the load as failed. Because retry is off, the failed scene stays until
                // checkPhoto runs again.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState){
                    case QUIT:
                        // When the request quits, the network state picks the scene: a
                        // disconnected network shows the no-network scene, and a connected one
                        // counts as success.
                        if(!TaltevoApp.getNetHelper().isConnected()){
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        }else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        break;
                }
            }
        });

        executeRequest(request.call());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The setup button and the rebuild link both open face capture for a result with
            // REQUEST_CODE.
            case R.id.btn_setting:
            case R.id.tv_rebuild:
                ShotFaceActivity.actionActivityForResult(getActivity(), REQUEST_CODE);

                break;
            case R.id.tv_see:
                MykeyActivity.actionActivity(getContext(), 1);  //跳转到我的钥匙
                break;
        }
    }
}
