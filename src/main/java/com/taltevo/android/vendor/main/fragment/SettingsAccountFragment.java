/*
 * Shows the signed-in user's masked phone number and routes taps to the phone-change and
 * password-change screens. The cached UserInfo is read once the view exists. It is read again
 * whenever a UserPhoneChangedEvent arrives on the main thread, so the label follows phone changes
 * made in the verification flow. The fragment stays subscribed to the default EventBus from view
 * creation until onDestroy.
 */
package com.taltevo.android.vendor.main.fragment;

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
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.user.profile.ProfileUtils;
import com.taltevo.android.user.profile.VerifyOldPhoneForChangeActivity;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsAccountFragment extends BaseFragment {

    /**
     * Label for the masked phone, assigned in initViews, so setPhone can only run after
     * onCreateView has built the view.
     */
    private TextView txtPhone;

    /**
     * Last UserInfo read from UserCacheSupport; it may be null, which setPhone tolerates by
     * leaving the label unchanged.
     */
    private UserInfo mUserInfo;
    private RegionCodeDTO mRegionCode;

    /**
     * One listener serves both rows; any other view id falls to default and does nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.info_phone:
                    VerifyOldPhoneForChangeActivity.actionActivity(SettingsAccountFragment.this.getActivity());
                    break;
                case R.id.info_password:
                    jumpPassword();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Opens this fragment in its own host through FragmentLaunch, keyed by the class name.
     */
    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, SettingsAccountFragment.class.getName());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_account, container, false);
        // The isRegistered check keeps a recreated view from registering the same instance twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTitle("账号设置");
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here rather than in onCreateView so that txtPhone already exists when setPhone
        // writes to it.
        mUserInfo = UserCacheSupport.get(getContext());
        setPhone();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews(View view) {
        view.findViewById(R.id.info_phone).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.info_password).setOnClickListener(mMildClickListener);

        txtPhone = (TextView) view.findViewById(R.id.phone);
    }

    private void setPhone() {
        // Leaves the label untouched when there is no cached user or the phone list is null or
        // empty; only the first phone in the list is shown, masked by ProfileUtils.hidePhone.
        if (null != mUserInfo && null != mUserInfo.getPhones()
                && mUserInfo.getPhones().size() > 0) {
            String phone = mUserInfo.getPhones().get(0);
            txtPhone.setText(ProfileUtils.hidePhone(phone));
        }
    }


    private void jumpPassword() {
        PasswordModifyActivity.actionActivity(getContext());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoneChangedEvent(UserPhoneChangedEvent event) {
        // Events can arrive after the fragment is detached or while its activity is finishing;
        // reading the context or touching views then could fail, so the event is dropped.
        if (!isAdded() || isFinishing()) {
            return;
        }
        mUserInfo = UserCacheSupport.get(getContext());
        setPhone();
    }

}
