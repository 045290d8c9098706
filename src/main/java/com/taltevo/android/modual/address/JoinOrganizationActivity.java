/*
 * Shows an organization's avatar, name, member count and the current user's membership status for
 * the organizationId passed in the intent, and lets a non-member start the organization
 * authentication flow. onCreate reads the id, binds the views and builds the skeleton loader, then
 * sends one REST request tagged with REST_ID_GET_ORGANIZATION_INFO. onRestComplete and onRestError
 * use that id to switch the skeleton to content or to an error state. On success, updateUi fills
 * the views. An AuthFinishEvent received on the main thread finishes the activity.
 */
package com.taltevo.android.modual.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.rest.GetUserAndOrganizationInfoRequest;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.skeleton.SkeletonLoadingView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.organization.GetUserAndOrganizationInfoRestResponse;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.user.GetUserAndOrganizatinoInfoCommand;
import com.taltevo.rest.user.UserAndOrganizationInfoDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点击二维码进入application时，获得动态格式串，若需要加入公司，则展示"加入公司"页面。
 */
@Router(value = {"address/join-organization"}, longParams = {"organizationId"})
public class JoinOrganizationActivity extends BaseFragmentActivity implements RestCallback {

    // Read from the "organizationId" intent extra. It defaults to 0 when the extra is absent, and
    // that 0 is still sent in the request.
    public long organizationId;

    public ImageView ivAvatar;
    public TextView tvCompanyName;
    public TextView tvMemberCount;
    public TextView tvStatus;
    public TextView tvStatusTip;
    public View btnJoin;

    public SkeletonLoadingView skeletonLoadingView;

    // Tags the organization-info request so that onRestComplete and onRestError can recognise it
    // among other requests.
    public static final int REST_ID_GET_ORGANIZATION_INFO = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_join_company);

        // parseData must run before the request so the command carries the id. initView must run
        // before it too, because getUserAndOrganizationInfoReq calls
        // skeletonLoadingView.loading().
        parseData();
        initView();
        getUserAndOrganizationInfoReq();
    }

    private void parseData() {
        organizationId = this.getIntent().getLongExtra("organizationId",0L);
    }

    private void initView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvMemberCount = findViewById(R.id.tv_member_count);
        tvStatus = findViewById(R.id.tv_status);
        tvStatusTip = findViewById(R.id.tv_status_tip);
        btnJoin = findViewById(R.id.btn_join);

        // Wraps layout_content in a progress-style skeleton that stays in the loading state until
        // a REST callback calls loadingSuccess or error.
        skeletonLoadingView = new SkeletonLoadingView.Builder(findViewById(R.id.layout_content))
                .contentSkeletonRes(SkeletonLoadingView.LOADING_PROGRESS_TYPE)
                .builder();
    }

    // Puts the skeleton into loading, builds the command with organizationId and hands the request
    // to executeRequest with this activity as the callback. The result arrives in onRestComplete
    // or onRestError.
    private void getUserAndOrganizationInfoReq(){
        skeletonLoadingView.loading();
        GetUserAndOrganizatinoInfoCommand command = new GetUserAndOrganizatinoInfoCommand();
        command.setOrganizationId(organizationId);
        GetUserAndOrganizationInfoRequest getUserAndOrganizationInfoRequest = new GetUserAndOrganizationInfoRequest(this, command);
        getUserAndOrganizationInfoRequest.setId(REST_ID_GET_ORGANIZATION_INFO);
        getUserAndOrganizationInfoRequest.setRestCallback(this);
        executeRequest(getUserAndOrganizationInfoRequest.call());
    }

    private void updateUi(UserAndOrganizationInfoDTO dto){
        // Skips binding when the response has no DTO or the activity is finishing, so no views are
        // touched and no Glide load starts for a screen that is going away.
        if(dto!=null && !isFinishing()){

            // Loads the organization avatar cropped to the view. The same drawable serves as
            // placeholder and error image, so a missing or failed URL still shows the default
            // avatar.
            Glide.with(this)
                    .load(dto.getOrgAvatarUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.certification_address_join_community_avatar_icon)
                            .error(R.drawable.certification_address_join_community_avatar_icon))
                    .into(ivAvatar);

            tvCompanyName.setText(dto.getOrganizationName());

            // A null member count is shown as 0 in the formatted string.
            tvMemberCount.setText(getString(R.string.join_company_member_count, dto.getOrgMemberCount() == null ? 0 : dto.getOrgMemberCount()));

            // Only ACTIVE counts as joined and hides the join button. Every other status shows the
            // not-joined texts and the button.
            OrganizationMemberStatus status = OrganizationMemberStatus.fromCode(dto.getMemberStatus());
            switch (status) {
            case ACTIVE:
                tvStatus.setText(R.string.join_company_have_joined);
                tvStatusTip.setText(R.string.join_company_have_joined_tip);
                btnJoin.setVisibility(View.GONE);
                break;

            default:
                tvStatus.setText(R.string.join_company_not_joined);
                tvStatusTip.setText(R.string.join_company_not_joined_tip);

                btnJoin.setVisibility(View.VISIBLE);
                break;
            }

            // The click listener is attached only when an enterprise DTO exists.
            if(dto.getEnterpriesDTO()!=null){

                btnJoin.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        Bundle mBundle = new Bundle();
                        // Passes the enterprise DTO as JSON under "key_enterprise_dto", sets
                        // "key_from_scan" to true, and AuthUtils.auth opens the ORGANIZATION auth
                        // form.
                        mBundle.putString("key_enterprise_dto", GsonHelper.toJson(dto.getEnterpriesDTO()));
                        mBundle.putBoolean("key_from_scan",true);
                        AuthUtils.auth(JoinOrganizationActivity.this, AuthFormType.ORGANIZATION,mBundle);
                    }
                });
            }
        }
    }

    // Ignores a null event. Otherwise it finishes this screen unless it is already finishing, so a
    // repeated event does not call finish twice.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        if(event==null){
            return;
        }

        if(!isFinishing()){
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // The response is cast to GetUserAndOrganizationInfoRestResponse only for the matching id.
        // The method returns true for every response, whatever its id.
        if(REST_ID_GET_ORGANIZATION_INFO == request.getId()){
            skeletonLoadingView.loadingSuccess();
            updateUi(((GetUserAndOrganizationInfoRestResponse) response).getResponse());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

        // Errors from other requests return false and are not handled here. For the info request,
        // the skeleton shows errorDescription and true is returned.
        if(REST_ID_GET_ORGANIZATION_INFO != request.getId())
            return false;

        skeletonLoadingView.error(errorDescription, null, -1);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

}
