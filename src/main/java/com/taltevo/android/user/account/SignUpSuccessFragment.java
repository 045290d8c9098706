/*
 * Shows the screen that follows sign-up, where the user can start company authentication or pick a
 * community. Picking a community from CommunityChooseActivity (request code 1001) sends a request
 * with the chosen community id. When that request succeeds, or when an EnterpriseAuthFinishEvent
 * arrives on the EventBus, the host activity finishes with RESULT_OK. The EventBus subscription
 * lasts from onCreateView to onDestroyView, and the static mInstance is set in onCreate and
 * cleared in onDestroy.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.auth.common.CommunityChooseActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.rest.user.ListScenesByCommunityIdRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.SetCurrentCommunityForSceneCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入公司界面
 */
public class SignUpSuccessFragment extends BaseFragment implements RestCallback {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside that span; a second instance
     * created meanwhile replaces the first.
     */
    public static SignUpSuccessFragment mInstance;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    AuthCompanyActivity.actionActivity(getActivity());
                    break;
                case R.id.tv_view_community:
                    CommunityChooseActivity.actionActivityForResult(SignUpSuccessFragment.this, 1001, null);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent enterpriseAuthFinishEvent) {
        // Skipped when the host activity is already finishing, so it does not set a result or
        // finish twice.
        if (enterpriseAuthFinishEvent != null && !getActivity().isFinishing()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public static void actionActivityForResult(Activity activity, int requestCode) {
        // Opens this fragment in a host activity through FragmentLaunch, so the result goes back
        // to the caller under requestCode, with the open animation in place of the default
        // transition.
        FragmentLaunch.launchForResult(activity, SignUpSuccessFragment.class.getName(), null, requestCode);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_success, container, false);
        // The check skips a second register call when the view is recreated without an unregister
        // in between.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // Unregisters together with the view, so events stop reaching the fragment once its view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mInstance = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                // Acts only on a confirmed choice that carries extras; a cancel or an empty result
                // changes nothing.
                if(resultCode == Activity.RESULT_OK && data != null){
                    setCurrentCommunity(data.getExtras());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews(){
        setTitle("加入公司");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void initListeners(){
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_view_community).setOnClickListener(mMildClickListener);
    }

    public void setCurrentCommunity(Bundle data) {
        SetCurrentCommunityForSceneCommand cmd = new SetCurrentCommunityForSceneCommand();
        // Bundle.getLong returns 0 when "key_community_id" is missing.
        long communityId = data.getLong("key_community_id");
        cmd.setCommunityId(communityId);
        ListScenesByCommunityIdRequest request = new ListScenesByCommunityIdRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase response) {
        // No request-id check is needed because setCurrentCommunity sends the only request that
        // uses this callback; success finishes the host with RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequest, int error, String errorDescription) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state) {
        switch (state) {
            case DONE:
            case QUIT:
                hideProgress();
                break;
            case RUNNING:
                showProgress();
                break;
        }
    }
}
