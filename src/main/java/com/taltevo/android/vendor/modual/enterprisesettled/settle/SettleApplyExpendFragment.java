/*
 * Collects an area requirement and optional extra needs for a rent expansion and builds an
 * EnterpriseApplyEntryCommand from them. initViews reads the arguments and fills read-only labels
 * with the account phone, nickname and community name. On a submit tap the listener validates and
 * calls commit(). packageCmd() takes name, phone and company from those labels rather than from
 * user input.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySizeUnit;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

/**
 * 扩租申请界面
 */

public class SettleApplyExpendFragment extends SettleApplyBaseFragment {

    private TextView mTvPhone;
    private TextView mTvName;
    private TextView mTvCompany;
    private TextView mTvUnit;
    private CleanableEditText mEtAreaNeeds; //面积要求
    private CleanableEditText mEtOtherNeeds; //配套需求
    private SubmitTextView mStvTextView;


    /**
     * Filled from the arguments in initViews rather than onCreate, so they are set once the view
     * exists.
     */
    private  byte mApplyType;

    private  String mSourceType;

    private long mSourceId;

    private Long mCategoryId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enterprise_community_settle_apply_expand, container, false);
    }

    @Override
    protected void initViews() {

        setTitle(R.string.expansion_rent);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mEtAreaNeeds = (CleanableEditText) findViewById(R.id.et_area_needs);
        mEtOtherNeeds = (CleanableEditText) findViewById(R.id.et_other_needs);
        mStvTextView = (SubmitTextView) findViewById(R.id.btn_submit);

        mStvTextView.setOnClickListener(mMildClickListener);
        // Same fallbacks as the booking form: an absent apply type reads as APPLY's code, an
        // absent source id as 0 and an absent category as null.
        if (getArguments() != null) {
            mApplyType = getArguments().getByte(SettleApplyActivity.KEY_APPLY_TYPE, ApplyEntryApplyType.APPLY.getCode());
            mSourceType = getArguments().getString(SettleApplyActivity.KEY_SOURCE_TYPE);
            mSourceId = getArguments().getLong(SettleApplyActivity.KEY_SOURCE_ID, 0);
            mCategoryId = (Long) getArguments().getSerializable(SettleApplyActivity.KEY_CATEGORY_ID);
        }
        mTvUnit.setText("平米");
        mEtAreaNeeds.setHint(getString(R.string.please_enter_the_area_requirements));

        mTvPhone.setText(LocalPreferences.getAccount(getActivity()));
        mTvName.setText(UserCacheSupport.get(getActivity()).getNickName());
        mTvCompany.setText(CommunityHelper.getCommunityName());

    }

    @Override
    public boolean checkValid() {
        boolean checkValid = true;
        // Empty area text is rejected. Otherwise it must parse as a double, so "12.5" passes and
        // "abc" fails with the same toast as empty text. Other needs are optional and not checked.
        if (TextUtils.isEmpty(mEtAreaNeeds.getText())) {
            ToastManager.toast(getActivity(), R.string.please_enter_the_area_requirements);
            checkValid = false;
        } else {
            try {
                // The parsed value is discarded here, and packageCmd() parses the same text again.
                Double.valueOf(mEtAreaNeeds.getText().toString());
            } catch (NumberFormatException e) {
                ToastManager.toast(getActivity(), R.string.please_enter_the_area_requirements);
                checkValid = false;
            }
        }

        return checkValid;
    }

    @Override
    protected EnterpriseApplyEntryCommand packageCmd() {
        EnterpriseApplyEntryCommand cmd = new EnterpriseApplyEntryCommand();

        // Name and phone come from the labels filled in initViews, not from user input.
        cmd.setApplyUserName(mTvName.getText().toString());
        // The area text is parsed as a double; checkValid() has rejected text that isn't a number.
        cmd.setAreaSize(Double.valueOf(mEtAreaNeeds.getText().toString()));
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setContactPhone(mTvPhone.getText().toString());
        // Other needs go in as the description only when non-empty.
        if (!TextUtils.isEmpty(mEtOtherNeeds.getText())) {
            cmd.setDescription(mEtOtherNeeds.getText().toString());
        }
        // Same fixed namespace id and square-meter unit as the booking form. The source id and
        // source type from the arguments are passed through unchanged.
        cmd.setNamespaceId(999918);
        cmd.setSourceId(mSourceId);
        cmd.setSizeUnit(ApplyEntrySizeUnit.SQUARE_METERS.getCode());

        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        cmd.setSourceType(mSourceType);

        // The enterprise name is the community name shown on the label, set only when that label
        // isn't empty.
        if (!TextUtils.isEmpty(mTvCompany.getText())) {
            cmd.setEnterpriseName(mTvCompany.getText().toString());
        }

        // A missing category, or one of 0, is left unset on the command.
        if (mCategoryId != null && mCategoryId != 0){
            cmd.setCategoryId(mCategoryId);
        }
        return cmd;

    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            switch (v.getId()) {
                case R.id.btn_submit:
                    // Validation runs before the state check, so an invalid form only toasts. A
                    // valid one with the button in state 1 moves it to 2 before commit(), which
                    // validates again.
                    if (checkValid()) {
                        int btnState = mStvTextView.getState();
                        if (btnState == 1) {
                            synchronized (this) {
                                if (btnState == 1) {
                                    mStvTextView.updateState(2);
                                    commit();
                                }
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    };
}
