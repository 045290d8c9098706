/*
 * Shows one switch for whether the user's company is shown, starting from the cached UserInfo flag
 * and sending each flip to the server as an UpdateShowCompanyCommand. Success needs no handling;
 * on error the switch is reset from the cached flag with its listener detached, so the reset does
 * not send another request. Request state drives the progress indicator.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.user.account.rest.UpdateShowCompanyFlagRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.UpdateShowCompanyCommand;
import com.taltevo.rest.user.UserInfo;

/**
 * 隐私设置：是否在个人资料中向他人显示公司。
 */
public class UserSecretSettingsFragment extends BaseFragment implements RestCallback {
    private SwitchCompat mSwitchShowCompany;

    public static void actionActivity(Context context) {
        // Opened through FragmentLaunch, which is given this class's name.
        FragmentLaunch.launch(context, UserSecretSettingsFragment.class.getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_secret_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("隐私设置");
        mSwitchShowCompany = (SwitchCompat) findViewById(R.id.switch_show_company);
        UserInfo userInfo = UserCacheSupport.get(getContext());
        // The switch is set before its listener is attached, so the initial state sends nothing; a
        // missing cache or any flag but TRUE's code shows it off.
        mSwitchShowCompany.setChecked(userInfo != null && TrueOrFalseFlag.TRUE.getCode().equals(userInfo.getShowCompanyFlag()));
        mSwitchShowCompany.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Every flip, even a quick on and off, sends its own request carrying the new state as
            // a TrueOrFalseFlag code.
            UpdateShowCompanyCommand command = new UpdateShowCompanyCommand();
            command.setShowCompanyFlag(isChecked ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode());
            UpdateShowCompanyFlagRequest request = new UpdateShowCompanyFlagRequest(getContext(), command);
            request.setRestCallback(UserSecretSettingsFragment.this);
            executeRequest(request.call());
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The switch goes back to what the server still holds.
        UserInfo userInfo = UserCacheSupport.get(getContext());
        // With the listener detached, setChecked does not reach onCheckedChanged, so the revert
        // sends no request; it is reattached right after.
        mSwitchShowCompany.setOnCheckedChangeListener(null);
        mSwitchShowCompany.setChecked(userInfo != null && TrueOrFalseFlag.TRUE.getCode().equals(userInfo.getShowCompanyFlag()));
        mSwitchShowCompany.setOnCheckedChangeListener(mOnCheckedChangeListener);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator; QUIT and DONE hide it; any other state is ignored.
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
