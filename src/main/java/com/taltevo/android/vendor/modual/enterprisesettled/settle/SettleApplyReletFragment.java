/*
 * A renewal request form for an existing lease. initViews parses a contract passed as JSON under
 * "extra_data" and shows its number, end date and one building-and-apartment line per entry. It
 * hides the contract block when that JSON is empty or parses to null. The name starts as the
 * cached nickname; a contacts lookup keyed by the account phone may then replace it with the first
 * match's contact name when the reply comes back. Submitting needs no input checks: the tap moves
 * the button from state 1 to 2 and calls commit, and packageCmd builds the command from the shown
 * values and the stored arguments.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.rest.ListOrganizationContactsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.rest.contract.ContractDTO;
import com.taltevo.rest.organization.ListOrganizationContactCommand;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySizeUnit;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SettleApplyReletFragment extends SettleApplyBaseFragment implements RestCallback{

    private TextView mTvPhone;
    private TextView mTvTitle;
    private TextView mTvLeaseDetail;
    private TextView mTvCompany;
    private TextView mTvName;
    private TextView mTvDate;
    private SubmitTextView mStvTextView;
    private CleanableEditText mEtOtherNeeds;
    private byte mApplyType ;
    private String mSourceType;
    private long mSourceId;
    private Long mCategoryId;
    /**
     * Stays null unless "extra_data" parses. packageCmd attaches a contract id only when it is
     * set.
     */
    private ContractDTO contractDTO = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_community_settle_apply_relet, container, false);
        return view;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.relet);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvLeaseDetail = (TextView) findViewById(R.id.tv_lease_detail);
        mEtOtherNeeds = (CleanableEditText) findViewById(R.id.et_other_needs);
        mStvTextView = (SubmitTextView) findViewById(R.id.btn_submit);
        mStvTextView.setOnClickListener(mMildClickListener);

        Bundle bundle = getArguments();
        // With no arguments, the contract block is neither filled nor hidden, and the source
        // fields keep their defaults.
        if(bundle!=null){
            mApplyType = getArguments().getByte("key_apply_type",ApplyEntryApplyType.APPLY.getCode());
            mSourceType = getArguments().getString("key_source_type");
            mSourceId   = getArguments().getLong("key_source_id",0);
            mCategoryId  = (Long) getArguments().getSerializable("key_category_id");
            String contractStr = bundle.getString("extra_data");
            if(!Utils.isNullString(contractStr)){
                contractDTO = GsonHelper.fromJson(contractStr,ContractDTO.class);
                if(contractDTO!=null){
                    mTvTitle.setText("租赁合同: " + contractDTO.getContractNumber());
                    mTvDate.setText(DateUtils.changeDate2String1(contractDTO.getContractEndDate()));
                    List<BuildingApartmentDTO> buildings = contractDTO.getBuildings();
                    // Joins building name and apartment name per entry. Example: entries
                    // ("A","101") and ("B","202") give "A101\nB202", because a newline goes only
                    // between entries.
                    StringBuilder sb = new StringBuilder();
                    int size = buildings.size();
                    for(int i=0;i<size; i++ ){
                        BuildingApartmentDTO buildingDTO = buildings.get(i);
                        sb.append(buildingDTO.getBuildingName());
                        sb.append(buildingDTO.getApartmentName());
                        if(i<size-1){
                            sb.append("\n");
                        }
                    }
                    mTvLeaseDetail.setText(sb);
                }else {
                    findViewById(R.id.linear_contract_info).setVisibility(View.GONE);
                }
            }else{
                // Empty or missing contract text hides the whole contract block, the same as a
                // failed parse.
                findViewById(R.id.linear_contract_info).setVisibility(View.GONE);
            }
        }
        mTvPhone.setText(LocalPreferences.getAccount(getActivity()));
        // The first name shown, later replaced only if the lookup returns a non-empty contact
        // name.
        mTvName.setText(UserCacheSupport.get(getActivity()).getNickName());
        mTvCompany.setText("");
        // Asks for one contact matching the account phone in the current organization; the answer
        // arrives in onRestComplete.
        listOrganizationContact(EntityHelper.getEntityContextId(),LocalPreferences.getAccount(getContext()),1);
    }

    @Override
    public boolean checkValid() {
        // The form has no required input, because every sent value comes from views that initViews
        // fills.
        return true;
    }

    @Override
    protected EnterpriseApplyEntryCommand packageCmd() {
        EnterpriseApplyEntryCommand cmd = new EnterpriseApplyEntryCommand();
        cmd.setNamespaceId(999918);
        // Whichever name is shown at submit time is sent: the cached nickname, or the contact name
        // if the lookup has already answered.
        cmd.setApplyUserName(mTvName.getText().toString());
        cmd.setContactPhone(mTvPhone.getText().toString());
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        if(contractDTO!=null){
            cmd.setContractId(contractDTO.getId());
        }

        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setSizeUnit(ApplyEntrySizeUnit.SQUARE_METERS.getCode());
        cmd.setSourceId(mSourceId);
        cmd.setSourceType(mSourceType);

        if(!Utils.isNullString(mTvCompany.getText().toString().trim())){
            cmd.setEnterpriseName(mTvCompany.getText().toString().trim());
        }
        // The text is trimmed both for the check and for the value sent, so surrounding whitespace
        // is never sent.
        if(!Utils.isNullString(mEtOtherNeeds.getText().toString().trim())){
            cmd.setDescription(mEtOtherNeeds.getText().toString().trim());
        }
        cmd.setEnterpriseName("");
        cmd.setEnterpriseId(null);
        // A category of 0 is treated the same as no category.
        if (mCategoryId != null && mCategoryId != 0) {
            cmd.setCategoryId(mCategoryId);
        }
        return cmd;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_submit:// 发送
                    if (checkValid()) {
                        int state = mStvTextView.getState();
                        // State 1 is the ready state. Moving to 2 before commit makes later taps
                        // fail this check while the button stays in 2.
                        if (1 == state) {
                            synchronized (this) {
                                mStvTextView.updateState(2);
                                commit();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * @param organizationId 组织Id
     * @param keywords       手机号/姓名
     */
    private void listOrganizationContact(Long organizationId, String keywords, Integer pageSize) {
        ListOrganizationContactCommand cmd = new ListOrganizationContactCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setKeywords(keywords);
        cmd.setPageSize(pageSize);

        ListOrganizationContactsRequest request = new ListOrganizationContactsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    /**
     * State changes of the request are ignored.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on the contacts lookup being the only request that uses this fragment as
        // its callback.
        ListOrganizationContactsRestResponse restResponse = (ListOrganizationContactsRestResponse) response;
        ListOrganizationContactCommandResponse contactCommandResponse = restResponse.getResponse();
        // Only the first member is used, and an empty contact name leaves the current name in
        // place.
        if (contactCommandResponse != null && CollectionUtils.isNotEmpty(contactCommandResponse.getMembers())) {
            List<OrganizationContactDTO> organizationContactDTOList = contactCommandResponse.getMembers();
            if (!Utils.isNullString(organizationContactDTOList.get(0).getContactName())) {
                mTvName.setText(organizationContactDTOList.get(0).getContactName());
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // On error the name stays as the cached nickname.
        return false;
    }
}
