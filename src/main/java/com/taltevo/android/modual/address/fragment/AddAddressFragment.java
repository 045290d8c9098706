/*
 * Lets the user choose between adding a company address and a residential one, showing only the
 * buttons the namespace community type allows. onViewCreated parses the arguments and the stored
 * type before initViews, because initViews switches on that type. A company click opens the
 * company authentication screen, and an apartment click opens the address editor's claim flow.
 */
package com.taltevo.android.modual.address.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.address.AddressEditorActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.namespace.NamespaceCommunityType;

/**
 * 选择机构、小区类型
 */
public class AddAddressFragment extends BaseFragment {

    /**
     * Starts as mixed, so the value is set even before parseData runs.
     */
    private NamespaceCommunityType namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
    private boolean isShowTitle;

    public static AddAddressFragment newInstance(boolean isShowTitle) {
        AddAddressFragment f = new AddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_address_by_type, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void parseData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments isShowTitle keeps its false default, so the title is hidden.
            isShowTitle = bundle.getBoolean("isShowTitle");
        }
        // The stored type code falls back to the mixed code when nothing is saved.
        String type = SharedPreferenceManager.getString(getContext(), "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode());
        namespaceCommunityType = NamespaceCommunityType.fromCode(type);

        // A code that fromCode cannot map gives null, which becomes mixed so the switch in
        // initViews never sees null.
        if (namespaceCommunityType == null) {
            namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
        }
    }

    private void initViews() {
        findViewById(R.id.tv_title).setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        final View addCompany = findViewById(R.id.btn_add_company);
        final View addApartment = findViewById(R.id.btn_add_apartment);
        addCompany.setOnClickListener(mildClickListener);
        addApartment.setOnClickListener(mildClickListener);

        // Commercial shows only the company button, residential shows only the apartment button,
        // and mixed shows both. Any other type leaves both buttons as the layout declares them.
        switch (namespaceCommunityType) {
            case COMMUNITY_COMMERCIAL:
                addCompany.setVisibility(View.VISIBLE);
                addApartment.setVisibility(View.GONE);
                break;
            case COMMUNITY_RESIDENTIAL:
                addCompany.setVisibility(View.GONE);
                addApartment.setVisibility(View.VISIBLE);
                break;
            case COMMUNITY_MIX:
                addCompany.setVisibility(View.VISIBLE);
                addApartment.setVisibility(View.VISIBLE);
                break;
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add_company:
                    AuthCompanyActivity.actionActivity(getActivity());
                    break;
                case R.id.btn_add_apartment:
                    AddressEditorActivity.claim(getActivity());
                    break;
                default:
                    break;
            }
        }
    };
}
