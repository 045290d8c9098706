/*
 * Collects a viewing-booking form for a building, prefilled with the user's nickname and account
 * phone, and turns it into an EnterpriseApplyEntryCommand for SettleApplyActivity to send.
 * onCreate reads the arguments, including optional building JSON. initViews binds the views and
 * fills them. On a submit tap the listener validates, moves the button out of state 1 and calls
 * commit(). checkValid() stores the trimmed field values that packageCmd() then reads, so the two
 * must run in that order.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySizeUnit;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

public class BookingHouseFragment extends SettleApplyBaseFragment {

    private CleanableEditText mEtName;
    private CleanableEditText mEtContactPhone;
    private CleanableEditText mEtCompanyName;
    private TextView mTvBuildingName;
    private TextView mTvApartmentNo;
    private CleanableEditText mEtRemark;
    private SubmitTextView mBtnSubmit;

    private byte mApplyType;
    private String mSourceType;
    private long mSourceId;
    private Long mCategoryId;
    /**
     * Parsed from the EXTRA_DATA JSON in onCreate. It stays null when none was given, so the
     * building labels stay unset and no address id is sent.
     */
    private BuildingForRentDTO mBuildingForRentDTO;
    /**
     * Defaults to "1". Only the value "office_cubicle" changes the command, by replacing the
     * source type.
     */
    private String mActionType = "1";

    /**
     * Trimmed values captured by checkValid() and read by packageCmd(). Until checkValid() has run
     * they are null.
     */
    private String name, contactPhone, companyName, remark;

    /**
     * The arguments are expected to carry the SettleApplyActivity keys that onCreate reads.
     */
    public static BookingHouseFragment newInstance(Bundle arguments) {
        BookingHouseFragment fragment = new BookingHouseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //参数检查
        if (null != getArguments()) {
            Bundle args = getArguments();
            // Each key has a fallback: an absent apply type reads as APPLY's code, an absent
            // source id as 0 and an absent rentType as "1". An absent category or extra data
            // leaves the field null.
            mApplyType = args.getByte(SettleApplyActivity.KEY_APPLY_TYPE, ApplyEntryApplyType.APPLY.getCode());
            mSourceType = args.getString(SettleApplyActivity.KEY_SOURCE_TYPE);
            mSourceId = args.getLong(SettleApplyActivity.KEY_SOURCE_ID, 0);
            mActionType =  args.getString("rentType","1");
            mCategoryId = (Long) getArguments().getSerializable(SettleApplyActivity.KEY_CATEGORY_ID);
            String extraData = args.getString(SettleApplyActivity.EXTRA_DATA);
            // Empty extra data is skipped instead of being handed to the JSON parser.
            if(!Utils.isNullString(extraData)){
                mBuildingForRentDTO = GsonHelper.fromJson(extraData, BuildingForRentDTO.class);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booking_house, container, false);
    }

    /**
     * 提交数据
     */
    public void commit() {
        if (checkValid() && getActivity() instanceof SettleApplyActivity) {
            EnterpriseApplyEntryCommand cmd = packageCmd();
            ((SettleApplyActivity) getActivity()).request(cmd);
        }
    }

    @Override
    protected void initViews() {
        setTitle("预约看房");
        mEtName = (CleanableEditText) findViewById(R.id.et_name);
        mEtContactPhone= (CleanableEditText) findViewById(R.id.et_contact_phone);
        mEtCompanyName= (CleanableEditText) findViewById(R.id.et_company_name);
        mTvBuildingName= (TextView) findViewById(R.id.tv_building_name);
        mTvApartmentNo= (TextView) findViewById(R.id.tv_apartment_no);
        mEtRemark= (CleanableEditText) findViewById(R.id.et_remark);

        mBtnSubmit = (SubmitTextView) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(mMildClickListener);

        // Name and phone are prefilled from the cached nickname and the stored account. The
        // company is cleared, so the user must type one to pass checkValid().
        mEtName.setText(UserCacheSupport.get(getContext()).getNickName());
        mEtContactPhone.setText(LocalPreferences.getAccount(getContext()));
        mEtCompanyName.setText("");
        if(null != mBuildingForRentDTO){
            mTvBuildingName.setText(mBuildingForRentDTO.getBuildingName());
            mTvApartmentNo.setText(mBuildingForRentDTO.getApartmentName());
        }

        //备注
        final int maxRemarkLength = 200;
        // Caps the remark at maxRemarkLength characters through the shared length filter.
        ValidatorUtil.lengthFilter(getContext(),mEtRemark, maxRemarkLength, "最多输入100个汉字");
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips line breaks: "ab\ncd" becomes "abcd" and the cursor is put at 4, the end.
                // setText re-runs this watcher, but the new text holds no "\n", so the second pass
                // changes nothing and the loop ends.
                String tmp = s.toString();
                if(tmp.contains("\n")){
                    tmp = tmp.replaceAll("\n","");
                    mEtRemark.setText(tmp);
                    mEtRemark.setSelection(tmp.length());
                }
            }
        });
    }

    protected boolean checkValid() {
        boolean isValid = false;

        // Fields are checked in the order name, phone, company, and only the first empty one is
        // toasted. Because of trimming, a field of only spaces counts as empty.
        name = mEtName.getText().toString().trim();
        contactPhone= mEtContactPhone.getText().toString().trim();
        companyName= mEtCompanyName.getText().toString().trim();
        remark = mEtRemark.getText().toString().trim();

        if (Utils.isNullString(name)) {
            ToastManager.toast(getActivity(), "请输入用户姓名");

        } else if (Utils.isNullString(contactPhone)) {
            ToastManager.toast(getActivity(), "请输入手机号码");

        } else if (Utils.isNullString(companyName)) {
            ToastManager.toast(getActivity(), "请输入公司名称");

        } else {
            isValid = true;
        }

        return isValid;
    }

    protected EnterpriseApplyEntryCommand packageCmd() {
        EnterpriseApplyEntryCommand cmd = new EnterpriseApplyEntryCommand();

        // The namespace id is a fixed constant. The source id is sent both as the source id and as
        // the lease building id.
        cmd.setNamespaceId(999918);
        cmd.setSourceId(mSourceId);
        cmd.setApplyUserName(name);
        cmd.setContactPhone(contactPhone);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setSizeUnit(ApplyEntrySizeUnit.SQUARE_METERS.getCode());
        cmd.setLeaseBuildingId(mSourceId);
        if (null != mBuildingForRentDTO) {
            cmd.setAddressId(mBuildingForRentDTO.getAddressId());
        }
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        // An "office_cubicle" rent type overrides the source type from the arguments. Any other
        // value, or null, keeps mSourceType.
        if (mActionType!=null && mActionType.equals("office_cubicle")) {
            cmd.setSourceType(mActionType);
        } else {
            cmd.setSourceType(mSourceType);
        }
        // Company name and remark are set only when non-empty; otherwise the command's fields are
        // left unset.
        if (!Utils.isNullString(companyName)) {
            cmd.setEnterpriseName(companyName);
        }
        if (!Utils.isNullString(remark)) {
            cmd.setDescription(remark);
        }

        // A missing category, or one of 0, is left unset on the command.
        if (mCategoryId != null && mCategoryId != 0){
            cmd.setCategoryId(mCategoryId);
        }
        return cmd;
    }

    /**
     * Created as a field so it exists before initViews attaches it to the submit button.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            switch (v.getId()) {
                case R.id.btn_submit:
                    // The submit is sent only while the button reports state 1. It is switched to
                    // state 2 before commit(), so further taps are ignored. Nothing in this class
                    // sets it back to 1; SettleApplyActivity does when the request fails.
                    if (checkValid()) {
                        int btnState = mBtnSubmit.getState();
                        if (btnState == 1) {
                            synchronized (this) {
                                if (btnState == 1) {
                                    mBtnSubmit.updateState(2);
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
