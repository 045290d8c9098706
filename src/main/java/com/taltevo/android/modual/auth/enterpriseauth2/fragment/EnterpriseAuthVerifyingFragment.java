/*
 * Confirmation screen shown after a manual application is sent, naming the enterprise passed in
 * the arguments. actionActivity stores the name, parseArgument reads it in onViewCreated, and
 * initViews puts it into the message. The confirm button finishes the hosting activity and posts
 * EnterpriseAuthFinishEvent so subscribed auth screens finish too. The fragment itself is
 * subscribed from onCreateView until onDestroyView.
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
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseAuthVerifyingFragment extends BaseFragment {

    private String mEnterpriseName;

    private TextView mTvAuthByMail;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    // Finishing first means this fragment's own subscriber sees isFinishing() and
                    // skips a second finish.
                    getActivity().finish();
                    EventBus.getDefault().post(new EnterpriseAuthFinishEvent());
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // Only an activity that is not already closing is finished.
        if (event != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    public static void actionActivity(Context context, String enterpriseName) {
        Bundle bundle = new Bundle();
        bundle.putString("enterpriseName", enterpriseName);
        FragmentLaunch.launch(context, EnterpriseAuthVerifyingFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_auth_verifying, container, false);
        // Prevents a second registration, which EventBus would reject, when the view is created
        // again.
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
        initListeners();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void parseArgument() {
        mEnterpriseName = getArguments().getString("enterpriseName");
    }

    private void initViews() {
        setTitle(R.string.enterprise_auth_manual_apply);

        mTvAuthByMail = (TextView) findViewById(R.id.tv_auth_by_email);
        // Inserts the enterprise name into the request-sent message.
        mTvAuthByMail.setText(getString(R.string.enterprise_auth_request_sended, mEnterpriseName));
    }

    private void initListeners() {
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
    }
}
