/*
 * Routes the resource-reservation list and index paths to one of two child page fragments, chosen
 * by the page type in the arguments. parseArguments reads the routed parameters in onCreate, and a
 * JSON RentalInstanceConfig under key_rental_action_data can override the resource type, pay mode
 * and community limit. onViewCreated then sets the title, and initView builds a fresh
 * RentalInstanceConfig and places the chosen child in the content container.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.NormalFlag;

/**
 * The router supplies these keys with the listed types, and parseArguments reads them back under
 * the same names.
 */
@Router(longParams = {"resourceTypeId", "appId"} ,value = { "resource-reservation/list", "resource-reservation/index"},
        stringParams = {"displayName"},
        byteParams = {"pageType", "communityFilterFlag", "payMode", "limitCommunityFlag"})
public class ResourceTransferPageFragment extends BaseFragment {

    private Byte mPageType;
    private Long mResourceTypeId;
    private Byte mCommunityFilterFlag;
    private Byte mPayMode;
    private Byte mLimitCommunityFlag;
    private long appId;
    private Byte mInvoiceEntryFlag;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_transfer_page, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mActionBarTitle comes from BaseFragment, and the title is set only when it is non-empty.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        initView();


    }

    private void initView() {
        RentalInstanceConfig config = new RentalInstanceConfig();
        config.setResourceTypeId(mResourceTypeId);
        config.setPageType(mPageType);
        config.setPayMode(mPayMode);
        config.setLimitCommunityFlag(mLimitCommunityFlag);
        config.setInvoiceEntryFlag(mInvoiceEntryFlag);
        BaseFragment fragment;
        // Bundle.getByte yields 0 for a missing key, so an absent pageType selects the default
        // page and any other value selects the timeline page.
        if (mPageType.byteValue() == 0) {
            fragment = ResourceDefaultPageFragment.newInstance(config);
        } else {
            fragment = ResourceTimelinePageFragment.newInstance(config);
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragTransaction = fm.beginTransaction();
        fragTransaction.replace(R.id.fl_resource_transfer_content, fragment);
        // A commit that tolerates state loss can run even after the host state is saved, but the
        // replacement may then not be restored.
        fragTransaction.commitAllowingStateLoss();
    }

    private void parseArguments() {
        mResourceTypeId = getArguments().getLong("resourceTypeId");
        mCommunityFilterFlag = getArguments().getByte("communityFilterFlag");
        mPayMode = getArguments().getByte("payMode");
        mLimitCommunityFlag = getArguments().getByte("limitCommunityFlag");
        appId = getArguments().getLong("appId");
        mPageType = getArguments().getByte("pageType");
        mInvoiceEntryFlag = getArguments().getByte("invoiceEntryFlag");
        // Stores the flag as a string in ACache, for example "0" when the key is absent, since
        // getByte falls back to 0.
        ACache.get(getContext()).put("invoiceEntryFlag", mInvoiceEntryFlag+"");
        String json = getArguments().getString("key_rental_action_data");
        // Rental action data takes precedence when present: the app id comes from key_app_id, the
        // config fields replace the routed ones, and community filtering is forced to NONEED.
        if (!Utils.isNullString(json)) {
            appId = getArguments().getLong("key_app_id");
            json = getArguments().getString("key_rental_action_data");
            if (!Utils.isNullString(json)) {
                RentalInstanceConfig config = GsonHelper.fromJson(json, RentalInstanceConfig.class);
                mResourceTypeId = config.getResourceTypeId();
                mCommunityFilterFlag = NormalFlag.NONEED.getCode();
                mPayMode = config.getPayMode();
                mLimitCommunityFlag = config.getLimitCommunityFlag();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
