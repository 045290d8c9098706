/*
 * Lets the user toggle sound and vibration for notifications. Each switch starts from the value
 * stored through SharedPreferenceManager. Tapping a row flips its switch and writes the new state
 * back at once, so the screen has no separate save step.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.sdk.widget.MildClickListener;

public class SettingsNoticeFragment extends BaseFragment {

    /**
     * Both switches are looked up in initViews, after the listener is created but before any tap
     * can reach it.
     */
    private SwitchCompat mVoice;
    private SwitchCompat mVibration;


    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, SettingsNoticeFragment.class.getName());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_notice, container, false);
        setTitle("消息通知");
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        MildClickListener mMildClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_voice:
                        // The whole row takes the tap; the switch is flipped in code and the saved
                        // value is read back from it, so the stored and shown states stay the
                        // same.
                        mVoice.setChecked(!mVoice.isChecked());
                        SharedPreferenceManager.saveNotificationVoice(getActivity(), mVoice.isChecked());
                        break;
                    case R.id.layout_vibration:
                        mVibration.setChecked(!mVibration.isChecked());
                        SharedPreferenceManager.saveNotificationVibration(getActivity(), mVibration.isChecked());
                        break;
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.layout_voice).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_vibration).setOnClickListener(mMildClickListener);
        mVoice = (SwitchCompat) view.findViewById(R.id.switch_voice);
        mVibration = (SwitchCompat) view.findViewById(R.id.switch_vibration);
        // Loads the saved states before the screen is shown, so the switches open in the stored
        // positions.
        mVoice.setChecked(SharedPreferenceManager.getNotificationVoice(getActivity()));
        mVibration.setChecked(SharedPreferenceManager.getNotificationVibraton(getActivity()));

    }
}
