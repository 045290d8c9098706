package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;

import org.apache.commons.lang.ArrayUtils;

public class OpaqueToolbarAnimationLaunchpadFragment extends BaseToolbarAnimationLaunchpadFragment {
    private static final String KEY_LAYOUT_NAME = "key_layout_name";
    private static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };
    private String mLayoutName = LAYOUT_NAME_DEFAULT;
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    WorkbenchHelper.setCurrent(null);
                    AddressHelper.setCurrent((AddressModel) null);
                    CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrentAndUpdateAddress(getContext(), communityModel);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(!ArrayUtils.isEmpty(grantResults)){
            if(requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                AddressSwitchUtils.actionAddressSwitch(OpaqueToolbarAnimationLaunchpadFragment.this);
            } else {
                PermissionUtils.showPermissionDialog(getActivity(), requestCode);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mScrollalbeToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(isFirstIndex);
    }

    @Override
    protected void initData() {
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        mLayoutName = getArguments().getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
    }

    @Override
    protected int getLaunchpadType() {
        return 2;
    }

    @Override
    protected void initTitle() {
        updateAddress();
    }

    @Override
    protected void onClickTitle() {
        if(isFirstIndex) {
            if(PermissionUtils.hasPermissionForLocation(getContext())) {
                AddressSwitchUtils.actionAddressSwitch(this);
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.address_community_request_permission_title)
                        .setMessage(R.string.address_community_request_permission_message)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                            }
                        }).create().show();
            }
        }
    }

    @Override
    protected void initLaunchPadLayoutViewHelper(StandardLaunchPadLayoutViewHelper helper, ObservableNestedScrollView scrollView) {
        if(helper != null) {
            helper.init(getActivity(), scrollView, getLaunchpadType(), mLayoutName, mRequestHandler, OpaqueToolbarAnimationLaunchpadFragment.this);
        }
    }

    @Override
    public void onContentDirty(Uri contentUri) {
        super.onContentDirty(contentUri);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
            }
        });
    }

    @Override
    public void onAddressChanged() {
        if(AddressHelper.getCurrent() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mLaunchPadLayoutViewHelper != null){
                        mLaunchPadLayoutViewHelper.update();
                    }
                    updateAddress();
                }
            });
        }
    }

    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mLaunchPadLayoutViewHelper != null){
                    mLaunchPadLayoutViewHelper.update();
                }
                updateAddress();
            }
        });
    }

    public void updateAddress() {
        if(mTvTitle == null){
            return;
        }

        if(isFirstIndex){
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.uikit_navigator_company_switch_black_icon), null);
            mTvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
                    Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) mTvTitle.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mTvTitle.setLayoutParams(layoutParams);
                }
            }, 50);
        } else {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvTitle.setText(mActionBarTitle);
        }
    }
}
