/*
 * Form for applying to join an enterprise by hand: the user enters a contact name and an optional
 * description and submits from the options menu. actionActivity stores the enterprise id and name
 * as arguments, and parseArgument reads them in onViewCreated. confirm checks the name, and apply
 * sends a CreateOrganizationMemberCommand tagged with REST_ID_JOIN_ENTERPRISE. On success the
 * fragment hides the keyboard, starts DataSync, opens the verifying screen with the enterprise
 * name and finishes its own activity. Progress follows the request state, and registration on the
 * EventBus from onCreateView to onDestroyView lets an EnterpriseAuthFinishEvent close it.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.rest.org.ApplyForEnterpriseContactRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.CreateOrganizationMemberCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseAuthAccFragment extends BaseFragment implements RestCallback {
    /**
     * Tag set on the join request so onRestComplete can recognise its reply.
     */
    private final int REST_ID_JOIN_ENTERPRISE = 1;

    private Long mEnterpriseId;
    private String mEnterpriseName;

    private CleanableEditText mEtName;
    private CleanableEditText mEtDesc;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        if (event != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    public static void actionActivity(Context context, Long enterpriseId, String enterpriseName) {
        Bundle bundle = new Bundle();
        // A null id leaves the key out, so parseArgument later reads the default 0 rather than
        // null.
        if (enterpriseId != null) {
            bundle.putLong("enterpriseId", enterpriseId);
        }
        bundle.putString("enterpriseName", enterpriseName);
        FragmentLaunch.launch(context, EnterpriseAuthAccFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_auth_acc, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit_apply, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Returns true for the submit item and leaves any other item to the base class.
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                confirm();
                break;

            default:
                handle = super.onOptionsItemMildSelected(item);
                break;
        }
        return handle;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void parseArgument() {
        mEnterpriseId = getArguments().getLong("enterpriseId");
        mEnterpriseName = getArguments().getString("enterpriseName");
    }

    private void initViews() {
        setTitle(R.string.enterprise_auth_manual_apply);

        mEtName = (CleanableEditText) findViewById(R.id.et_name);
        mEtDesc = (CleanableEditText) findViewById(R.id.et_desc);
    }

    private void confirm() {
        // An empty name only shows a hint toast; nothing is sent.
        if (Utils.isNullString(mEtName.getText().toString())) {
            ToastManager.show(getActivity(), R.string.enterprise_auth_hint_name_empty);
        } else {
            apply();
        }
    }

    private void apply() {
        CreateOrganizationMemberCommand cmd = new CreateOrganizationMemberCommand();
        cmd.setOrganizationId(mEnterpriseId);
        cmd.setContactName(mEtName.getText().toString());
        // The description is set only when something was typed, so an empty field leaves it unset
        // in the command.
        if (!TextUtils.isEmpty(mEtDesc.getText())) {
            cmd.setContactDescription(mEtDesc.getText().toString());
        }

        ApplyForEnterpriseContactRequest request = new ApplyForEnterpriseContactRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_JOIN_ENTERPRISE);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the join request leads on to the next screen; any other id still returns true
        // without further action.
        switch (request.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                // Dismisses the keyboard opened for the form before leaving the screen.
                SmileyUtils.hideSoftInput(getActivity(), mEtDesc);
                DataSync.startService(getContext(), 2);
                EnterpriseAuthVerifyingFragment.actionActivity(getActivity(), mEnterpriseName);
                // The form's activity finishes after the verifying screen is launched, so Back
                // does not return to the submitted form.
                getActivity().finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Progress is hidden here as well as on QUIT and DONE.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress; QUIT and DONE both hide it, so it is cleared whichever way
        // the request ends.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }
}
