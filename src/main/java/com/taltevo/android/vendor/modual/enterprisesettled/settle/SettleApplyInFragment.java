/*
 * A form for applying to settle in a community. initViews reads the launch arguments into fields,
 * labels the area input as a station count or as square metres, and shows the signed-in account as
 * the contact phone. Tapping submit runs checkValid. It then sends only when the button is in
 * state 1, moving the button to state 2 and calling commit. packageCmd builds an
 * EnterpriseApplyEntryCommand from the inputs and the stored arguments, so initViews must run
 * before it.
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

public class SettleApplyInFragment extends SettleApplyBaseFragment{

	private CleanableEditText mEtName;
	private CleanableEditText mEtCompany;
	private CleanableEditText mEtAreaNeeds;
	private CleanableEditText mEtOtherNeeds;
	private SubmitTextView mStvTextView;
	private TextView mTvPhone;
    private TextView mTvUnit;
    private byte mApplyType ;
    private String mSourceType;
    private long mSourceId;
    /**
     * Defaults to "1". Only the value "office_cubicle" changes behaviour: it switches the unit
     * label and hint in initViews and the source type in packageCmd.
     */
    private String mActionType = "1";
    /**
     * Boxed so it can be null when the argument is absent. packageCmd sends it only when it is
     * non-null and non-zero.
     */
    private Long mCategoryId;

	/**
	 * Puts the bundle in the fragment's arguments, so Android hands it back if it recreates the
	 * fragment.
	 */
	public static SettleApplyInFragment newInstance(Bundle arguments){
		SettleApplyInFragment settleApplyInFragment = new SettleApplyInFragment();
		settleApplyInFragment.setArguments(arguments);
		return  settleApplyInFragment;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_enterprise_community_settle_apply_in, container, false);
		return view;
	}

	@Override
	protected void initViews() {
		setTitle(R.string.apply_settle_down);
		mTvPhone = (TextView) findViewById(R.id.tv_phone);
	    mTvUnit = (TextView) findViewById(R.id.tv_unit);
		mEtName = (CleanableEditText) findViewById(R.id.et_name);
		mEtCompany = (CleanableEditText) findViewById(R.id.et_company);
		mEtAreaNeeds = (CleanableEditText) findViewById(R.id.et_area_needs);
		mEtOtherNeeds = (CleanableEditText) findViewById(R.id.et_other_needs);
		mStvTextView = (SubmitTextView) findViewById(R.id.btn_submit);
		mStvTextView.setOnClickListener(mMildClickListener);
		// With no arguments the fields keep their defaults: null source type, source id 0, action
		// type "1" and null category.
		if(getArguments()!=null){
		    mApplyType = getArguments().getByte("key_apply_type",ApplyEntryApplyType.APPLY.getCode());
		    mSourceType = getArguments().getString("key_source_type");
		    mSourceId   = getArguments().getLong("key_source_id",0);
		    mActionType = getArguments().getString("rentType","1");
		    // The argument must be stored as a Long; any other Serializable type makes this cast
		    // throw.
		    mCategoryId  = (Long) getArguments().getSerializable("key_category_id");
		}
		
		if (mActionType != null && mActionType.equals("office_cubicle")) {
		    mTvUnit.setText("工位");
		    mEtAreaNeeds.setHint(getString(R.string.please_enter_the_stations_count));
        }else{
            mTvUnit.setText("平米");
            mEtAreaNeeds.setHint(getString(R.string.please_enter_the_area_requirements));
        }
        
		// The phone is shown from the stored account rather than typed in. packageCmd reads it
		// back from this view as the contact phone.
		mTvPhone.setText(LocalPreferences.getAccount(getActivity()));
	}

	@Override
	public boolean checkValid() {
		// Checks run in order and only the first failure is toasted. Example: name "Li" with area
		// "abc" passes the name and empty checks, then fails isNumber, so the method returns
		// false.
		boolean isValid = false;
		if (TextUtils.isEmpty(mEtName.getText())) {
			ToastManager.toast(getActivity(), R.string.please_enter_your_name);
		}else if(TextUtils.isEmpty(mEtAreaNeeds.getText())){
		    ToastManager.toast(getActivity(), R.string.please_enter_the_area_requirements);
		}else if(!isNumber(mEtAreaNeeds.getText().toString())){
		    ToastManager.toast(getActivity(), R.string.please_enter_the_area_requirements);
		}else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Parses with Double.valueOf and reports only whether it threw. "12.5" and "1e3" pass, "abc"
	 * fails, and surrounding spaces as in " 30 " are trimmed by the parser and pass.
	 */
	private static boolean isNumber(String text) {
		try {
			Double.valueOf(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	protected EnterpriseApplyEntryCommand packageCmd() {
		EnterpriseApplyEntryCommand cmd = new EnterpriseApplyEntryCommand();
		cmd.setNamespaceId(999918);
		cmd.setSourceId(mSourceId);
		cmd.setApplyUserName(mEtName.getText().toString());
		cmd.setContactPhone(mTvPhone.getText().toString());
		// Text that isn't a number, such as "1,5", is rejected beforehand by checkValid.
		cmd.setAreaSize(Double.valueOf(mEtAreaNeeds.getText().toString()));
		cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setSizeUnit(ApplyEntrySizeUnit.SQUARE_METERS.getCode());
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        
        // In cubicle mode the action type itself becomes the source type and replaces the one
        // passed in the arguments.
        if (mActionType != null && mActionType.equals("office_cubicle")) {
        	cmd.setSourceType(mActionType);
        }else{
        	cmd.setSourceType(mSourceType);
        }
		// Optional inputs are set on the command only when non-empty, so blank fields stay unset.
		if (!(TextUtils.isEmpty(mEtCompany.getText()))) {
			cmd.setEnterpriseName(mEtCompany.getText().toString());
		}
		if (!(TextUtils.isEmpty(mEtOtherNeeds.getText()))) {
			cmd.setDescription(mEtOtherNeeds.getText().toString());
		}
		
		if (mCategoryId != null && mCategoryId != 0) {
			cmd.setCategoryId(mCategoryId);
		}
		return cmd;
	}

	// 提交按钮：校验通过且按钮处于待提交状态时才提交
	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
			case R.id.btn_submit:// 发送

				if (checkValid()) {
					// 满足启动条件
					int state = mStvTextView.getState();
					// State 1 is the ready state. Moving to 2 before commit makes later taps fail
					// this check while the button stays in 2.
					if (1 == state) {
						synchronized (this) {
							if (1 == state) {// 满足再次验证，防止进入同步代码块时，已经启动成功
								mStvTextView.updateState(2);
								// 执行提交或者是下一步
								commit();
							}
						}
					}
				}
				break;
			default:
				break;
			}
		};
	};

}
