/*
 * Hosts the punch screen inside R.id.container. On lazy fetch it reads the organization id from
 * the activity intent, starts the rule-info URL request, and adds a PunchNormalFragment. When that
 * child reports completion through onPunchComplete, a PunchCompleteFragment is added with the
 * given bundle and shown, and the normal child is hidden. The URL is kept in mOverTimeRuleUrl and
 * pushed by updateRuleUI to whichever children exist. This happens both right after a child is
 * added and when the request returns, so each child gets the URL whichever comes first.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.editor.rest.GetUserPunchRuleInfoUrlRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlResponse;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

public class PunchFragment extends OABaseFragment implements PunchNormalFragment.OnPunchCompleteListener {

    private String mOverTimeRuleUrl;
    private PunchNormalFragment mPunchNormalFragment;
    private PunchCompleteFragment mPunchCompleteFragment;
    /**
     * Default organization, replaced by the intent's "organizationId" extra when present.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch, null);
    }

    @Override
    protected void lazyFetchData() {
        initialize();
    }

    @Override
    protected boolean isHideFragment() {
        return true;
    }

    private void initialize() {
        initViews();
        initListener();
        initData();
    }

    private void initViews(){

    }

    private void initListener(){

    }

    private void initData(){
        // Reads the hosting activity's intent extras, not this fragment's arguments, so it needs
        // an attached activity.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null){
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }

        // Started before the child is added; updateRuleUI checks each child for null, so the
        // response may arrive at any point.
        getUserPunchRuleInfoUrl();

        mPunchNormalFragment = new PunchNormalFragment();
        mPunchNormalFragment.setArguments(getBundle());
        mPunchNormalFragment.setOnPunchCompleteListener(this);
        FragmentTransaction transaction =  getChildFragmentManager().beginTransaction();
        transaction.add(R.id.container, mPunchNormalFragment, PunchNormalFragment.class.getName());
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved.
        transaction.commitAllowingStateLoss();

        // Passes the URL held at this moment, which is null unless the rule response has already
        // arrived.
        updateRuleUI();
    }

    private Bundle getBundle(){
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        return bundle;
    }

    @Override
    public void onPunchComplete(Bundle bundle) {
        // The child swap is skipped when the base class reports the screen is finishing.
        if (!isFinishing()) {
            mPunchCompleteFragment = new PunchCompleteFragment();
            mPunchCompleteFragment.setArguments(bundle);
            FragmentTransaction transaction =  getChildFragmentManager().beginTransaction();
            transaction.add(R.id.container, mPunchCompleteFragment, PunchCompleteFragment.class.getName());
            // The normal child is hidden, not removed, so it stays in the child fragment manager
            // and still receives rule updates.
            transaction.hide(mPunchNormalFragment);
            transaction.show(mPunchCompleteFragment);
            transaction.commitAllowingStateLoss();
            updateRuleUI();
        }
    }

    private void getUserPunchRuleInfoUrl(){
        GetUserPunchRuleInfoUrlCommand cmd = new GetUserPunchRuleInfoUrlCommand();
        cmd.setOwnerId(mOrganizationId);
        cmd.setPunchDate(System.currentTimeMillis());
        GetUserPunchRuleInfoUrlRequest request = new GetUserPunchRuleInfoUrlRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof PunchGetUserPunchRuleInfoUrlRestResponse){
                    GetUserPunchRuleInfoUrlResponse r = ((PunchGetUserPunchRuleInfoUrlRestResponse)response).getResponse();
                    // Stores the URL and pushes it to both children.
                    mOverTimeRuleUrl = r.getUrl();
                    updateRuleUI();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Errors are swallowed; mOverTimeRuleUrl keeps its previous value, which is null
                // at first.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }

    private void updateRuleUI(){
        if (mPunchNormalFragment != null){
            mPunchNormalFragment.updateRuleUI(mOverTimeRuleUrl);
        }
        if (mPunchCompleteFragment != null){
            mPunchCompleteFragment.updateRuleUI(mOverTimeRuleUrl);
        }
    }

    /**
     * 打卡页只有一页，它处于前台即其子页处于前台
     */
    public boolean childIsResume(int index) {
        // index is not used; the result depends only on this fragment being resumed and not
        // hidden.
        return isResumed() && !isHidden();
    }
}
