/*
 * Hosts the enterprise settlement screen: it fetches the lease promotion configuration for a
 * category and then swaps a child screen into its own container based on that configuration.
 * Arguments are read in onCreateView, the request handler is built in onActivityCreated, and every
 * response comes back through onRequestComplete, which updates the shared flag and list fields
 * before choosing the child fragment. A lease-issuer check response stores its flag and then
 * fetches the configuration again, so the child is rebuilt with that flag. The options menu and
 * its handlers read the same fields to show the showings record and the contract renewal entry.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.ContractChooseActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.vendor.modual.enterprisesettled.ShowingsRecordActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;
import com.taltevo.rest.techpark.expansion.EntryCheckIsLeaseIssuerRestResponse;
import com.taltevo.rest.techpark.expansion.EntryGetLeasePromotionConfigRestResponse;
import com.taltevo.rest.techpark.expansion.LeasePromotionConfigDTO;
import com.taltevo.rest.techpark.expansion.LeasePromotionOrder;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class EnterpriseSettledBaseFragment extends BaseFragment {

    /**
     * Bundle key for whether top padding is added under the status bar and action bar; read back
     * in parseArguments.
     */
    public static final String KEY_INDEX = "key_index";
    private static final String KEY_PARAM = "param";

    /**
     * Root view inflated in onCreateView and returned as this fragment's view.
     */
    private View mView;

    /**
     * Built in onActivityCreated, so any call through it before that point would find it null.
     */
    private EnterpriseSettledHandler mHandler;
    private boolean mIndex;

    private Byte mRentAmountFlag = TrueOrFalseFlag.FALSE.getCode(); // 是否隐藏价格
    private Byte mIsLeaseIssuerFlag = TrueOrFalseFlag.FALSE.getCode(); // 是否有发布权限
    private Byte mRenewFlag = TrueOrFalseFlag.FALSE.getCode(); // 是否渲染续租租赁提示
    private Byte mHideAddressFlag = TrueOrFalseFlag.FALSE.getCode(); // 是否隐藏租赁地点
    private Byte mLimitCommunityFlag = TrueOrFalseFlag.TRUE.getCode(); // 是否限制园区，默认限制
    private String rentAmountUnit;
    private Byte mAreaSearchFlag = TrueOrFalseFlag.FALSE.getCode(); // 面积搜索选项
    private String mActionType = "1"; // 租赁类型
    /**
     * Both lists start empty, so unless the configuration supplies names and orders, neither
     * branch in onRequestComplete replaces the container.
     */
    private ArrayList<String> mDisplayNames = new ArrayList<>(2);
    private ArrayList<Integer> mDisplayOrders = new ArrayList<>(2);
    /**
     * Set in onCreateView, falling back to 0 when the argument is absent, and sent with every
     * configuration request and every child screen.
     */
    private Long mCategoryId;

    public EnterpriseSettledBaseFragment() {

    }

    /**
     * Stores only the padding switch and the param string; category, rent type and community limit
     * are read from other argument keys in onCreateView.
     */
    public static Fragment newInstance(boolean index, String param) {
        EnterpriseSettledBaseFragment fragment = new EnterpriseSettledBaseFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        args.putString(KEY_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_enterprise_settled_base, container, false);
        // Has to run before the padding check, because mIndex stays false until it is read from
        // the arguments.
        parseArguments();
        if (mIndex) {
            // From KitKat on, the padding also adds the status bar height. This branch calls
            // getHeight on the action bar without checking it for null, unlike the older branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity())+ getSupportActionBar().getHeight(),0,0);
            }else {
                if (getSupportActionBar() != null)
                    mView.setPadding(0, getSupportActionBar().getHeight(),0,0);
            }
        }

        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces the default "1" with whatever rentType holds, which is null if that key is
            // missing.
            mActionType = bundle.getString("rentType");
            mCategoryId = (Long)bundle.getSerializable("categoryId");
            if (mCategoryId == null) {
                mCategoryId = 0l;
            }
            // With no stored value, community limiting defaults to TRUE, the same default as the
            // field.
            mLimitCommunityFlag = bundle.getByte("limitCommunityFlag",
                    TrueOrFalseFlag.TRUE.getCode());
        }

        return mView;
    }

    /**
     * If the key is missing but arguments exist, mIndex defaults to true. The title defaults to
     * the combo contacts string when no displayName is given.
     */
    private void parseArguments() {
        if (getArguments() != null) {
            mIndex = getArguments().getBoolean(KEY_INDEX, true);
            mActionBarTitle = getArguments().getString("displayName", getResources().getString(R.string.combo_contacts));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The progress hooks and state callbacks do nothing. Completed requests go to
        // onRequestComplete, requests are run through executeRequest, and cancel stops the Volley
        // request directly.
        mHandler = new EnterpriseSettledHandler(getActivity()) {
            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errMsg) {
                // Returning false leaves error handling to the handler's own default behaviour.
                return false;
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        };

        // Runs after onCreateView, so mCategoryId has already fallen back to 0 if needed.
        mHandler.getLeasePromotionConfig(mCategoryId);
    }

    /**
     * Dispatches on the request id. 1 is the promotion config, 2 is the contract list and 3 is the
     * lease-issuer check; any other id is ignored.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1: // 租赁推广配置
                EntryGetLeasePromotionConfigRestResponse getLeasePromotionConfigRestResponse = (EntryGetLeasePromotionConfigRestResponse) response;
                LeasePromotionConfigDTO leasePromotionConfigDTO = getLeasePromotionConfigRestResponse.getResponse();
                // Each flag is copied only when the server sends it, so missing values keep the
                // current field value.
                if (leasePromotionConfigDTO.getRentAmountFlag() != null) {
                    mRentAmountFlag = leasePromotionConfigDTO.getRentAmountFlag();
                }
                if (leasePromotionConfigDTO.getRenewFlag() != null) {
                    mRenewFlag = leasePromotionConfigDTO.getRenewFlag();
                }

                if (leasePromotionConfigDTO.getAreaSearchFlag() != null) {
                    mAreaSearchFlag = leasePromotionConfigDTO.getAreaSearchFlag();
                }
                if (leasePromotionConfigDTO.getHideAddressFlag() != null) {
                    mHideAddressFlag = leasePromotionConfigDTO.getHideAddressFlag();
                }
                if (!Utils.isNullString(leasePromotionConfigDTO.getRentAmountUnit())) {
                    rentAmountUnit = leasePromotionConfigDTO.getRentAmountUnit();
                }

                // The lists are replaced only when both are non-empty. If one is missing, the
                // previous pair is kept so names and orders stay matched.
                if (CollectionUtils.isNotEmpty(leasePromotionConfigDTO.getDisplayNames()) &&
                        CollectionUtils.isNotEmpty(leasePromotionConfigDTO.getDisplayOrders())) {

                    mDisplayNames = (ArrayList<String>) leasePromotionConfigDTO.getDisplayNames();
                    mDisplayOrders = (ArrayList<Integer>)leasePromotionConfigDTO.getDisplayOrders();
                }

                // Skipped when the fragment is detached. The container belongs to the activity
                // layout, so its fragment manager is used, and commitAllowingStateLoss avoids an
                // exception if the response arrives after state was saved.
                if (getActivity() != null) {
                    // Two or more entries in both lists, for example names ["A","B"] and orders
                    // [1,2], give the tabbed screen.
                    if (CollectionUtils.isNotEmpty(mDisplayNames) && mDisplayNames.size() > 1 &&
                            CollectionUtils.isNotEmpty(mDisplayOrders) && mDisplayOrders.size() > 1) {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.linear_enterprise_settled_container,
                                EnterpriseSettledFragment.newInstance(mActionType, mRentAmountFlag, mIsLeaseIssuerFlag, mAreaSearchFlag, mHideAddressFlag, mDisplayNames, mDisplayOrders, rentAmountUnit, mCategoryId, mLimitCommunityFlag)).commitAllowingStateLoss();

                    } else if (CollectionUtils.isNotEmpty(mDisplayNames) && mDisplayNames.size() == 1 &&
                            CollectionUtils.isNotEmpty(mDisplayOrders) && mDisplayOrders.size() == 1) {
                        LeasePromotionOrder leasePromotionOrder = LeasePromotionOrder.fromType(mDisplayOrders.get(0).byteValue());
                        // An unknown order code gives null from fromType and leaves the container
                        // unchanged.
                        if (leasePromotionOrder != null) {
                            switch (leasePromotionOrder) {
                                case PARK_INTRODUCE:
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.linear_enterprise_settled_container,
                                            ApplySettledFragment.newInstance(mCategoryId)).commitAllowingStateLoss();
                                    break;
                                case LEASE_PROMOTION:
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.linear_enterprise_settled_container,
                                            ListForRentsFragment.newInstance(mActionType, mRentAmountFlag, mIsLeaseIssuerFlag, mAreaSearchFlag, mHideAddressFlag, rentAmountUnit, mCategoryId, mLimitCommunityFlag)).commitAllowingStateLoss();
                                    break;
                            }
                        }
                    }
                }

                break;
            case 2: // 企业合同列表
                ListContractsByOraganizationIdRestResponse listContractsByOraganizationIdRestResponse = (ListContractsByOraganizationIdRestResponse) response;
                if (listContractsByOraganizationIdRestResponse != null) {
                    Bundle bundle = new Bundle();
                    // The whole response is passed as JSON along with the category, so the chooser
                    // activity can rebuild it.
                    bundle.putString("contractData", GsonHelper.toJson(listContractsByOraganizationIdRestResponse));
                    bundle.putSerializable("categoryId", mCategoryId);
                    ContractChooseActivity.actionActivity(getActivity(), bundle);
                }
                break;
            case 3: // 是否有发布权限
                EntryCheckIsLeaseIssuerRestResponse entryCheckIsLeaseIssuerRestResponse = (EntryCheckIsLeaseIssuerRestResponse) response;
                // The configuration is fetched again right after this, so the child fragment is
                // recreated carrying the new issuer flag.
                mIsLeaseIssuerFlag = entryCheckIsLeaseIssuerRestResponse.getResponse().getFlag();
                mHandler.getLeasePromotionConfig(mCategoryId);

                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_settle_relet, menu);
        // Reads the flags as they stand when the menu is built. The record entry needs the issuer
        // flag TRUE, and the renewal entry needs the renew flag TRUE.
        menu.findItem(R.id.action_record).setVisible(mIsLeaseIssuerFlag == TrueOrFalseFlag.TRUE.getCode());
        menu.findItem(R.id.action_settle_relet).setVisible(mRenewFlag == TrueOrFalseFlag.TRUE.getCode());
        // When both entries are visible, renewal moves to the overflow menu so only one action
        // icon stays on the bar.
        if (mRenewFlag == TrueOrFalseFlag.TRUE.getCode() && mIsLeaseIssuerFlag == TrueOrFalseFlag.TRUE.getCode()) {
            menu.findItem(R.id.action_settle_relet).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        } else {
            menu.findItem(R.id.action_settle_relet).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.action_record:
                ShowingsRecordActivity.actionActivity(getActivity(), mDisplayNames, mDisplayOrders, mCategoryId);
                break;
            // Starts the contract list request. Case 2 of onRequestComplete opens the contract
            // chooser for contract list responses.
            case R.id.action_settle_relet:
                mHandler.listContractsByOrganizationId();
                break;
            default:
                // Any other item falls through to the base class, whose result is returned.
                handle = super.onOptionsItemMildSelected(item);
                break;
        }
        return handle;
    }

}
