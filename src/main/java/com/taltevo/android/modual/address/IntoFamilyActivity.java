/*
 * Shows a family entry and lets the user apply to join it. When JSON for an AddressModel comes in
 * with the Intent, the entry is shown at once with the button disabled; otherwise the entry is
 * fetched by id and the button sends a join request. A successful join opens AddressOpenHelper and
 * closes this screen. Each request carries its own anonymous callback, so the activity's own
 * RestCallback methods only return false.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.rest.JoinFamilyRequest;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.family.GetRequest;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;
import com.taltevo.rest.family.JoinFamilyCommand;

public class IntoFamilyActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Extras keys written by actionActivity and read back in parseArgument.
     */
    private static final String KEY_FAMILY_ID = "family_id";
    private static final String KEY_DATA_JSON = "data_json";

    @SuppressWarnings("unused")
    private static final String TAG = IntoFamilyActivity.class.getSimpleName();
    private Button mConfirmBtn;
    private TextView mTvName;
    private TextView mTvCount;
    private CircleImageView mAvatar;

    private UiSceneView mUiSceneView ;
    private FrameLayout mContainer;
    private LinearLayout mContainerContent ;

    private String mDataJson ;
    private long mFamilyId ;

    /**
     * communityId is stored under KEY_FAMILY_ID; a null json selects the fetch-and-join path.
     */
    public static void actionActivity(Context context, long communityId, String json) {
        Bundle extras = new Bundle();
        extras.putLong(KEY_FAMILY_ID, communityId);
        extras.putString(KEY_DATA_JSON, json);
        Intent intent = new Intent();
        intent.setClass(context, IntoFamilyActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_falimy);
        setTitle("加入公寓");

        parseArgument();
        initView();

        // Fetches only when no JSON was passed, since initView has already filled the screen in
        // that case.
        if(null == mDataJson) getFamilyInfo(mFamilyId);
    }

    private void parseArgument() {
        mFamilyId = getIntent().getLongExtra(KEY_FAMILY_ID, 0L) ;
        mDataJson = getIntent().getStringExtra(KEY_DATA_JSON) ;
    }

    private void initView() {
        mContainer = (FrameLayout) findViewById(R.id.container) ;
        mContainerContent = (LinearLayout) findViewById(R.id.activity_into_falimy) ;
        mUiSceneView = new UiSceneView(this, mContainerContent);
        // Failure image and message are set up front so any later LOADING_FAILED shows them.
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error) ;
        mContainer.addView(mUiSceneView.getView());
        mTvName = (TextView) findViewById(R.id.tv_name);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mTvCount = (TextView) findViewById(R.id.tv_member_count);
        mConfirmBtn = (SubmitButton) findViewById(R.id.btn_confirm);
        // JSON path: marked loaded at once and the button disabled; the count is always "0人". If
        // parsing returns null, the fields keep their layout defaults.
        if (null != mDataJson){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            mConfirmBtn.setText("已加入该公寓");
            mConfirmBtn.setEnabled(false);
            AddressModel item = GsonHelper.fromJson(mDataJson, AddressModel.class);
            if (null != item){
                // A single space stands in for a null name.
                mTvName.setText(null == item.getName() ? " " : item.getName());
                mTvCount.setText("0人");
                if (null != item.getAvatarUrl()){
                    RequestManager.applyPortrait(mAvatar, item.getAvatarUrl());
                }
            }
        }else {
            mConfirmBtn.setText("申请加入公寓");
            // Only the fetch path gets a click listener; the disabled button on the JSON path has
            // none.
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinFamily(mFamilyId);
                }
            });
        }
    }

    private void getFamilyInfo(long mFamilyId) {
        // Id 0, the default for a missing extra, sends no request and leaves the scene status as
        // it was.
        if (mFamilyId == 0L)return;
        GetFamilyCommand command = new GetFamilyCommand();
        command.setId(mFamilyId);
        GetRequest request = new GetRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                GetRestResponse mResponse = (GetRestResponse) response;
                // A null response counts as a load failure, and false is returned.
                if (null == mResponse){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return false;
                }
                FamilyDTO dto = mResponse.getResponse();
                // Marked loaded even when dto is null, in which case the fields keep their
                // defaults.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                if (dto != null ) {
                    mTvName.setText(null == dto.getCommunityName() ? " " : dto.getCommunityName());
                    // A null member count shows as "0人"; a count of 12 shows "12人".
                    mTvCount.setText((dto.getMemberCount() == null ? 0L : dto.getMemberCount()) + "人");
                    if (null != dto.getAvatarUrl()) {
                        RequestManager.applyPortrait(mAvatar, dto.getAvatarUrl());
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        break;
                    // QUIT shows the failure scene, DONE only hides progress, and RUNNING does
                    // nothing.
                    case QUIT:
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                    case DONE:
                        hideProgress();
                        break;
                }
            }
        });
        executeRequest(request.call());
    }


    private void joinFamily(long mFamilyId) {
        // Progress shows before the request and hides in both the complete and the error
        // callbacks.
        showProgress("正在操作...");
        JoinFamilyCommand command = new JoinFamilyCommand();
        command.setId(mFamilyId);
        JoinFamilyRequest request = new JoinFamilyRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                hideProgress();
                // On success the next screen opens and this one finishes, so Back does not return
                // here.
                AddressOpenHelper.actionActivity(IntoFamilyActivity.this);
                finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }

    /**
     * The requests here each carry their own callback, so these activity-level methods do nothing
     * and return false.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
