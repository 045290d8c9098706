/*
 * Acts as a container of child fragments for the punch screen. When the base class triggers the
 * lazy fetch, it reads an organization id from the activity intent, requests the rule URL from the
 * server and adds the normal child fragment. When that child reports completion through the
 * callback, a completion child is added and the normal one is hidden. The rule URL is kept in a
 * field and pushed to whichever children exist, both when the response arrives and when a child is
 * added, so a child created before or after the response still receives it.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

import java.util.TimeZone;

public class PunchClockFragment extends OABaseFragment implements PunchNormalFragment.OnPunchCompleteListener {

    public PunchNormalFragment mPunchNormalFragment;
    public PunchCompleteFragment mPunchCompleteFragment;

    /**
     * Defaults to the workbench organization id; initData may replace it from the intent extras
     * before the request or the child fragment use it.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public String mOverTimeRuleUrl;

    /**
     * Packs the organization id under the "organizationId" key, the same key initData reads from
     * the intent.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Inflated with a null parent, so layout parameters declared on the layout root are not
        // applied.
        view = inflater.inflate(R.layout.fragment_punch_clock, null);
        return view;
    }

    /**
     * All setup, including the network request and the child fragment creation, is deferred to
     * this hook from the base class.
     */
    @Override
    public void lazyFetchData() {
        initialize();
    }

    public boolean isResume() {
        Fragment parentFragment = getParentFragment();
        // Asks the parent PunchFragment whether child 0 is resumed; under any other parent, or
        // none, the result is true.
        boolean isResume = parentFragment instanceof PunchFragment ? ((PunchFragment) parentFragment).childIsResume(0) : true;
        return isResume;
    }

    private void initialize() {
        initViews();
        initListener();
        initData();
    }

    private void initViews() {

    }

    private void initListener() {

    }

    private void getUserPunchRuleInfoUrl() {
        GetUserPunchRuleInfoUrlCommand cmd = new GetUserPunchRuleInfoUrlCommand();
        cmd.setOwnerId(mOrganizationId);
        // The punch date is the current time in epoch milliseconds, sent with the device default
        // zone id, such as "Asia/Shanghai".
        cmd.setPunchDate(System.currentTimeMillis());
        cmd.setTimeZone(TimeZone.getDefault().getID());
        GetUserPunchRuleInfoUrlRequest request = new GetUserPunchRuleInfoUrlRequest(getContext(), cmd);//用户获取打卡规则
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Any other response type is ignored; on a match the URL is stored and pushed to
                // the existing children.
                if (response instanceof PunchGetUserPunchRuleInfoUrlRestResponse) {
                    GetUserPunchRuleInfoUrlResponse getUserPunchRuleInfoUrlResponse = ((PunchGetUserPunchRuleInfoUrlRestResponse) response).getResponse();
                    mOverTimeRuleUrl = getUserPunchRuleInfoUrlResponse.getUrl();
                    updateRuleUI();
                }
                // Both callbacks return true, and an error leaves mOverTimeRuleUrl at its previous
                // value, which is null until a success.
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }

    private void initData() {
        Activity activity = getActivity();
        Bundle bundle = null;
        if (activity != null) {
            bundle = activity.getIntent().getExtras();
        }
        if (bundle != null) {
            // A missing key keeps the current id because that id is passed as the fallback.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
        // The request is sent before the child exists; updateRuleUI runs both here and in the
        // callback, so the URL reaches the child either way.
        getUserPunchRuleInfoUrl();
        mPunchNormalFragment = new PunchNormalFragment();
        mPunchNormalFragment.setArguments(getBundle());
        mPunchNormalFragment.setOnPunchCompleteListener(this);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        beginTransaction.add(R.id.container, mPunchNormalFragment, PunchNormalFragment.class.getName());
        // The transaction is committed even if the host state has already been saved; the change
        // can then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
        // Pushes whatever URL is already held, which is null until the request succeeds.
        updateRuleUI();
    }

    private void updateRuleUI() {
        // Either child may not exist yet; the completion child exists only after onPunchComplete.
        if (mPunchNormalFragment != null) {
            mPunchNormalFragment.updateRuleUI(mOverTimeRuleUrl);
        }
        if(mPunchCompleteFragment!=null){
            mPunchCompleteFragment.updateRuleUI(mOverTimeRuleUrl);
        }
    }

    @Override
    public void onPunchComplete(Bundle bundle) {
        // Returns early when the base class reports finishing, so no transaction is started.
        if (isFinishing()) {
            return;
        }
        // The bundle from the normal child becomes the completion child's arguments unchanged.
        // Each call adds a new completion fragment under the same tag.
        mPunchCompleteFragment = new PunchCompleteFragment();
        mPunchCompleteFragment.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        beginTransaction.add(R.id.container, mPunchCompleteFragment, PunchCompleteFragment.class.getName());
        // The normal child is hidden rather than removed, so its state is kept underneath.
        beginTransaction.hide(mPunchNormalFragment);
        beginTransaction.show(mPunchCompleteFragment);
        beginTransaction.commitAllowingStateLoss();
        // Gives the new completion child the URL that is already loaded.
        updateRuleUI();
    }
}
