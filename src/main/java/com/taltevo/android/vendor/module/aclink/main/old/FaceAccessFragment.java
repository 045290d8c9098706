/*
 * Shows the user's face-access photo state. On view creation it asks the server for the user's
 * facial recognition photos and maps the first photo's status onto one of three screen states. The
 * REST callback only calls setState, which posts a message whose what is the state constant. The
 * Handler then toggles the no-photo and have-photo layouts, the setup button and the tip text. A
 * UiProgress overlay attached in initViews shows loading, errors or a blocked network. Clicks open
 * the key list or the face capture screen.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class FaceAccessFragment extends BaseFragment implements View.OnClickListener {

    public RelativeLayout mContainerLayout;
    public FrameLayout mTopLayout;
    public UiProgress mUiProgress;

    //未上传图片
    public LinearLayout mLayoutNoPhoto;
    public Button mSettingBtn;

    //已上传图片
    public LinearLayout mLayoutHavePhoto;
    public TextView mTvSee;
    public TextView mRebuild;
    public NetworkImageView mImgPhoto;
    public TextView mTxtTip;

    /**
     * Screen states, also posted directly as Handler message codes by setState, so each value must
     * stay distinct and match a case in handleMessage.
     */
    public static final int STATE_NO_UPLOAD = 1;
    public static final int STATE_HAVE_UPLOAD = 2;
    public static final int STATE_IN_AUDIT = 3;

    /**
     * URL of the first photo from the last response; mFaceStatus below holds that photo's status,
     * with a missing status stored as 0.
     */
    public String imgUrl;
    public byte mFaceStatus;

    /**
     * Request code handed to the face capture screen for both the first upload and a retake.
     */
    public static final int REQUEST_CODE = 256;

    public static FaceAccessFragment newInstance() {
        FaceAccessFragment fragment = new FaceAccessFragment();
        return fragment;
    }

    public FaceAccessFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aclink_fragment_accesscontrol_face, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, after onCreateView has already called initViews, so
        // mUiProgress exists before checkPhoto uses it.
        checkPhoto();
    }

    private void initViews(View v) {
        //未上传人脸
        mLayoutNoPhoto = (LinearLayout) v.findViewById(R.id.layout_no_photo);
        mSettingBtn = (Button) v.findViewById(R.id.btn_setting);

        //已经上传人脸
        mLayoutHavePhoto = (LinearLayout) v.findViewById(R.id.layout_have_photo);
        mTvSee = (TextView) v.findViewById(R.id.tv_see);
        mRebuild = (TextView) v.findViewById(R.id.tv_rebuild);
        mImgPhoto = (NetworkImageView) v.findViewById(R.id.imageView);
        mTxtTip = (TextView) v.findViewById(R.id.txt_tip);

        mTopLayout = (FrameLayout) v.findViewById(R.id.top_layout);
        mContainerLayout = (RelativeLayout) v.findViewById(R.id.container_layout);

        // The empty callbacks mean nothing is retried after an empty, error or network-blocked
        // state; the overlay stays until another request ends.
        mUiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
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
        // Ties the progress overlay to the top and container layouts; checkPhoto drives it from
        // then on.
        mUiProgress.attach(mTopLayout, mContainerLayout);

        mSettingBtn.setOnClickListener(this);
        mTvSee.setOnClickListener(this);
        mRebuild.setOnClickListener(this);

        // Must run after mImgPhoto is looked up, since the animation is set on that view.
        imgAnim();
    }

    public void checkPhoto() {

        // Loading is shown before the request; the callbacks below replace it with success, an
        // error or network blocked.
        mUiProgress.loading();

        RestRequestBase request = new ListFacialRecognitionPhotoByUserRequest(getContext());
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A missing request or response returns false and leaves the loading overlay
                // showing.
                if (request == null || response == null) {
                    return false;
                }
                ListFacialRecognitionPhotoByUserRestResponse beForeResponse = (ListFacialRecognitionPhotoByUserRestResponse) response;
                if (beForeResponse.getResponse() != null) {
                    List<FaceRecognitionPhotoDTO> listPhoto = beForeResponse.getResponse().getListPhoto();
                    if (listPhoto != null) {
                        if (listPhoto.size() == 0) {  //显示其没有上传过照片
                            setState(STATE_NO_UPLOAD);
                        } else {
                            imgUrl = listPhoto.get(0).getImgUrl();
                            // A null status counts as 0. Example: status 2 gives STATE_IN_AUDIT,
                            // so the no-photo layout shows with the button hidden and the audit
                            // tip. A status outside 0 to 3 matches no branch and keeps whatever
                            // layout was already shown.
                            mFaceStatus = listPhoto.get(0).getStatus() == null? 0: listPhoto.get(0).getStatus();
                            if (1 == mFaceStatus) {  //已上传,显示2
                                setState(STATE_HAVE_UPLOAD);
                                if (imgUrl != null) {
                                    // The portrait is loaded only for an accepted photo with a
                                    // URL; in the other states the image's layout is hidden
                                    // anyway.
                                    RequestManager.applyPortrait(mImgPhoto, imgUrl);
                                }
                            } else if (2 == mFaceStatus) {  //审核中,显示3
                                setState(STATE_IN_AUDIT);
                            } else if ((mFaceStatus == 0) || (3 == mFaceStatus)) {  //未通过或者没有状态都跳转1上传图片界面
                                setState(STATE_NO_UPLOAD);
                            }
                        }
                    }
                }
                // Also reached when the response body or the list is null; then the overlay is
                // cleared without any setState, so the layouts stay as inflated.
                mUiProgress.loadingSuccess();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Replaces the loading overlay with a generic load error message.
                mUiProgress.error(getString(R.string.load_data_error_2));
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        // When the request quits, an offline device gets the network-blocked view,
                        // otherwise the overlay is simply cleared.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            mUiProgress.networkblocked();
                        } else {
                            mUiProgress.loadingSuccess();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    private void imgAnim() {
        // Fades the photo from 10% to full opacity over 325 ms; setAnimation does not start it, so
        // it plays when the view is next drawn.
        AlphaAnimation animation =new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(325);//设置动画持续时间
        mImgPhoto.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    /**
     * 设置状态
     * @param state
     */
    public void setState(int state) {
        // Any value other than 2 or 3 is posted as STATE_NO_UPLOAD. Views are not touched here;
        // the update runs when the Handler processes the message.
        if (state == STATE_HAVE_UPLOAD) {
            handler.sendEmptyMessage(STATE_HAVE_UPLOAD);
        } else if (state == STATE_IN_AUDIT) {
            handler.sendEmptyMessage(STATE_IN_AUDIT);
        } else {
            handler.sendEmptyMessage(STATE_NO_UPLOAD);
        }
    }

    /**
     * 主线程更新图片页面
     */
    public android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //刷新显示未上传
                case STATE_NO_UPLOAD:
                    // Sets the button back to visible and restores the tip, both of which the
                    // audit state changes.
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    mSettingBtn.setVisibility(View.VISIBLE);
                    mTxtTip.setText("未上传人脸图像，上传后才可使用人脸开门");
                    break;
                //已经上传
                case STATE_HAVE_UPLOAD:
                    // Only swaps layouts; the tip and button inside the no-photo layout keep their
                    // last values while hidden.
                    mLayoutNoPhoto.setVisibility(View.GONE);
                    mLayoutHavePhoto.setVisibility(View.VISIBLE);
                    break;
                //审核中
                case STATE_IN_AUDIT:
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    // INVISIBLE keeps the button's space in the layout, unlike GONE, so the tip
                    // does not move.
                    mSettingBtn.setVisibility(View.INVISIBLE);
                    mTxtTip.setText("人脸照片已提交到服务器，等待审核");
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_see) {  //查看详情
            MykeyActivity.actionActivity(getContext(), 1);
        } else if (id == R.id.tv_rebuild  //重新上传
                || id == R.id.btn_setting) {  //立即前往
            // Hands the host activity, not this fragment, to the capture screen, together with
            // REQUEST_CODE 256.
            ShotFaceActivity.actionActivityForResult(getActivity(), REQUEST_CODE);
        }
    }
}
