/*
 * Screen telling the user that a verification email went to a given address for an organization,
 * with options to resend it, close the flow, or choose a company by hand. actionActivity packs the
 * address and organization id into the arguments, and parseArgument reads them back in
 * onViewCreated before the views and listeners are set up. Resending builds an
 * ApplyForEnterpriseContactByEmailCommand and reports the outcome by toast through the
 * RestCallback methods. Confirm finishes the hosting activity and posts EnterpriseAuthFinishEvent,
 * which subscribed auth screens use to finish theirs. EventBus registration lasts from
 * onViewCreated to onDestroyView.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.rest.ApplyForEnterpriseContactByEmailRequest;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactByEmailCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthEmailSendedFragment extends BaseFragment implements RestCallback{

    private long mOrganizationId;
    private String mMail;

    private TextView mTvAuthByMail;

    /**
     * One listener serves all three clickable views and dispatches on the view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    // The own activity is finished before the event is posted, so this fragment's
                    // own subscriber sees isFinishing() and does not finish it again.
                    getActivity().finish();
                    EventBus.getDefault().post(new EnterpriseAuthFinishEvent());
                    break;

                case R.id.tv_resend_email:
                    requestSendMail();
                    break;

                case R.id.tv_manual_apply:
                    // Opens the chooser on top without waiting for a result; this screen stays
                    // open underneath.
                    EnterpriseChooserFragment.actionActivity(getActivity());
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // The isFinishing check keeps an activity that has already started closing from being
        // finished twice.
        if (event != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * organizationId is unboxed by putLong, so it must not be null.
     */
    public static void actionActivity(Context context, String email, Long organizationId) {
        Bundle bundle = new Bundle();
        bundle.putString("mail", email);
        bundle.putLong("organizationId", organizationId);
        FragmentLaunch.launch(context, AuthEmailSendedFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_email_sended, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guards against registering twice, because EventBus rejects a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parseArgument();
        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so a destroyed view no longer receives
        // finish events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void parseArgument() {
        mMail = getArguments().getString("mail");
        // getLong yields 0 if the key is absent.
        mOrganizationId = getArguments().getLong("organizationId");
    }

    private void initViews() {
        setTitle("邮件认证");

        mTvAuthByMail = (TextView) findViewById(R.id.tv_auth_by_email);
        mTvAuthByMail.setText(getString(R.string.enterprise_auth_hint_email_sended, mMail));
    }

    private void initListeners() {
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_resend_email).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_manual_apply).setOnClickListener(mMildClickListener);
    }

    private void requestSendMail() {
        // The progress dialog shown here is hidden again in onRestComplete, onRestError and the
        // QUIT state.
        showProgress(getString(R.string.posting));
        ApplyForEnterpriseContactByEmailCommand command = new ApplyForEnterpriseContactByEmailCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEmail(mMail);
        ApplyForEnterpriseContactByEmailRequest request = new ApplyForEnterpriseContactByEmailRequest(getActivity(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // Any completed response counts as success; the response body is not inspected.
        ToastManager.show(getActivity(), "发送成功");
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        hideProgress();
        ToastManager.show(getActivity(), "发送失败");
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT needs handling, because the success and error callbacks already hide the
        // progress for the other endings.
        switch (state) {
            case QUIT:
                hideProgress();
                ToastManager.show(getActivity(), "发送失败");
                break;
        }
    }
}
