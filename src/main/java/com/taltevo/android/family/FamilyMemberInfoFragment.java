/*
 * Loads one family member's profile by user id and shows it in a scrolling form. The user id comes
 * from the launching activity's intent and is sent in a single REST request. Its reply fills the
 * avatar, name, phone, birthday, gender, occupation and signature fields. A UiSceneView wraps the
 * content and is switched between success and failure as the request succeeds, fails or quits, and
 * its retry hook sends the same request again. Tapping the avatar opens a preview of it, and
 * tapping the phone row opens a phone dialog once a number is shown.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.user.GetFamilyMemberInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.PhoneDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetFamilyMemberInfoCommand;
import com.taltevo.rest.user.GetFamilyMemberInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

/**
 * 家庭成员详情
 */
public class FamilyMemberInfoFragment extends BaseFragment implements UiSceneView.OnUiSceneRetryListener, RestCallback {

    /**
     * Intent extra key for the member's uid; initData defaults it to 0.
     */
    private static final String KEY_USER_ID = "key_user_id";

    /**
     * Puts the uid straight into the activity intent, which is where initData reads it back from.
     */
    public static void actionActivity(Context context, long id) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", FamilyMemberInfoFragment.class.getName());
        intent.putExtra(KEY_USER_ID, id);
        context.startActivity(intent);
    }

    private FrameLayout mFrameRoot;
    private ScrollView layoutContent;

    private NetworkImageView avatar; // 头像
    private TextView name; // 昵称
    private TextView phone; // 电话
    private TextView birthday; // 生日
    private TextView gender; // 性别
    private TextView profession; // 职业
    private TextView signature; // 个性签名

    private long userId;
    /**
     * Set only from a successful reply; stays null until then, and the avatar click checks for
     * that.
     */
    private UserInfo userInfo;

    private UiSceneView mUiSceneView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_family_member_info, container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before initData starts the request, because the reply callbacks
        // write to these views and to mUiSceneView.
        initView();
        initData();
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        layoutContent = (ScrollView) findViewById(R.id.layout_content);

        avatar = (NetworkImageView) findViewById(R.id.user_info_iv_avatar);
        name = (TextView) findViewById(R.id.user_info_tv_name);
        phone = (TextView) findViewById(R.id.user_info_tv_phone);
        birthday = (TextView) findViewById(R.id.user_info_tv_birthday);
        gender = (TextView) findViewById(R.id.user_info_tv_genger);
        profession = (TextView) findViewById(R.id.user_info_tv_profession);
        signature = (TextView) findViewById(R.id.user_info_tv_signature);

        // The scene view is given the content ScrollView and its own view is added to the root
        // frame, so loading state is shown in the same container.
        mUiSceneView = new UiSceneView(getActivity(), layoutContent);
        mFrameRoot.addView(mUiSceneView.getView());
        setOnClickListener(R.id.user_info_ll_phone);
        setOnClickListener(R.id.user_info_ll_avatar);
        mUiSceneView.setOnRetryListener(this);
    }

    /**
     * Sends both clickable rows to the one MildClickListener, which tells them apart by view id.
     */
    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        userId = getActivity().getIntent().getLongExtra(KEY_USER_ID, 0);
        getActivity().setTitle(R.string.left_family_member);
        getFamilyMemberInfo();
    }

    private void getFamilyMemberInfo() {
        GetFamilyMemberInfoCommand command = new GetFamilyMemberInfoCommand();
        command.setUid(userId);
        GetFamilyMemberInfoRequest request = new GetFamilyMemberInfoRequest(getActivity(), command);
        // No request id is set; onRestComplete tells the reply apart by its response type instead.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.user_info_ll_avatar:
                    if(userInfo != null)
                        AlbumPreviewActivity.activeActivity(getActivity(), userInfo.getAvatarUrl());
                    break;
                case R.id.user_info_ll_phone:
                    // The dialog opens only when a number has actually been shown, so an empty
                    // phone row does nothing when tapped.
                    if(phone != null && !Utils.isNullString(phone.getText().toString()))
                        new PhoneDialog(getActivity(), phone.getText().toString()).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A null profile returns early and leaves every field as it was.
     */
    private void display(UserInfo userInfo) {
        if(userInfo == null)
            return;
        RequestManager.applyPortrait(avatar, R.color.bg_transparent, R.drawable.user_avatar_icon , userInfo.getAvatarUrl());

        // A missing nickname and the literal text "null" in any letter case both show as an empty
        // name.
        if(userInfo.getNickName() == null)
            name.setText("");
        else
            name.setText(userInfo.getNickName().equalsIgnoreCase("null")? "" : userInfo.getNickName());
        // Shows the first phone that is not null or empty; for example ["", "555"] shows "555". If
        // none qualifies, the phone text is left unchanged.
        if(userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
            // 显示第一个非空号码
            for(String phone : userInfo.getPhones()){
                if(!Utils.isNullString(phone)) {
                    this.phone.setText(phone);
                    break;
                }
            }
        }

        birthday.setText(Utils.isNullString(userInfo.getBirthday()) ? "" : userInfo.getBirthday());
        profession.setText(Utils.isNullString(userInfo.getOccupation()) ? "" : userInfo.getOccupation());
        signature.setText(Utils.isNullString(userInfo.getStatusLine()) ? "" : userInfo.getStatusLine());

        // Any code that Gender.fromCode does not map to MALE or FEMALE shows the secret label.
        switch (Gender.fromCode(userInfo.getGender())) {
            case MALE:
                gender.setText(R.string.male);
                break;
            case FEMALE:
                gender.setText(R.string.female);
                break;
            default:
                gender.setText(R.string.secret);
                break;
        }
    }

    @Override
    public void onUiSceneRetry() {
        // A retry sends the same uid again, and the result comes back through the same callbacks.
        getFamilyMemberInfo();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean result = false;
        // When the request or response is null, the scene status is not touched and false is
        // returned.
        if((request != null) && (response != null)) {
            if(response instanceof GetFamilyMemberInfoRestResponse){
                userInfo = ((GetFamilyMemberInfoRestResponse) response).getResponse();
                display(userInfo);
                // The status is set after display so the content is filled in before it is marked
                // as loaded.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                result = true;
            } else {
                // A reply of any other type counts as a failed load.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            }
        }
        return result;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only QUIT changes the scene here, marking the load as failed; other states are
            // ignored.
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
        }
    }
}
